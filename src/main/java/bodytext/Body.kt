package bodytext

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.text.SpanStyleKey

/**
 * A body text in textStyle. Every occurrence of each string listed in annotationStrings is drawn
 * in the span style that is its key (e.g. bold).
 */
@Composable
fun Body(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    annotationStrings: Map<SpanStyleKey, List<String>> = emptyMap(),
) {
    BasicText(
        text = annotate(text, annotationStrings),
        modifier = modifier,
        style = textStyle,
    )
}

private fun annotate(text: String, annotationStrings: Map<SpanStyleKey, List<String>>): AnnotatedString {
    val builder = AnnotatedString.Builder(text)
    annotationStrings.forEach { (key, strings) ->
        strings.filter { it.isNotEmpty() }.forEach { part ->
            var start = text.indexOf(part)
            while (start >= 0) {
                builder.addStyle(key, start, start + part.length)
                start = text.indexOf(part, start + part.length)
            }
        }
    }
    return builder.toAnnotatedString()
}
