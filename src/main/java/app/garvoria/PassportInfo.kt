package app.garvoria

/**
 * The passport the railcard holder gives as proof of identity: its number, the six segments of
 * the machine-readable line joined together.
 */
data class PassportInfo(val number: String? = null)
