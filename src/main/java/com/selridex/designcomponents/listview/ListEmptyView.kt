/*
 * Builds an empty-state panel in a FrameLayout, with a top title, an image, a bottom title, a
 * subtitle, up to three extra info rows and a button. Each text setter writes its text and hides
 * its view when the value is null or blank, so a missing attribute removes that row from view. The
 * init inflates the layout first, because binding is lateinit, and then applies every attribute
 * through the same public setters that code can call later. Clicks set on this view go to the
 * button, not to the whole panel.
 */
package com.selridex.designcomponents.listview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import designsystem.ListViewAttrs
import designsystem.getStyledAttributes
import databinding.ListEmptyViewBinding

@SuppressLint("CustomViewStyleable")
open class ListEmptyView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ListEmptyViewBinding

    fun initBinding() {
        binding = ListEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun setButtonText(buttonText: String?) {
        binding.listEmptyViewButton.setButtonText(buttonText)
    }

    /**
     * Visibility is set on the whole row container, not only on the text, so a blank value also
     * hides the row's icon.
     */
    fun setExtraInfo1Text(extraInfo1Text: String?) {
        binding.extraInfo1.apply {
            textInfoTxt.text = extraInfo1Text
            textWithIconContainer.visibility =
                if (extraInfo1Text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setExtraInfo2Text(extraInfo2Text: String?) {
        binding.extraInfo2.apply {
            textInfoTxt.text = extraInfo2Text
            textWithIconContainer.visibility =
                if (extraInfo2Text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setExtraInfo3Text(extraInfo3Text: String?) {
        binding.extraInfo3.apply {
            textInfoTxt.text = extraInfo3Text
            textWithIconContainer.visibility =
                if (extraInfo3Text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * A null image leaves the current drawable untouched rather than clearing it.
     */
    fun setImage(image: Drawable?) {
        image?.let {
            binding.imageView.setImageDrawable(image)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.listEmptyViewButton.setOnClickListener(listener)
    }

    fun setSubtitleBottomText(subtitleBottomText: String?) {
        binding.listEmptyViewSubTitle.apply {
            text = subtitleBottomText
            visibility = if (subtitleBottomText.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setTitleBottomText(titleBottomText: String?) {
        binding.listEmptyViewTitleText.apply {
            text = titleBottomText
            visibility = if (titleBottomText.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so a blank top title still keeps its space and the content
     * below does not move up.
     */
    fun setTitleTopText(titleTopText: String?) {
        binding.listEmptyViewTitleTop.apply {
            text = titleTopText
            visibility = if (titleTopText.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Missing attributes arrive as null, so every section the XML leaves out is hidden. The
     * exceptions are the top title, which keeps its space, and the image and button text, which
     * receive the null as is.
     */
    fun setupAttributes(attrs: AttributeSet) {
        context.getStyledAttributes(
            attrs,
            ListViewAttrs.listEmptyViewAttrs
        ) {
            setTitleTopText(getString(ListViewAttrs.titleTopText))
            setImage(getDrawable(ListViewAttrs.image))
            setTitleBottomText(getString(ListViewAttrs.titleBottomText))
            setSubtitleBottomText(getString(ListViewAttrs.subtitleBottomText))
            setExtraInfo1Text(getString(ListViewAttrs.extraInfo1Text))
            setExtraInfo2Text(getString(ListViewAttrs.extraInfo2Text))
            setExtraInfo3Text(getString(ListViewAttrs.extraInfo3Text))
            setButtonText(getString(ListViewAttrs.buttonText))
        }
    }
}
