package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.firsthulltrains.R

/**
 * The promotional code entry that the ticket search form opens (request 80) with its current code
 * under "ticket_promo_code". Confirming (the button or the keyboard's done action) ends the screen
 * with RESULT_OK and the trimmed code under the same key; an empty code removes it. Back cancels.
 */
class PromotionCodeActivity : AppCompatActivity() {

    private lateinit var codeField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_code)
        setTitle(R.string.promo_code_header)
        codeField = findViewById(R.id.promotionCodeField)
        if (savedInstanceState == null) {
            codeField.setText(intent.getStringExtra(EXTRA_PROMO_CODE).orEmpty())
            codeField.setSelection(codeField.text.length)
        }
        codeField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirm()
                true
            } else {
                false
            }
        }
        findViewById<Button>(R.id.promotionCodeConfirm).setOnClickListener { confirm() }
    }

    private fun confirm() {
        setResult(Activity.RESULT_OK,
            Intent().putExtra(EXTRA_PROMO_CODE, codeField.text.toString().trim()))
        finish()
    }

    companion object {
        const val EXTRA_PROMO_CODE = "ticket_promo_code"

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, promoCode: String?) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), PromotionCodeActivity::class.java)
                    .putExtra(EXTRA_PROMO_CODE, promoCode),
                requestCode)
        }
    }
}
