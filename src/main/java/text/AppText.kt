package text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A block of text on the page, set in from the screen's edges; body text unless [style] says otherwise. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body
) {
    BasicText(
        text = text,
        modifier = modifier.padding(horizontal = AppTheme.dimens.baseHorizontalPadding, vertical = 8.dp),
        style = style.copy(color = AppTheme.colors.textPrimary)
    )
}
