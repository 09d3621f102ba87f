package com.selridex.feature.upgrade.parent

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the screens of its flow; when the flow ends it returns to its caller, with the error
 * message when the flow failed.
 */
class UpgradeParentActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ERROR_MESSAGE = "extra_error_message"
    }

    /**
     * Ends the flow: OK with no message, or cancelled with the message that says why.
     */
    fun finishWithResult(errorMessage: String?) {
        val data = Intent().putExtra(EXTRA_ERROR_MESSAGE, errorMessage)
        setResult(if (errorMessage == null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        finish()
    }
}
