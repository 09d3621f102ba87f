package di

import app.ticketsearch.TicketSearchFragment
import controllers.ParentController

/**
 * The ticket search form's module: it hands out the form itself and the screen that hosts it.
 */
class TicketSearchModule(private val fragment: TicketSearchFragment) {

    fun provideFragment(): TicketSearchFragment = fragment

    /**
     * The host that opens the search results: the parent fragment when it is a ParentController,
     * else the activity (the cast throws when neither is).
     */
    fun provideParentController(): ParentController =
        fragment.parentFragment as? ParentController ?: fragment.activity as ParentController
}
