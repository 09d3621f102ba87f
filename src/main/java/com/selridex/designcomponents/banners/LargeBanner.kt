/*
 * Frame layout banner that inflates header, body and footer text views and fills them from XML
 * attributes when it is constructed. init inflates the binding first, then reads the three strings
 * from the LargeBanner styleable only when an attribute set was supplied. The setters and view
 * accessors are private, so the text can only be set from XML.
 */
package com.selridex.designcomponents.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import bannerbinding.LargeBannerBinding
import designsystem.R
import designsystem.getStyledAttributes

/**
 * LargeBanner - Custom component
 */
class LargeBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any getter below reads it; each getter goes through it on every
     * access.
     */
    private lateinit var binding : LargeBannerBinding

    init {
        initBinding()

        // Banners created in code without attributes skip this step and keep whatever text the
        // inflated layout defines.
        attrs?.let {
            setupAttributes(it)
        }
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        // Attaches the inflated views to this layout, so no separate addView is needed.
        binding = LargeBannerBinding.inflate(layoutInflater, this, true)
    }

    private val headerTextView: TextView
        get() =  binding.headerText

    private fun setHeaderText(text: CharSequence?) {
        headerTextView.text = text
    }

    private val bodyTextView: TextView
        get() = binding.bodyText

    private fun setBodyText(text: String?) {
        bodyTextView.text = text
    }

    private val footerTextView: TextView
        get() = binding.footerText

    private fun setFooterText(text: String?) {
        footerTextView.text = text
    }

    private fun setupAttributes(attrs: AttributeSet) {
        context.getStyledAttributes(attrs, R.styleable.LargeBanner) {
            setHeaderText(getString(R.styleable.LargeBanner_headerText))

            setBodyText(getString(R.styleable.LargeBanner_bodyText))

            setFooterText(getString(R.styleable.LargeBanner_footerText))
        }
    }
}
