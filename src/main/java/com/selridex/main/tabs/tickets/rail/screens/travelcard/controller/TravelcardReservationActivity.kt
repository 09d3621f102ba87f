package com.selridex.main.tabs.tickets.rail.screens.travelcard.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.di3.TravelcardReservationComponentImpl
import app.travelcard.di.AppModule
import app.travelcard.reservation.ReservationPresenter
import com.firsthulltrains.R
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import menu.ParentMenuItem

/**
 * Lists the travelcards the basket's trip offers, each with a tick box. Confirming puts the ticked
 * choice into AppScope and returns RESULT_OK, so the review screen can show the updated extras;
 * closing returns RESULT_CANCELED and changes nothing.
 */
class TravelcardReservationActivity : AppCompatActivity() {

    lateinit var presenter: ReservationPresenter

    private var items: ArrayList<ParentMenuItem> = ArrayList()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TravelcardReservationComponentImpl(AppModule()).injectMembers(this)
        setContentView(R.layout.activity_travelcard_reservation)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.travelcard_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { cancel() }

        val state = savedInstanceState ?: intent.extras
        items = (state?.getSerializable(EXTRA_ITEMS) as? ArrayList<ParentMenuItem>) ?: ArrayList()

        val list = findViewById<LinearLayout>(R.id.travelcardList)
        val emptyText = findViewById<TextView>(R.id.emptyText)
        val confirmButton = findViewById<Button>(R.id.confirmButton)
        if (items.isEmpty()) {
            emptyText.visibility = View.VISIBLE
            confirmButton.visibility = View.GONE
        }
        items.forEach { item ->
            val box = CheckBox(this)
            box.text = item.title
            box.isChecked = item.isSelected
            box.setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
            list.addView(box)
        }
        confirmButton.setOnClickListener { confirm() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_ITEMS, items)
    }

    override fun onBackPressed() {
        cancel()
    }

    private fun confirm() {
        presenter.reserve(items)
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TRIP_ID, presenter.tripId))
        finish()
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_TRIP_ID = "trip_id"
        private const val EXTRA_ITEMS = "travelcard_items"

        /**
         * basketItems are the travelcards on offer, with the ones already in the basket selected.
         */
        @JvmStatic
        fun start(
            target: Fragment,
            requestCode: Int,
            tripId: Int,
            basketItems: List<ParentMenuItem>?,
            basketData: BasketData
        ) {
            val intent = Intent(target.context, TravelcardReservationActivity::class.java)
                .putExtra(EXTRA_TRIP_ID, tripId)
                .putExtra(EXTRA_ITEMS, ArrayList(basketItems.orEmpty()))
            target.startActivityForResult(intent, requestCode)
        }
    }
}
