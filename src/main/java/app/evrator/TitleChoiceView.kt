package app.evrator

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title field of the season ticket holder's form: a tap lists the titles, and the chosen one
 * becomes the field's text (an empty entry leaves it blank).
 */
class TitleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var items: List<String> = emptyList()
    private var onChosen: (() -> Unit)? = null

    init {
        isClickable = true
        isFocusable = true
        setOnClickListener { showChoices() }
    }

    fun setItems(items: List<String>, onChosen: () -> Unit) {
        this.items = items
        this.onChosen = onChosen
    }

    /** Shows the title at this position; -1 (or one out of range) clears it. */
    fun setSelection(position: Int) {
        text = items.getOrNull(position) ?: ""
    }

    private fun showChoices() {
        if (items.isEmpty()) return
        AlertDialog.Builder(context)
            .setItems(items.map { if (it.isEmpty()) " " else it }.toTypedArray()) { dialog, which ->
                setSelection(which)
                onChosen?.invoke()
                dialog.dismiss()
            }
            .show()
    }
}
