/*
 * Hosts the delivery-selection fragment for a rail booking and reports the outcome to the calling
 * fragment as an activity result. A caller uses start, which packs the seat reservation model,
 * trip id, journey params and the basket's current delivery choice into intent extras. onCreate
 * reads the same keys back and adds ElviRiaFragment to the container, so the keys in buildIntent
 * and onCreate must stay identical. Back and toolbar-up produce RESULT_CANCELED, while
 * restoreState finishes with RESULT_OK and a delivery-selected flag.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bindings.TicketDeliveryBinding
import app.di.modules.ElviRiaActivityHolder
import app.fragment.base.BaseActivity
import journey.EditJourneyActions
import logging.Logger2
import app.ticketing.StatefulView
import app.ticketing.ElviRiaFragment
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.firsthulltrains.R

class ElviRiaContainerActivity : BaseActivity(), StatefulView{

    companion object {
        /**
         * Launches through the given fragment so the result comes back to that fragment's
         * onActivityResult with the same requestCode.
         */
        fun start(
            fragment: Fragment,
            seatReservationModel: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams,
            basketData: BasketData,
            requestCode: Int
        ) {

            fragment.startActivityForResult(
                buildIntent(
                    context = fragment.context,
                    seatReservationModel = seatReservationModel,
                    tripId = tripId,
                    journeyParams = journeyParams,
                    basketData = basketData
                ),
                requestCode
            )
        }

        /**
         * The delivery fields are read through a null-safe chain, so a basket without a delivery
         * or without a selected option stores null under those keys, and onCreate then passes
         * those nulls on to the fragment.
         */
        private fun buildIntent(
            context: Context?,
            seatReservationModel: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams?,
            basketData: BasketData
        ): Intent {
            return Intent(context, ElviRiaContainerActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable("seat_reservation_state_model", seatReservationModel)
                    putInt("trip_id", tripId)
                    putParcelable("arg_journey_params", journeyParams)
                    putString("arg_selected_fulfilment_type_name",basketData.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName?.value)
                    putString("arg_selected_collection_location", basketData.basketDelivery?.selectedDeliveryOption?.collectionLocation)
                    putParcelable("arg_itso_smart_card_details", basketData.basketDelivery?.itsoSmartCardDetails)
                }
                putExtras(bundle)
            }
        }
    }

    private lateinit var binding: TicketDeliveryBinding

    override fun inject() {
        App.getInstance().appComponent.elviRiaActivityHolder(
            ElviRiaActivityHolder(this)
        ).inject(this)
    }

    /**
     * Instead of rebuilding the screen, this copies everything in the saved bundle into the result
     * extras, adds arg_delivery_option_selected = true, sets RESULT_OK and finishes the activity.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        val data = Intent().apply {
            savedInstanceState?.let { putExtras(it) }
            putExtra("arg_delivery_option_selected", true)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    @Suppress("ForbiddenVoid")
    override fun onBackPressed() {
        // Setting RESULT_CANCELED before calling super lets the caller tell a back-out apart from
        // a completed selection.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketDeliveryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title and the navigation icon are both tinted white; navigationIcon is nullable,
        // which is why the tint uses a safe call.
        binding.toolbar.setTitleTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.white
            )
        )
        binding.toolbar.navigationIcon?.setTint(
            ContextCompat.getColor(
                applicationContext,
                R.color.white
            )
        )
        // Toolbar up is routed through onBackPressed so it also yields RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val extras = intent.extras
        if (extras != null) {
            val seatReservationModel = extras.getParcelable<SeatReservationStateInfoModel>("seat_reservation_state_model")
            // getInt returns 0 when trip_id is absent, so tripId is never null here, unlike the
            // parcelable and string values.
            val tripId = extras.getInt("trip_id")
            val journeyParams = extras.getParcelable<JourneyParams>("arg_journey_params")
            val selectedFulfilmentTypeName = extras.getString("arg_selected_fulfilment_type_name")
            val selectedCollectionLocation = extras.getString("arg_selected_collection_location")
            val itsoSmartCardDetails = extras.getParcelable<ITSOSmartCardDetails?>("arg_itso_smart_card_details")

            // The fragment is added only when the reservation model and journey params are present
            EditJourneyActions.safeLet(seatReservationModel,tripId,journeyParams) { data, tripId, journeyParams ->
                val it = ElviRiaFragment.newInstance(
                    seatReservationModel = data,
                    tripId = tripId,
                    journeyParams = journeyParams,
                    fulfilmentTypeName = selectedFulfilmentTypeName,
                    collectionLocation = selectedCollectionLocation,
                    itsoSmartCardDetails = itsoSmartCardDetails
                )
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainerView, it)
                    .commit()
            }?.let { return }
        }
        // Reached when extras are missing and also when safeLet yields null, because only a
        // non-null safeLet result returns early above; in that second case the message is logged
        // even though extras existed.
        Logger2.log("Extras were null")
    }

    /**
     * Called through StatefulView to set the action bar title from a string resource id, so
     * stepRes must be a valid string resource.
     */
    override fun showStep(stepRes: Int) {
        supportActionBar?.title = getString(stepRes)

    }
}
