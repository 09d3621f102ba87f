/*
 * Wraps FirstDivider.Divider in fixed styles so that screens share divider colours and sizes. None
 * of the functions take arguments, so changing one here restyles every caller.
 */
package app.dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.FirstDivider
import app.theme.FirstTheme

@Composable
fun DividerThin() {
    FirstDivider.Divider(
        color = FirstTheme.colors.byronLightest
    )
}

@Composable
fun DividerLarge() {
    FirstDivider.Divider(
        color = FirstTheme.colors.byronLightest,
        thickness = 6.dp
    )
}

@Composable
fun DividerBottomPage() {
    FirstDivider.Divider(
        color = FirstTheme.colors.midlandArrow,
        thickness = 80.dp
    )
}

@Composable
fun DividerThinMargins() {
    // The padding insets the divider by the theme's lg spacing on the left and right.
    FirstDivider.Divider(
        modifier = Modifier.padding(horizontal = FirstTheme.spacing.lg),
        color = FirstTheme.colors.byronLightest
    )
}
