/*
 * Constraint layout banner with a title, an optional subtitle, action text, an optional end icon
 * and an action icon, set from XML or from code. Construction inflates the binding into this view,
 * then, when attributes exist, applies them through the same public setters that callers use. The
 * subtitle and end icon hide themselves when given no content, and the action icon follows whether
 * a click listener is set.
 */
package com.selridex.designcomponents.banners

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bannerbinding.PromoBannerBinding
import designsystem.R
import designsystem.getStyledAttributes

/**
 * PromoBanner - Preset component
 * init = attach, set design, attributes
 * fun = set title, subtitle, actionText.
 */
class PromoBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding : PromoBannerBinding
    /**
     * initBinding must come before setupAttributes, because every setter writes through binding.
     */
    init {
        initBinding()

        attrs?.let {
            setupAttributes(it)
        }
    }

    fun setTitleText(text: CharSequence?) {
        binding.title.text = text
    }

    fun setActionText(text: CharSequence?) {
        binding.actionText.text = text
    }

    fun setSubtitleText(text: CharSequence?) {
        // A null or empty subtitle is hidden with GONE so it takes no space, but the text is still
        // assigned.
        binding.subtitle.visibility =
            if (!text.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.subtitle.text = text
    }

    fun setTitleText(resId: Int) {
        binding.title.text = resources.getText(resId)
    }

    fun setActionText(resId: Int) {
        binding.actionText.text = resources.getText(resId)
    }

    fun setSubtitleText(resId: Int) {
        // Unlike the CharSequence overload, this resource overload always shows the subtitle.
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.text = resources.getText(resId)
    }

    fun initBinding() {
        val inflater = LayoutInflater.from(context)
        binding = PromoBannerBinding.inflate(inflater, this, true)
    }

    fun setSubtitleVisible(visible: Boolean) {
        binding.subtitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setIconEnd(iconEnd: Drawable?) {
        if (iconEnd != null) {
            binding.iconEnd.setImageDrawable(iconEnd)
            binding.iconEnd.visibility = View.VISIBLE
        } else {
            binding.iconEnd.visibility = View.GONE
        }

    }

    /**
     * A null listener makes the banner non-clickable and hides the action icon; any listener makes
     * it clickable and shows the icon.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)

        if (onClickListener != null) {
            isClickable = true
            binding.actionIcon.visibility = View.VISIBLE
        } else {
            isClickable = false
            binding.actionIcon.visibility = View.GONE
        }
    }

    fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, R.styleable.PromoBanner) {
            setTitleText(getString(R.styleable.PromoBanner_title))

            setSubtitleText(getString(R.styleable.PromoBanner_subtitle))

            // Runs after setSubtitleText, so hideSubtitle=true hides the subtitle even when it has
            // text, and a missing or false value shows it even when it is empty.
            setSubtitleVisible(!getBoolean(R.styleable.PromoBanner_hideSubtitle, false))

            setActionText(getString(R.styleable.PromoBanner_actionText))

            // A missing iconEnd attribute gives a null drawable, which hides the end icon.
            setIconEnd(getDrawable(R.styleable.PromoBanner_iconEnd))
        }
    }
}
