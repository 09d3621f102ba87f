/*
 * setButtonEnabled changes the enabled state and the opacity together, so callers that go through
 * it keep the two in step instead of toggling isEnabled alone.
 */
package com.selridex.designcomponents.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's main call-to-action button. A disabled one is drawn faded.
 */
class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        // Full opacity when enabled; otherwise the button is drawn at half opacity.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    fun setButtonText(text: CharSequence?) {
        this.text = text
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
