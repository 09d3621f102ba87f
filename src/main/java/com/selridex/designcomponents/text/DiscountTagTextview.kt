/*
 * Draws a colored discount tag whose outline has a slanted left edge. The layout is inflated in
 * init. XML attributes then set the text, text color and background, and each falls back to a
 * theme attribute. Every size change installs a fresh outline provider built from the new width
 * and height, so the tag shape tracks the current bounds.
 */
package com.selridex.designcomponents.text

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat

import themeutils.resolveAttr

import designsystem.ComponentDefaults
import designsystem.Styleables
import designsystem.ThemeAttrIds
import designsystem.applyStyledAttributes

import databinding.DiscountTagBinding

class DiscountTagTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = ComponentDefaults.styleRes
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: DiscountTagBinding

    init {
        initBinding()
        attrs?.let { setupAttributes(it) }
    }

    fun initBinding() {
        this.binding = DiscountTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The provider captures w and h as constructor values, so it is replaced rather than updated
     * on each resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        outlineProvider = TagOutlineProvider(w, h)
    }

    /**
     * Takes a color resource id; the same resolved color tints the background view and fills the
     * text view's own background.
     */
    fun setTagBackgroundColor( @ColorRes color: Int) {
        val colorInt = context.getColor(color)
        ViewCompat.setBackgroundTintList(binding.tagBackground, ColorStateList.valueOf(colorInt))
        binding.tagText.setBackgroundColor(colorInt)
    }

    fun setText(string: CharSequence) {
        binding.tagText.text = string
    }

    /**
     * Null or 0 leaves the current text color untouched.
     */
    fun setTextColor(@ColorRes color: Int?) {
        if (color == null || color == 0) return
        binding.tagText.setTextColor(context.getColor(color))
    }

    fun setupAttributes(attrs: AttributeSet) {
        applyStyledAttributes(context, attrs, Styleables.TagTextView) {
            setText(getString(Styleables.TagTextView_text) ?: "")
            // Both fallbacks are resource ids resolved from the theme, so they go through the same
            // getColor lookup as an explicit value.
            setTextColor(getResourceId(Styleables.TagTextView_textColor, resolveAttr(context, ThemeAttrIds.secondaryText)))
            setTagBackgroundColor(getResourceId(Styleables.TagTextView_tagBackground, resolveAttr(context, ThemeAttrIds.secondaryBackground)))
        }
    }

    // Tag shape: slanted left edge from the top at 3dp down to 11dp at the bottom
    @TargetApi(21)
    inner class TagOutlineProvider(private var width: Int, private var height: Int) :
        ViewOutlineProvider() {

        private fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density
        /**
         * Does the same conversion as dpToPx for whole-dp inputs; both return pixels as Float.
         */
        private fun dpToPxInt(dp: Int): Float = dp * context.resources.displayMetrics.density

        /**
         * At density 2 with w=100 and h=40, the path runs (6,0), (100,0), (100,40), (22,40) and
         * back to (6,0). The quadrilateral is convex only while the width exceeds 11dp.
         */
        override fun getOutline(view: View?, outline: Outline) {
            val path = Path()

            path.moveTo(dpToPxInt(3), dpToPxInt(0))
            path.lineTo(width.toFloat(), dpToPxInt(0))

            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(dpToPx(11F), height.toFloat())

            path.lineTo(dpToPxInt(3), dpToPxInt(0))

            outline.setConvexPath(path)
        }
    }
}
