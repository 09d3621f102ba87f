package widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows a field's clear button only while the field holds text. The button's click is left to
 * the caller.
 */
public class ClearButtonController implements TextWatcher {
    private final View clearButton;

    public ClearButtonController(EditText input, View clearButton) {
        this.clearButton = clearButton;
        input.addTextChangedListener(this);
        update(input.getText());
    }

    private void update(CharSequence text) {
        clearButton.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update(s);
    }
}
