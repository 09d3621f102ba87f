/*
 * Shows a journey's origin and destination with optional times, plus a secondary row that holds
 * either a sub text or a date and annotation pair. Setters store the secondary values in fields
 * and call updateViews, which first picks which child views are visible and then copies the text
 * into them. Construction inflates the binding before anything reads it, and the attribute step
 * only triggers a first refresh.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import designsystem.ComponentDefaults as DesignDefaults
import databinding.JourneyDescriptionBinding

class JourneyDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = DesignDefaults.styleRes
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Read by updateViews during init, so inflateBinding must run before setupAttributes or the
	 * access throws.
	 */
	private lateinit var binding: JourneyDescriptionBinding

	init {
		inflateBinding()
		attrs?.let { setupAttributes(it) }
	}

	private fun updateViews() {
		when {
			// Branches are checked in order: all three null or empty hides the whole row; a
			// non-null subText wins over date and annotation; otherwise date and annotation each
			// show only when non-null. Example: setSubText("") leaves all three empty, so the row
			// is hidden.
			dateText.isNullOrEmpty().and(annotationText.isNullOrEmpty()).and(subText.isNullOrEmpty()) -> {
				binding.subTextContainer.visibility = View.GONE
			}
			subText != null -> {
				binding.subTextContainer.visibility = View.VISIBLE
				binding.subText.visibility = View.VISIBLE
				binding.date.visibility = View.GONE
				binding.annotation.visibility = View.GONE
			}
			dateText != null || annotationText != null -> {
				binding.subTextContainer.visibility = View.VISIBLE
				binding.subText.visibility = View.GONE
				binding.date.visibility = if (dateText != null) View.VISIBLE else View.GONE
				binding.annotation.visibility = if (annotationText != null) View.VISIBLE else View.GONE
			}
		}
		// Text is written in every case, so hidden views still hold the latest values.
		binding.date.text = dateText
		binding.annotation.text = annotationText
		binding.subText.text = subText
	}

	fun setRouteDetails(
		originName: String, destinationName: String,
		originTime: String? = null, destinationTime: String? = null
	) {
		binding.origin.text = originName
		binding.destination.text = destinationName
		binding.originTime.text = originTime
		binding.destinationTime.text = destinationTime
		// Times are only shown when both of them are present
		with(!originTime.isNullOrEmpty() && !destinationTime.isNullOrEmpty()) {
			binding.originTime.visibility = if (this) View.VISIBLE else View.GONE
			binding.destinationTime.visibility = if (this) View.VISIBLE else View.GONE
		}
	}

	/**
	 * These initializers run after the init block in source order; during init the fields already
	 * read as null.
	 */
	private var dateText: String? = null
	private var annotationText: String? = null
	private var subText: String? = null

	fun inflateBinding() {
		binding = JourneyDescriptionBinding.inflate(LayoutInflater.from(context), this, true)
	}

	override fun setOnClickListener(listener: OnClickListener?) {
		super.setOnClickListener(listener)
		// The super call marks the view clickable, so isClickable is reset afterwards to let a
		// null listener leave the view not clickable, with the arrow hidden.
		binding.rightArrow.visibility = if (listener != null) View.VISIBLE else View.GONE
		isClickable = listener != null
	}

	fun setSubText(subText: String?) {
		// Clearing date and annotation makes sub text the only secondary value, so updateViews
		// takes the second branch unless the text is null or empty.
		this.dateText = null
		this.annotationText = null
		this.subText = subText
		updateViews()
	}

	/**
	 * The attribute set is not read; this only applies the initial state of the secondary row.
	 */
	fun setupAttributes(attributes: AttributeSet) {
		updateViews()
	}
}
