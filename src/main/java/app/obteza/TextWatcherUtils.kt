package app.obteza

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Utility object that provides a simplified way to add callbacks for
 * [TextWatcher] behavior on [EditText] fields using Kotlin lambdas.
 */
object TextWatcherUtils {

    /**
     * Adds a [TextWatcher] to the [EditText] with optional lambda callbacks
     * for [beforeTextChanged], [onTextChanged], and [afterTextChanged].
     *
     * @param beforeTextChanged Called before the text is changed. Default: no-op.
     * @param onTextChanged Called while the text is changing. Default: no-op.
     * @param afterTextChanged Called after the text has changed. Default: no-op.
     */
    public fun EditText.addTextChangedCallbacks(
        beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit
            = DefaultBeforeTextChanged,
        onTextChanged: (CharSequence?, Int, Int, Int) -> Unit
            = DefaultOnTextChanged,
        afterTextChanged: (Editable?) -> Unit
            = DefaultAfterTextChanged
    ) {
        // Each call registers another watcher, and earlier ones stay attached. Nothing is
        // returned, so this watcher cannot be removed later.
        addTextChangedListener(
            TextWatcherAdapter(
                beforeTextChanged,
                onTextChanged,
                afterTextChanged
            )
        )
    }

    /**
     * A [TextWatcher] implementation that delegates to the
     * provided lambda functions.
     */
    private class TextWatcherAdapter(
        val beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
        val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit,
        val afterTextChanged: (Editable?) -> Unit

    ) : TextWatcher {
        /**
         * TextWatcher passes (start, count, after) here but (start, before, count) to
         * onTextChanged. The lambdas receive them in exactly those orders.
         */
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
            beforeTextChanged.invoke(s, start, count, after)
        }
        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) {
            onTextChanged.invoke(s, start, before, count)
        }
        /**
         * If the callback changes this Editable, the watchers run again for that change, so
         * changes need a stop condition.
         */
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s)
        }
    }

    /**
     * Shared no-op singletons serve as defaults, so an omitted callback costs no new lambda per
     * call.
     */
    private object DefaultBeforeTextChanged
            : (CharSequence?, Int, Int, Int) -> Unit {
        override fun invoke(charSequence: CharSequence?, i: Int, i1: Int, i2: Int)
            = Unit
    }

    private object DefaultOnTextChanged
            : (CharSequence?, Int, Int, Int) -> Unit {
        override fun invoke(charSequence: CharSequence?, i: Int, i1: Int, i2: Int)
            = Unit
    }

    private object DefaultAfterTextChanged: (Editable?) -> Unit {
        override fun invoke(editable: Editable?) = Unit
    }
}
