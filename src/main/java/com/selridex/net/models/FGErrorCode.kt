package com.selridex.net.models

/**
 * The backend's error codes that the app reacts to by name.
 */
enum class FGErrorCode(val errorCode: String) {
    /** The account is locked after too many failed sign-ins. */
    LOCKOUT_ERROR("LOCKOUT_ERROR"),
    /** The request needs a signed-in customer. */
    USER_NOT_LOGGED_IN("USER_NOT_LOGGED_IN"),
    /** The Nectar card could not be linked to the account. */
    NECTAR_0001("NECTAR_0001");

    /** The title of a dialog showing this error alone, or null for the generic one. */
    val titleResource: Int?
        get() = when (this) {
            LOCKOUT_ERROR -> com.firsthulltrains.R.string.fg_error_lockout_title
            USER_NOT_LOGGED_IN -> null
            NECTAR_0001 -> com.firsthulltrains.R.string.fg_error_nectar_title
        }

    /** The text that explains this error to the customer. */
    val descriptionResource: Int
        get() = when (this) {
            LOCKOUT_ERROR -> com.firsthulltrains.R.string.fg_error_lockout_description
            USER_NOT_LOGGED_IN -> com.firsthulltrains.R.string.fg_error_not_logged_in_description
            NECTAR_0001 -> com.firsthulltrains.R.string.fg_error_nectar_description
        }

    companion object {
        /** The error of that backend code; null for a code the app has no explanation for. */
        fun fromCode(code: String): FGErrorCode? = values().firstOrNull { it.errorCode == code }
    }
}
