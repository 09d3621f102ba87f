package guide

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * A one-time guide tooltip: a dimming overlay over the screen with a card of a title and a
 * description under the target view. It goes away by itself after its duration, or when tapped;
 * the dismiss listener hears whether the user interacted with it.
 */
class StdGuideBanner private constructor(private val builder: Builder) {

    private val handler = Handler(Looper.getMainLooper())
    private var overlay: View? = null
    private var dismissed = false

    /** Shows the guide after [delayMillis]; nothing happens when the target view is not on screen. */
    fun show(delayMillis: Long): StdGuideBanner {
        handler.postDelayed({ attach() }, delayMillis)
        return this
    }

    /** Removes the guide after [delayMillis], as not interacted with; the guide is not shown if it was still waiting. */
    fun dismiss(delayMillis: Long) {
        handler.removeCallbacksAndMessages(null)
        if (delayMillis <= 0) finish(false) else handler.postDelayed({ finish(false) }, delayMillis)
    }

    private fun attach() {
        val activity = builder.activity
        if (dismissed || activity.isFinishing) return
        val target = activity.findViewById<View>(builder.targetViewId) ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val location = IntArray(2).also { target.getLocationInWindow(it) }
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }

        val card = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dp(16)
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(if (builder.backgroundColor != 0) builder.backgroundColor else Color.WHITE)
            addView(TextView(activity).apply {
                id = android.R.id.title
                builder.title?.let { setText(it) }
                setTextColor(builder.textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            })
            addView(TextView(activity).apply {
                id = android.R.id.message
                builder.description?.let { setText(it) }
                setTextColor(builder.textColor)
            })
        }
        val frame = FrameLayout(activity).apply {
            tag = builder.screenName
            builder.overlayColor?.let { setBackgroundColor(ContextCompat.getColor(activity, it)) }
            isClickable = true
            setOnClickListener { dismissNow(true) }
            addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP).apply {
                val margin = dp(16)
                setMargins(margin, location[1] - rootLocation[1] + target.height, margin, margin)
            })
        }
        root.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = frame
        handler.postDelayed({ finish(false) }, builder.duration)
    }

    private fun dismissNow(interacted: Boolean) {
        handler.removeCallbacksAndMessages(null)
        finish(interacted)
    }

    private fun finish(interacted: Boolean) {
        if (dismissed) return
        dismissed = true
        val shown = overlay
        overlay = null
        if (shown != null) {
            (shown.parent as? ViewGroup)?.removeView(shown)
            builder.onDismiss?.invoke(this, interacted)
        }
    }

    private fun dp(value: Int) = (value * builder.activity.resources.displayMetrics.density).toInt()

    class Builder(internal val activity: FragmentActivity) {
        internal var screenName: String? = null
        @IdRes internal var targetViewId: Int = View.NO_ID
        @StringRes internal var title: Int? = null
        @StringRes internal var description: Int? = null
        @ColorInt internal var textColor: Int = Color.BLACK
        @ColorRes internal var overlayColor: Int? = null
        @ColorInt internal var backgroundColor: Int = 0
        internal var duration: Long = DEFAULT_DURATION
        internal var onDismiss: ((StdGuideBanner, Boolean) -> Unit)? = null

        /** The screen the guide belongs to. */
        fun setScreenName(name: String?) = apply { screenName = name }

        /** The view the guide points at; the card shows under it. */
        fun setTargetViewId(@IdRes id: Int) = apply { targetViewId = id }

        fun setTitle(@StringRes text: Int) = apply { title = text }

        fun setDescription(@StringRes text: Int) = apply { description = text }

        fun setTextColor(@ColorInt color: Int) = apply { textColor = color }

        /** The overlay's colour, as a colour resource. */
        fun setOverlayColor(@ColorRes color: Int) = apply { overlayColor = color }

        /** The card's colour; white when 0. */
        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }

        /** How long, in milliseconds, the guide stays when not tapped. */
        fun setDuration(millis: Long) = apply { duration = millis }

        /** Told when the guide goes away after showing, with whether the user tapped it. */
        fun setOnDismissListener(listener: (StdGuideBanner, Boolean) -> Unit) = apply { onDismiss = listener }

        fun build() = StdGuideBanner(this)
    }

    private companion object {
        const val DEFAULT_DURATION = 5000L
    }
}
