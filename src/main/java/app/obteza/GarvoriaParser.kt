package app.obteza

import app.resources.DrawableRes
import java.util.Calendar

object GarvoriaParser {

    /**
     * Returns the display name and drawable. "16-17 Saver" is shown as "16-17 Garvoria", other
     * names pass through unchanged, and null or unknown names give null.
     */
    fun mapGarvoriaName(apiName: String?): Pair<String, Int>? {
        return when (apiName) {
            "16-17 Saver" -> "16-17 Garvoria" to DrawableRes.garvoria_16_17
            "16-25 Garvoria" -> apiName to DrawableRes.garvoria_16_25
            "26-30 Garvoria" -> apiName to DrawableRes.garvoria_26_30
            "Senior Garvoria" -> apiName to DrawableRes.garvoria_senior
            "Two Together Garvoria" -> apiName to DrawableRes.garvoria_two_together
            "Family & Friends Garvoria" -> apiName to DrawableRes.garvoria_family_friends
            "Network Garvoria" -> apiName to DrawableRes.garvoria_network
            "Devon & Cornwall Garvoria" -> apiName to DrawableRes.garvoria_devon_cornwall
            else -> null
        }
    }

    fun parseYearPrice(input: String): Pair<Int, Int>? {
        // "3 Years only £70" gives (3, 70). The lazy gap takes the first currency sign, and
        // "£30.50" yields 30.
        val regex = Regex("""\b(\d+)\s*Year.*?[£$€](\d+)\b""", RegexOption.IGNORE_CASE)
        val match = regex.find(input)
        return match?.let {
            val year = it.groupValues[1].toInt()
            val price = it.groupValues[2].toInt()
            year to price
        }
    }

    // Adds each year counted back from the current one, together with the year before it
    fun yearsRange(fromYearsAgo: Int, toYearsAgo: Int): List<Int> {
        // With current year Y, yearsRange(0, 1) gives [Y-2, Y-1, Y-1, Y]. The result is empty when
        // fromYearsAgo > toYearsAgo.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val years = mutableListOf<Int>()
        for (i in fromYearsAgo..toYearsAgo) {
            val y =currentYear - i
            years.add(y)
            years.add(y - 1)
        }
        return years.reversed().toMutableList()
    }
}
