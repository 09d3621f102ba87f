/*
 * Extends the block variant but overrides its layout, text view and attribute reading, so only the
 * half-block layout and styleable are used. Text building, clickability and click handling come
 * unchanged from LinkableTextView. The class is final, so no further subclass can swap the layout
 * again.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.util.AttributeSet
import android.view.LayoutInflater
import themeutils.themeResId
import com.google.android.material.textview.MaterialTextView
import designsystem.Styleables
import designsystem.getStyledAttributes
import databinding.LinkableTextViewHalfBlockBinding
import designsystem.ThemeColors

 class LinkableTextViewHalfBlock @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinkableTextViewBlock(context, attrs, defStyleAttr) {

	/**
	 * Assigned from the base init through the inflateBinding override, so binding3 in the block
	 * variant is never assigned in this class and is never read.
	 */
	private lateinit var binding4: LinkableTextViewHalfBlockBinding

	override fun getTextView(): MaterialTextView {
		return binding4.text
	}

	override fun inflateBinding() {
		binding4 = LinkableTextViewHalfBlockBinding.inflate(LayoutInflater.from(context), this, true)
	}

	/**
	 * Unlike the block variant, a missing action color falls back to ThemeColors.actionColor, the
	 * same default as LinkableTextView.
	 */
	override fun setupAttributes(attributes: AttributeSet) {
		context.getStyledAttributes(attributes, Styleables.LinkableTextViewHalfBlock) {
			setTextSize(getInt(Styleables.LinkableTextViewHalfBlock_textSize, 0))
			setMainText(getString(Styleables.LinkableTextViewHalfBlock_mainText))
			setTextColor(
				getResourceId(
					Styleables.LinkableTextViewHalfBlock_textColor,
					context.themeResId(ThemeColors.textColor)
				)
			)
			setActionText(getString(Styleables.LinkableTextViewHalfBlock_actionText))
			setActionIcon(getDrawable(Styleables.LinkableTextViewHalfBlock_actionIcon))
			setActionColor(
				getResourceId(
					Styleables.LinkableTextViewHalfBlock_actionColor,
					context.themeResId(ThemeColors.actionColor)
				)
			)
			setActionIconAlignment(
				getInt(
					Styleables.LinkableTextViewHalfBlock_actionIconAlignment,
					ALIGN_BASELINE
				)
			)
		}
	}
}
