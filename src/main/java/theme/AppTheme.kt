package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's Compose design values: colours, text styles and spacing.
 */
object AppTheme {
    val colors = AppColors()
    val typography = AppTypography()
    val dimens = AppDimens()
}

/** The theme's colours. */
class AppColors(
    /** Body text on the page background. */
    val regularText: Color = Color(0xFF1C1C1C),
)

/** The theme's text styles. */
class AppTypography(
    /** A sub-header line. */
    val subHeader: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal),
)

/** The theme's spacing. */
class AppDimens(
    /** Space between content and the screen's left and right edges. */
    val baseHorizontalPadding: Dp = 16.dp,
    /** Space between neighbouring blocks of content. */
    val gutterDefault: Dp = 8.dp,
)
