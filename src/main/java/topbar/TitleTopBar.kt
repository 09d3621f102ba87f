/*
 * Draws a screen's top bar in Compose: a full-width column on the theme background holding a 56dp
 * row, with a 1dp divider line under it when showDivider is true. Inside the row the title comes
 * first and the caller's actions follow it at the end, laid out in RowScope so they can use row
 * modifiers.
 */
package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A 56dp bar with the screen's [title] and its [actions] at the end; a line under it when [showDivider]. */
@Composable
fun TitleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The caller's modifier is applied first, then full width and the background colour.
    Column(modifier = modifier.fillMaxWidth().background(AppTheme.colors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).padding(start = AppTheme.dimens.baseHorizontalPadding, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title only the width the actions leave, so a long title is cut
            // to one line ending in an ellipsis.
            BasicText(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            actions()
        }
        if (showDivider) {
            Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppTheme.colors.divider))
        }
    }
}
