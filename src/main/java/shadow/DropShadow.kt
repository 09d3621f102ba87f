package shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

private val SHADOW_COLOR = Color(0x33000000)

/** Draws a soft shadow of the element's bounds behind it, blurred by [blurRadius] and moved down by [offsetY]. */
fun Modifier.dropShadow(blurRadius: Dp, offsetY: Dp): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = android.graphics.Color.TRANSPARENT
        frameworkPaint.setShadowLayer(blurRadius.toPx(), 0f, offsetY.toPx(), SHADOW_COLOR.toArgb())
        canvas.drawRect(0f, 0f, size.width, size.height, paint)
    }
}
