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
    /** The page background. */
    val background: Color = Color(0xFFFFFFFF),
    /** Main text. */
    val textPrimary: Color = Color(0xFF1C1C1C),
    /** Secondary text: actions, hints and values not yet set. */
    val textSecondary: Color = Color(0xFF5F6368),
    /** Text telling of a wrong value. */
    val textError: Color = Color(0xFFC62828),
    /** Text on the primary colour. */
    val textOnPrimary: Color = Color(0xFFFFFFFF),
    /** Icons on the page background. */
    val iconPrimary: Color = Color(0xFF1C1C1C),
    /** The brand colour of buttons and selected controls. */
    val primary: Color = Color(0xFF0B3D6B),
    /** Disabled controls. */
    val disabled: Color = Color(0xFFBDBDBD),
    /** Lines between rows. */
    val divider: Color = Color(0xFFE0E0E0),
)

/** The theme's text styles. */
class AppTypography(
    /** A sub-header line. */
    val subHeader: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal),
    /** Body text. */
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
    /** A section's title over its rows. */
    val sectionTitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    /** A screen's title in its top bar. */
    val title: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Medium),
    /** Button labels. */
    val button: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
)

/** The theme's spacing. */
class AppDimens(
    /** Space between content and the screen's left and right edges. */
    val baseHorizontalPadding: Dp = 16.dp,
    /** Space between neighbouring blocks of content. */
    val gutterDefault: Dp = 8.dp,
)
