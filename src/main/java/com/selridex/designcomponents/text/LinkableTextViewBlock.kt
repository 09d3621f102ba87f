/*
 * Shows the same linkable text built by the parent through a different layout, configured from its
 * own styleable. It overrides inflateBinding and getTextView as a pair, so the parent's init
 * inflates this layout and every rebuild writes into its text view. When no action color is given,
 * the default comes from DesignColors.blockActionColor instead of the parent's theme action color.
 * Text building, clickability and click handling are inherited unchanged.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.util.AttributeSet
import android.view.LayoutInflater
import themeutils.themeResId
import com.google.android.material.textview.MaterialTextView
import designsystem.DesignColors
import designsystem.Styleables
import designsystem.getStyledAttributes
import databinding.LinkableTextViewBlockBinding
import designsystem.ThemeColors

open class LinkableTextViewBlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinkableTextView(context, attrs, defStyleAttr) {

	/**
	 * Assigned from the parent's init through the inflateBinding override; as a lateinit with no
	 * initializer it keeps that value after this class's own initialization.
	 */
	private lateinit var binding3: LinkableTextViewBlockBinding

	override fun getTextView(): MaterialTextView {
		return binding3.text
	}

	override fun inflateBinding() {
		binding3 = LinkableTextViewBlockBinding.inflate(LayoutInflater.from(context), this, true)
	}

	/**
	 * Calls the setters in the same order as the parent, so the same repeated rebuilds and
	 * last-applied alignment hold here.
	 */
	override fun setupAttributes(attributes: AttributeSet) {
		context.getStyledAttributes(attributes, Styleables.LinkableTextViewBlock) {
			setTextSize(getInt(Styleables.LinkableTextViewBlock_textSize, 0))
			setMainText(getString(Styleables.LinkableTextViewBlock_mainText))
			setTextColor(
				getResourceId(
					Styleables.LinkableTextViewBlock_textColor,
					context.themeResId(ThemeColors.textColor)
				)
			)

			setActionText(getString(Styleables.LinkableTextViewBlock_actionText))
			setActionIcon(getDrawable(Styleables.LinkableTextViewBlock_actionIcon))
			setActionColor(
				getResourceId(
					Styleables.LinkableTextViewBlock_actionColor,
					context.themeResId(DesignColors.blockActionColor)
				)
			)
			setActionIconAlignment(
				getInt(
					Styleables.LinkableTextViewBlock_actionIconAlignment,
					ALIGN_BASELINE
				)
			)
		}
	}
}
