package registration

/**
 * The result of checking a UK mobile number against the two rules shown under the field:
 * rule 1, it starts with 07 or +447; rule 2, it has the right length for that start (11 digits,
 * or 13 characters with +44).
 */
data class PhoneNumberValidation(
    val isFormatRule1Valid: Boolean,
    val isFormatRule2Valid: Boolean
) {
    val isValid: Boolean
        get() = isFormatRule1Valid && isFormatRule2Valid

    companion object {
        private val RULE_1 = Regex("^(07|\\+447)")
        private val RULE_2 = Regex("^(07\\d{9}|\\+447\\d{9})$")

        /** Checks number, ignoring spaces. */
        fun of(number: String): PhoneNumberValidation {
            val compact = number.replace(" ", "")
            return PhoneNumberValidation(RULE_1.containsMatchIn(compact), RULE_2.matches(compact))
        }
    }
}
