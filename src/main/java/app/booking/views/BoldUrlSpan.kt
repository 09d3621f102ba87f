/*
 * A URL span that keeps URLSpan's normal link drawing and click handling, but draws its text bold.
 */
package app.booking.views

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

class BoldUrlSpan constructor(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
