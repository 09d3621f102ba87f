/*
 * Shows the PlusBus information screen for a basket trip. start opens it from a fragment for a
 * result. Every way out, the toolbar icon, the close button and back, goes through close, so the
 * caller always gets RESULT_CANCELED.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData

/**
 * The PlusBus (CaltaRen) extra of the basket's trip: tells what a PlusBus ticket adds to the rail
 * ticket. Closing returns RESULT_CANCELED, so the basket is left as it was.
 */
class CaltaRenReservationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_caltaren_reservation)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.caltaren_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { close() }
        findViewById<Button>(R.id.closeButton).setOnClickListener { close() }
    }

    /**
     * Back goes through close too, so its result matches the buttons'.
     */
    override fun onBackPressed() {
        close()
    }

    private fun close() {
        // The cancel result is set explicitly before finishing, whichever way the screen is
        // closed.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_TRIP_ID = "trip_id"

        @JvmStatic
        fun start(target: Fragment, requestCode: Int, tripId: Int, basketData: BasketData) {
            val intent = Intent(target.context, CaltaRenReservationActivity::class.java)
                .putExtra(EXTRA_TRIP_ID, tripId)
            // The result returns to the target fragment's onActivityResult with requestCode.
            target.startActivityForResult(intent, requestCode)
        }
    }
}
