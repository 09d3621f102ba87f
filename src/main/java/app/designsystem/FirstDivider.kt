/*
 * Draws the design system's divider as a coloured Compose box.
 */
package app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The design system's divider: a full-width band of one colour. */
object FirstDivider {
    @Composable
    fun Divider(modifier: Modifier = Modifier, color: Color, thickness: Dp = 1.dp) {
        // The height is the thickness and the width fills the parent; the caller's modifier is
        // applied first.
        Box(modifier.fillMaxWidth().height(thickness).background(color))
    }
}
