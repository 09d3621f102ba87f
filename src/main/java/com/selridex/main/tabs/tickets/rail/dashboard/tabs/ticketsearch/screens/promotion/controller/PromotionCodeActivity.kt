package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.promocode.PromoCodePresenter
import com.firsthulltrains.R
import promocodenav.PromoCodeNavigator

/**
 * The promotional code entry that the ticket search form opens (request 80) with its current code
 * under "ticket_promo_code"; the screen itself is PromoCodePresenter. The keyboard's done action
 * ends it with RESULT_OK and the trimmed code under the same key (an empty code removes it); the
 * close button cancels.
 */
class PromotionCodeActivity : AppCompatActivity(), PromoCodeNavigator {

    private lateinit var presenter: PromoCodePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.view_promo_code, null)
        setContentView(root)
        presenter = PromoCodePresenter(this, this)
        presenter.onViewCreated(root, savedInstanceState)
        if (savedInstanceState == null) {
            presenter.setPromoCode(intent.getStringExtra(EXTRA_PROMO_CODE).orEmpty())
        }
    }

    override fun applyPromoCode() {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PROMO_CODE, presenter.promoCode))
        finish()
    }

    override fun close() {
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
