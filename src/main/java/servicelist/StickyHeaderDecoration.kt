package servicelist

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the departure day of the topmost visible service over the top of the list, so the day
 * stays in view while the list scrolls. When the next row starts another day, that header pushes
 * the current one up. [invalidateHeaders] is called when the adapter's data changes.
 */
class StickyHeaderDecoration(private val adapter: ServiceAdapter) : RecyclerView.ItemDecoration() {

    private val background = Paint().apply { color = Color.parseColor("#EEEEEE") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private var lastHeader: String? = null

    /** Forgets the header drawn last, so the next draw reads the days afresh. */
    fun invalidateHeaders() {
        lastHeader = null
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        val text = adapter.headerText(position) ?: return
        lastHeader = text
        val density = parent.resources.displayMetrics.density
        val height = 32 * density
        textPaint.textSize = 14 * density
        var offset = 0f
        val next = parent.getChildAt(1)
        if (next != null) {
            val nextText = adapter.headerText(parent.getChildAdapterPosition(next))
            if (nextText != null && nextText != text && next.top < height) {
                offset = next.top - height
            }
        }
        c.drawRect(0f, offset, parent.width.toFloat(), offset + height, background)
        c.drawText(text, 16 * density, offset + height / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }
}
