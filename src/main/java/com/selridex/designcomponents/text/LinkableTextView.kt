/*
 * Builds one styled text from an optional main text, a bold action text and an optional trailing
 * icon, and shows it in a single text view. Every setter stores its value and rebuilds the whole
 * spannable, so the result depends only on the current fields. Colors are held as color resource
 * ids and resolved at each rebuild. Subclasses swap the layout by overriding inflateBinding and
 * getTextView together; both run from this class's init, before the subclass's own initializers.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import themeutils.themeResId
import com.google.android.material.textview.MaterialTextView
import designsystem.DesignDimens
import designsystem.Styleables
import designsystem.getStyledAttributes
import databinding.LinkableTextViewBinding
import designsystem.ThemeColors

open class LinkableTextView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	companion object

	/**
	 * Assigned only by this class's inflateBinding; a subclass that overrides it leaves this
	 * uninitialized and must also override getTextView.
	 */
	private lateinit var binding: LinkableTextViewBinding

	private var mainText: CharSequence? = null
	/**
	 * 1 selects the small text size; any other value, including the default 0, selects medium.
	 */
	private var textSize: Int = 0
	/**
	 * Color resource id, not a color value; null means no color span, so the text view's own color
	 * applies.
	 */
	private var textColor: Int? = null
	private var actionText: CharSequence? = null
	private var actionIcon: Drawable? = null
	private var actionColor: Int? = null
	private var actionIconAlignment = ALIGN_BASELINE

	init {
		inflateBinding()
		attrs?.let { setupAttributes(it) }
		// Runs after setupAttributes, so a view set up from XML starts non-clickable even when an
		// action was given; a later action setter or click listener changes it.
		isClickable = false
	}

	open fun getTextView(): MaterialTextView {
		return binding.text
	}

	private fun updateClickable() {
		// Checks for null only, so an empty action text still makes the view clickable.
		isClickable = actionText != null || actionIcon != null
	}

	private fun updateText() {
		val textSizePixels = resources.getDimensionPixelSize(
			when (textSize) {
				1 -> DesignDimens.textSizeSmall
				else -> DesignDimens.textSizeMedium
			}
		)
		val separator = if (!mainText.isNullOrEmpty() && !actionText.isNullOrEmpty()) "" else ""
		val spannable = SpannableStringBuilder()
		// Main text gets a size span and, when textColor is set, a color span, both covering
		// exactly its own range.
		if (mainText.isNullOrEmpty().not()) {
			val span = AbsoluteSizeSpan(textSizePixels)
			val start = spannable.length
			var colorSpan: ForegroundColorSpan? = null
			val colorStart = if (textColor != null) {
				colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, textColor!!))
				spannable.length
			} else 0
			if (colorSpan != null) {
				spannable.append(mainText)
				spannable.setSpan(colorSpan, colorStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			} else spannable.append(mainText)
			spannable.setSpan(span, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
		spannable.append(separator)
		// Action text gets size, bold and optional color spans over its own range. Example: main
		// "Need help?" (10 chars) then action "Contact us" puts the main spans at 0 to 10 and the
		// action spans at 10 to 20.
		if (actionText.isNullOrEmpty().not()) {
			val span = AbsoluteSizeSpan(textSizePixels)
			val linkStart = spannable.length
			val boldSpan = StyleSpan(Typeface.BOLD)
			val boldStart = spannable.length
			var colorSpan: ForegroundColorSpan? = null
			val colorStart = if (actionColor != null) {
				colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, actionColor!!))
				spannable.length
			} else 0
			if (colorSpan != null) {
				spannable.append(actionText)
				spannable.setSpan(colorSpan, colorStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			} else spannable.append(actionText)
			spannable.setSpan(boldSpan, boldStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			spannable.setSpan(span, linkStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}
		actionIcon?.let {
			// Two spaces are appended and the image span covers only the last one, so the first
			// stays as a gap; in the example the text grows to 22 and the icon spans 21 to 22.
			spannable.append("  ")
			if (actionColor != null) {
				// The tint uses the same action color resource as the action text.
				it.setTint(resources.getColor(actionColor!!, null))
			}
			// ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
			// size.
			it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
			spannable.setSpan(
				ImageSpan(it, actionIconAlignment),
				spannable.length - 1,
				spannable.length,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
		// SPANNABLE buffer type keeps the spans editable in the text view.
		getTextView().setText(spannable, TextView.BufferType.SPANNABLE)
	}

	open fun inflateBinding() {
		binding = LinkableTextViewBinding.inflate(LayoutInflater.from(context), this, true)
	}

	fun setActionColor(color: Int) {
		actionColor = color
		updateText()
	}

	fun setActionIcon(icon: Drawable?) {
		actionIcon = icon
		updateText()
		updateClickable()
	}

	fun setActionIconAlignment(alignment: Int) {
		actionIconAlignment = alignment
		updateText()
	}

	fun setActionText(text: CharSequence?) {
		actionText = text
		updateText()
		updateClickable()
	}

	fun setMainText(text: CharSequence?) {
		mainText = text
		updateText()
	}

	override fun setOnClickListener(listener: OnClickListener?) {
		isClickable = listener != null
		super.setOnClickListener(listener)
	}

	fun setTextColor(color: Int) {
		textColor = color
		updateText()
	}

	fun setTextSize(size: Int) {
		textSize = size
		updateText()
	}

	open fun setupAttributes(attributes: AttributeSet) {
		// Each setter rebuilds the text, so XML setup rebuilds it seven times, and the icon
		// alignment is applied last, so only the final rebuild uses it. Missing color attributes
		// fall back to resource ids resolved from the theme.
		context.getStyledAttributes(attributes, Styleables.LinkableTextView) {
			setTextSize(getInt(Styleables.LinkableTextView_textSize, 0))
			setMainText(getString(Styleables.LinkableTextView_mainText))
			setTextColor(
				getResourceId(
					Styleables.LinkableTextView_textColor,
					context.themeResId(ThemeColors.textColor)
				)
			)
			setActionText(getString(Styleables.LinkableTextView_actionText))
			setActionIcon(getDrawable(Styleables.LinkableTextView_actionIcon))
			setActionColor(
				getResourceId(
					Styleables.LinkableTextView_actionColor,
					context.themeResId(ThemeColors.actionColor)
				)
			)
			setActionIconAlignment(
				getInt(
					Styleables.LinkableTextView_actionIconAlignment,
					ALIGN_BASELINE
				)
			)
		}
	}
}
