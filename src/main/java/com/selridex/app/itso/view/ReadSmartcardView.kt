package com.selridex.app.itso.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ReadSmartcardBinding

/**
 * A smartcard picture with the prompt to hold the card to the back of the device while the ticket
 * is written, and a button under it.
 */
class ReadSmartcardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ReadSmartcardBinding = ReadSmartcardBinding.inflate(LayoutInflater.from(context), this)
}
