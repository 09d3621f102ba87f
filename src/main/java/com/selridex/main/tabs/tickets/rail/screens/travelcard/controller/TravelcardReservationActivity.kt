/*
 * Shows travelcards as tick boxes, of which at most one stays ticked, and hands the choice to
 * ReservationPresenter. The list comes as ParentMenuItem extras or, when that list is empty, is
 * loaded through the presenter. The items list is the screen's only state: the box listeners write
 * into it, it is saved across recreation, and confirm passes it to presenter.reserve before
 * finishing with RESULT_OK. Closing or going back finishes with RESULT_CANCELED.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.di3.TravelcardReservationComponentImpl
import app.travelcard.di.AppModule
import app.travelcard.reservation.ReservationPresenter
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import menu.ParentMenuItem

/**
 * Lists the travelcards the basket's trip offers (loaded from the backend when none are given),
 * each with a tick box, one ticked at most. Confirming puts the ticked one into the basket and
 * AppScope and returns RESULT_OK, so the review screen can show the updated extras; closing
 * returns RESULT_CANCELED and changes nothing.
 */
class TravelcardReservationActivity : AppCompatActivity() {

    lateinit var presenter: ReservationPresenter

    private var items: ArrayList<ParentMenuItem> = ArrayList()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be injected before anything below uses it; the component builds it
        // from the app's ticket backend API.
        TravelcardReservationComponentImpl(AppModule(App.getInstance().appComponent.ticketBackendApi())).injectMembers(this)
        setContentView(R.layout.activity_travelcard_reservation)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.travelcard_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { cancel() }

        // Saved state wins over the intent so that ticks made before recreation survive;
        // onSaveInstanceState writes the same key.
        val state = savedInstanceState ?: intent.extras
        // A missing or wrongly typed extra yields an empty list, which makes the screen load the
        // travelcards through the presenter.
        items = (state?.getSerializable(EXTRA_ITEMS) as? ArrayList<ParentMenuItem>) ?: ArrayList()

        findViewById<Button>(R.id.confirmButton).setOnClickListener { confirm() }
        if (items.isEmpty()) {
            // On failure the error message is toasted and showItems still runs, so the empty text
            // appears instead of a blank list.
            presenter.load({ cards -> items = ArrayList(cards.map { travelcardItem(it) }); showItems() }, {
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                showItems()
            })
        } else showItems()
    }

    private fun showItems() {
        val list = findViewById<LinearLayout>(R.id.travelcardList)
        // The empty text and the confirm button are never shown together: with no items there is
        // nothing to confirm.
        findViewById<TextView>(R.id.emptyText).isVisible = items.isEmpty()
        findViewById<Button>(R.id.confirmButton).isVisible = items.isNotEmpty()
        items.forEach { item ->
            val box = CheckBox(this)
            box.text = item.title
            box.isChecked = item.isSelected
            box.setOnCheckedChangeListener { _, checked ->
                item.isSelected = checked
                // Unticking the other boxes fires their own listeners, which clear their items'
                // isSelected, so at most one item is selected when confirm sends the list. With A
                // ticked, ticking B sets B to true and A to false.
                if (checked) list.children.filterIsInstance<CheckBox>().filter { it != box }.forEach { it.isChecked = false }
            }
            list.addView(box)
        }
    }

    /** A travelcard on offer as a menu item: its code, zones and price, ticked when in the basket. */
    private fun travelcardItem(card: BasketOptionalItem) = ParentMenuItem(card.code, getString(R.string.travelcard_reservation_option,
        card.additionalOption?.zoneDetailList.orEmpty().joinToString { it.description.orEmpty() }, card.formattedCost)).apply {
        // A travelcard already committed to the basket starts ticked.
        isSelected = card.isSelectionCommitted
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the items with their current ticks, which onCreate reads back.
        outState.putSerializable(EXTRA_ITEMS, items)
    }

    /**
     * Back acts like the close icon: a cancelled result and no call to reserve.
     */
    override fun onBackPressed() {
        cancel()
    }

    private fun confirm() {
        presenter.reserve(items, {
            // On failure the toast shows and the screen stays open, so the user can confirm again.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TRIP_ID, presenter.tripId))
            finish()
        }, { Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() })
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
            // The result returns to the fragment's onActivityResult under requestCode.
            target.startActivityForResult(intent, requestCode)
        }
    }
}
