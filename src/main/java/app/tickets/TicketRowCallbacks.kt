package app.tickets

import javax.inject.Inject

/**
 * The remotely configured switches that the account menu reads. No remote configuration service
 * is reachable, so the switches hold the values the app ships with.
 */
open class TicketRowCallbacks(private val signOutEnabled: Boolean) {

    /** The shipped values: the separate sign-out row is off. */
    @Inject
    constructor() : this(false)

    /** Whether the account menu shows its separate sign-out row. */
    open fun isSignOutEnabled(): Boolean = signOutEnabled
}
