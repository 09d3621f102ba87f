/*
 * Styles the status bar after each composition from the theme background. The colour is set to the
 * background, and its icons are made dark when the background's luminance is over one half. The
 * window comes from the Activity found by unwrapping the view's context; with none found, nothing
 * changes.
 */
package screen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import theme.AppTheme

/** Colours the status bar like the screen's background, with dark icons on a light background. */
@Composable
fun ScreenSetup() {
    val view = LocalView.current
    val background = AppTheme.colors.background
    SideEffect {
        // The view's context may be a wrapper, so it is unwrapped to reach the Activity; without
        // one the effect stops.
        val window = view.context.findActivity()?.window ?: return@SideEffect
        window.statusBarColor = background.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = background.luminance() > 0.5f
    }
}

/**
 * Follows baseContext through each ContextWrapper until it reaches an Activity, or ends with null
 * on any other context.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
