package operator

/**
 * The bus operator a departure or route belongs to, as the backend names it ("operator" field).
 * Only First Bus has its own branding in the app; every other operator is OTHER.
 */
enum class OperatorGroup(@JvmField val operatorGroup: String) {
    FIRST_BUS("FIRST_BUS"),
    OTHER("OTHER");

    companion object {
        /** The group named [value] (case-insensitive); OTHER for null or an unknown name. */
        @JvmStatic
        fun fromString(value: String?): OperatorGroup =
            values().firstOrNull { it.operatorGroup.equals(value, ignoreCase = true) } ?: OTHER
    }
}
