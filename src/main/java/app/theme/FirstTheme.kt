package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The design system's Compose values that the dividers use: colours and spacing. */
object FirstTheme {
    val colors = FirstColors()
    val spacing = FirstSpacing()
}

/** The theme's colours. */
class FirstColors(
    /** Thin and thick dividers between rows. */
    val byronLightest: Color = Color(0xFFE0E0E0),
    /** The filler at a page's end. */
    val midlandArrow: Color = Color(0xFFF5F5F5),
)

/** The theme's spacing. */
class FirstSpacing(
    /** Large space, e.g. a divider's side margins. */
    val lg: Dp = 16.dp,
)
