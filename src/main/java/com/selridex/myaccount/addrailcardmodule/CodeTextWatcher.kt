/*
 * Enables the Continue button and switches the button and code field backgrounds according to
 * whether the field holds any text. The field is reached through the activity's etCode.
 */
package com.selridex.myaccount.addrailcardmodule

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import app.resources.DrawableRes

public class CodeTextWatcher(private val button: Button, private val activity: AddGarvoRiaViewssActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // One character is enough to enable the button. An empty field disables it and restores
        // both inactive backgrounds.
        if (s.length >= 1) {
            button.setBackgroundResource(DrawableRes.buttonEnabledBackground)
            activity.etCode.setBackgroundResource(DrawableRes.codeFieldActiveBackground)
            button.isEnabled = true

        } else {
            activity.etCode.setBackgroundResource(DrawableRes.codeFieldInactiveBackground)
            button.isEnabled = false
            button.setBackgroundResource(DrawableRes.buttonDisabledBackground)
        }
    }

}
