package registration

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import com.firsthulltrains.R
import com.google.android.material.textfield.TextInputEditText

/**
 * A field that is not typed into: a tap opens the list of options, and the chosen one becomes its
 * text.
 */
class TitlePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var options: List<String> = emptyList()
    private var onSelected: (() -> Unit)? = null

    init {
        inputType = InputType.TYPE_NULL
        isFocusable = false
        isCursorVisible = false
        setOnClickListener { showOptions() }
    }

    /** Sets the options offered; onSelected runs after the customer picks one. */
    fun setOptions(options: List<String>, onSelected: () -> Unit) {
        this.options = options
        this.onSelected = onSelected
    }

    private fun showOptions() {
        if (options.isEmpty()) return
        AlertDialog.Builder(context)
            .setTitle(R.string.registration_choose_title)
            .setItems(options.toTypedArray()) { dialog, which ->
                setText(options[which])
                onSelected?.invoke()
                dialog.dismiss()
            }
            .show()
    }
}
