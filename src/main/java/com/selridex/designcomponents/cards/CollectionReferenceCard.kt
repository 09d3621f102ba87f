/*
 * Builds a two-line vertical card in code, with a fixed label read from string resources on top
 * and the reference text beneath it, filled through setReference.
 */
package com.selridex.designcomponents.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.firsthulltrains.R

/**
 * A card showing the reference to collect tickets with, under its label.
 */
class CollectionReferenceCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView = TextView(context).apply { setText(R.string.ticket_details_collection_reference_label) }
    private val referenceView = TextView(context)

    /**
     * The order of addView sets the stacking, so the label sits above the reference.
     */
    init {
        orientation = VERTICAL
        addView(labelView)
        addView(referenceView)
    }

    /**
     * A null reference leaves the line empty but still laid out.
     */
    fun setReference(reference: CharSequence?) {
        referenceView.text = reference
    }
}
