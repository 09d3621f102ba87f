package app.util

import android.text.SpannableString
import android.text.util.Linkify

/**
 * The terms as one text, a blank line between each, with their web addresses made into links.
 */
fun List<String>.joinTerms(): SpannableString {
    val text = SpannableString(joinToString("\n\n"))
    Linkify.addLinks(text, Linkify.WEB_URLS)
    return text
}
