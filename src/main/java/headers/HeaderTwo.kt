/*
 * Renders a second-level section heading by passing the text and modifier to AppText with the
 * theme's sectionTitle style.
 */
package headers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.AppText
import theme.AppTheme

/** A second-level heading of a section. */
@Composable
fun HeaderTwo(text: String, modifier: Modifier = Modifier) {
    AppText(text = text, modifier = modifier, style = AppTheme.typography.sectionTitle)
}
