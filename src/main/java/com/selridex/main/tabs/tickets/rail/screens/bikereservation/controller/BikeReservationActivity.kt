/*
 * Screen where the user picks bike spaces for a rail trip. start() puts the trip id, bike counts
 * and return flag into the Intent, and puts the selected reservation ids in the static
 * BikeReservationConfig.selectedItems; onCreate reads both and asks the presentation to load bike
 * spaces. Each count change through updateBikeCounts sends a reservation request, either over the
 * network contract or as mocked data, and showReservation hands the result to the presentation.
 * showChildMenuItem ends the screen with RESULT_OK and basket messages, while the close and home
 * actions end it with RESULT_CANCELED. onStop clears the static selection only once the activity
 * is finishing.
 */
package com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller

import flavour.FlavourProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ActivityBikeReservationBinding
import app.di.providers.BikeReservationModule
import app.fragment.base.BaseActivity
import app.reserveseats.ReserveSeatsContract
import com.selridex.app.App
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.screens.bikereservation.adapter.model.BikeReservationChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.net.models.UserFriendlyException
import com.firsthulltrains.R
import bikeservice.BikeReservationAnalytics
import logging.Logger
import menu.AppScope
import menu.ParentMenuItem
import menu.ScopeWrapper
import bikepresentation.BikeReservationPresentation
import rail.bikereservation.BikeReservationConfig
import rail.bikereservation.BikeReservationView
import utils.MockReservationFactory
import utils.NetworkHelper
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.min

class BikeReservationActivity : BaseActivity(), BikeReservationView {

    /**
     * Stays 0 unless the launching Intent carries EXTRA_TRIP_ID.
     */
    private var tripId = 0

    /**
     * When true, reservation requests skip the network and show a MockReservationFactory result
     * after 3 seconds.
     */
    private var useMockedData: Boolean = false
    private val mockedMode: Boolean = true
    private var isReturn: Boolean = false
    /**
     * Capped at 2 when the bike link flavour is enabled and left uncapped otherwise; see onCreate.
     */
    private var availableBikeCount: Int = 0
    private var bikeCount: Int = 0
    /**
     * Captured from BikeReservationConfig in onCreate and sent as selectedReservationsIds with
     * every reservation request.
     */
    private var items: ArrayList<String>? = null
    @Inject
    lateinit var mPresentation: BikeReservationPresentation
    @Inject
    lateinit var mNetworkManager: ReserveSeatsContract

    @Inject
    lateinit var mBikeReservationAnalytics: BikeReservationAnalytics
    @Inject
    lateinit var mPreferencesManager: PreferencesManager
    @Inject
    lateinit var mFlavourProvider: FlavourProvider

    private lateinit var binding: ActivityBikeReservationBinding

    override fun injectDependencies() {
        App.getInstance().appComponent.plus(BikeReservationModule(this)).inject(this)
    }

    /**
     * Launches the demo page only while the preference flag is false; otherwise it just logs.
     */
    private fun showBikeSpaceDemo() {
        if (mPreferencesManager.isBikeSpaceDemoViewed) {
            Logger.log("No Demo for BikeReservation required.")
        } else {
            DemoPageActivity.launch(
                this,
                getLaunchSource(),
                R.drawable.bike_space_demo,
                R.string.bike_space_demo_title,
                R.string.bike_space_demo_mid_title,
                R.string.bike_space_demo_body,
                242,
                true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The demo is started before this activity's own layout is built, so this screen is still
        // set up underneath it.
        showBikeSpaceDemo()

        binding = ActivityBikeReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presentation must be initialized before requestBikeSpaces at the end of onCreate
        // calls loadBikeSpaces on it.
        mPresentation.initialize(binding.root, savedInstanceState, this)

        with(binding.toolbar) {
            setTitle(R.string.seats_and_extras_bike_space_reservation_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { cancelReservation() }
            setSupportActionBar(this)
        }

        if (mFlavourProvider.isBikeLinkEnabled()) {
            val localText = binding.linkText.text
            val textWithIcon = SpannableString(localText)
            val icon = resources.getDrawable(R.drawable.ic_external_link)
            icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            icon.setTint(resources.getColor(R.color.design_default_color_secondary_variant))
            val ivs = ImageSpan(icon)
            // The span covers only the last character, so that character is drawn as the
            // external-link icon; the text must be non-empty or the start index becomes -1.
            textWithIcon.setSpan(ivs, textWithIcon.length - 1, textWithIcon.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.linkText.setText(textWithIcon)
            // At most two bike spaces can be selected here
            availableBikeCount = min(intent.getIntExtra(EXTRA_AVAILABLE_BIKE_COUNT, 0), 2)
        } else {
            binding.linkText.setVisibility(View.GONE)
            binding.linkView.setVisibility(View.GONE)
            // No cap in this branch, so an extra of 5 stays 5, while the branch above turns it
            // into 2.
            availableBikeCount = intent.getIntExtra(EXTRA_AVAILABLE_BIKE_COUNT, 0)
        }

        bikeCount = intent.getIntExtra(EXTRA_BIKE_COUNT, 0)
        isReturn = intent.getBooleanExtra(EXTRA_IS_RETURN, false)
        // Reads the static value that start() set just before launching.
        items = BikeReservationConfig.selectedItems

        // tripId is overwritten only when the extra is present; otherwise it keeps its default of
        // 0.
        if (intent != null && intent.hasExtra(EXTRA_TRIP_ID)) {
            val extras = intent.extras
            extras?.let {
                tripId = extras.getInt(EXTRA_TRIP_ID)
            }
        }

        requestBikeSpaces()
    }

    fun requestBikeSpaces() {
        mPresentation.loadBikeSpaces(this, bikeCount, availableBikeCount)
    }

    /**
     * Returning true with no items inflated shows an empty options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Toolbar home behaves like cancelReservation, giving RESULT_CANCELED, and the event is still
     * passed to super after finish().
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            setResult(RESULT_CANCELED, getResultIntent())
            mPresentation.close()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showBikesAvailabilityMessage(error: String) {
        mPresentation.showMessage(error)
    }

    /**
     * The error is passed to the presentation first and then to the base activity's handleError.
     */
    override fun showServiceError(error: UserFriendlyException) {
        mPresentation.showServiceError(error)
        handleError(error)
    }

    /**
     * Each change is tracked in analytics and sent straight away as a reservation request, always
     * with bikeReservationFlowAvailable set to true.
     */
    override fun updateBikeCounts(isSelected: Boolean, selectedBikeSpaceCount: Int, availableSpaceCount: Int) {
        mBikeReservationAnalytics.trackBikeCountChanged()
        requestReservation(items, isSelected, isReturn, true, selectedBikeSpaceCount, availableSpaceCount)
    }

    /**
     * The result Intent carries the basket messages under ARG_BASKET_MESSAGE with RESULT_OK before
     * the presentation is closed.
     */
    override fun showChildMenuItem(childMenuItem: BikeReservationChildMenuItem, parentItems: List<ParentMenuItem>, messages: BasketMessages?) {
        val resultIntent = getResultIntent()
        resultIntent.putExtra(ARG_BASKET_MESSAGE, messages)
        setResult(Activity.RESULT_OK, resultIntent)
        mPresentation.close()
        finish()
    }

    override fun showEmptyState() {
        NetworkHelper.show(window.decorView.getRootView(), this);
    }


    /**
     * The items parameter hides the field of the same name, and callers pass the field in.
     */
    private fun requestReservation(items: ArrayList<String>?, isSelected: Boolean, isReturn: Boolean, bikeReservationFlowAvailable: Boolean, selectedBikeSpaceCount: Int, availableSpaceCount: Int) {
        if (useMockedData) {
            // The no-argument Handler posts to the looper of the calling thread, which is the main
            // thread when this is reached from the UI.
            Handler().postDelayed({ showMockedReservation() }, 3000)
        } else {
            mNetworkManager.makeReservation(
                tripId,
                MakeReservationRequest(
                    isSelected = isSelected,
                    isReturnTrip = isReturn,
                    selectedBikeSpaceCount = selectedBikeSpaceCount,
                    availableBikeSpaceCount = availableSpaceCount,
                    bikeReservationFlowAvailable = bikeReservationFlowAvailable,
                    selectedReservationsIds = items
                )
            )
        }
    }

    private fun showMockedReservation() {
        showReservation(MockReservationFactory.create(this, mockedMode))
    }

    override fun showReservation(makeReservationData: MakeReservationData) {
        mPresentation.showReservation(makeReservationData)
    }

    /**
     * Used by the toolbar navigation icon and reports RESULT_CANCELED along with the standard
     * result Intent.
     */
    private fun cancelReservation() {
        setResult(RESULT_CANCELED, getResultIntent())
        mPresentation.close()
        finish()
    }

    override fun onResume() {
        super.onResume()
        mBikeReservationAnalytics.trackScreenShown()
    }

    override fun onStop() {
        super.onStop()
        // During configuration changes or while the app is in the background, isFinishing is
        // false, so the shared selection survives for the recreated activity.
        if (isFinishing) {
            BikeReservationConfig.selectedItems = null
        }
    }

    companion object {

        private const val EXTRA_TRIP_ID = "trip_id"
        private const val EXTRA_BIKE_COUNT = "bike_count"
        private const val EXTRA_AVAILABLE_BIKE_COUNT = "available_bike_count"
        private const val EXTRA_IS_RETURN = "is_return"
        private const val ARG_BASKET_MESSAGE = "arg_basket_message"

        /**
         * Missing availableBikeSpaces or journey data are stored as 0, and a missing basketDetails
         * stores a null return flag, which getBooleanExtra reads back as false.
         */
        fun start(target: Fragment, requestCode: Int, tripId: Int, basketData: BasketData, ticketReservationData: TicketAndReservationData) {
            val intent = Intent(target.context, BikeReservationActivity::class.java)
            val journey: Journey? = basketData.basketDetails?.journey

            intent.putExtra(EXTRA_TRIP_ID, tripId)
            intent.putExtra(EXTRA_AVAILABLE_BIKE_COUNT, ticketReservationData.availableBikeSpaces ?: 0)
            intent.putExtra(EXTRA_BIKE_COUNT, journey?.reservedBikeSpaceCount ?: 0)
            intent.putExtra(EXTRA_IS_RETURN, basketData.basketDetails?.isReturn)
            // Static hand-off of the current scope's selection, cleared again in onStop once the
            // activity finishes.
            BikeReservationConfig.selectedItems = ScopeWrapper.wrap(AppScope.current())

            // The outcome reaches the fragment's onActivityResult with this requestCode.
            target.startActivityForResult(intent, requestCode)
        }
    }
}
