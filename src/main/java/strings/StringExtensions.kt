package strings

/** Text clean-up for names the backend sends (e.g. station names). */
object StringExtensions {
    /**
     * The text with its runs of white space made single spaces and its ends trimmed, and, when it
     * is written all in capitals (as some feeds send station names), in title case:
     * "LONDON  KINGS CROSS " gives "London Kings Cross".
     */
    @JvmStatic
    fun normalize(text: String): CharSequence {
        val spaced = text.trim().replace(Regex("\\s+"), " ")
        if (spaced.any { it.isLowerCase() }) return spaced
        return spaced.split(' ').joinToString(" ") { word ->
            word.lowercase().replaceFirstChar { it.titlecase() }
        }
    }
}
