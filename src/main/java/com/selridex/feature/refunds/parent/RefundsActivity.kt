/*
 * Hosts the refund flow: launch packs optional trip details into the intent, and onCreate clears
 * the post-sales repository, fills refundRequest from those extras and starts a booking load. It
 * then builds a navigation graph whose start screen depends on the refundable flag and
 * refundRequest. Child fragments reach the host by casting, take activityCallback for their
 * injection, and report back through onSuccess or closeActivity. Both finish the activity with a
 * result for the caller.
 */
package com.selridex.feature.refunds.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import app.fragment.base.BaseActivity
import app.binding.RefundsBinding
import callback.ActivityCallback
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import flavour.FlavourProvider
import javax.inject.Inject
import postsales.PostSalesRepository
import refundflow.RefundRequest

class RefundsActivity : BaseActivity(),
        RefundsView {
    companion object Launcher {

        /**
         * Each nullable argument is stored only when non-null, so onCreate sees both
         * bookingReference and tripId only if the caller passed both; isReturning is always false
         * here.
         */
        fun launch(activity: Activity, isRefundable: Boolean, ticketId: String?, tripId: Int?, bookingReference: String?) {
            val intent = Intent(activity, RefundsActivity::class.java)
            intent.putExtra("isRefundable", isRefundable)
            ticketId?.let { intent.putExtra("ticketId", it) }
            bookingReference?.let { intent.putExtra("bookingReference", it) }
            tripId?.let { intent.putExtra("tripId", it) }
            intent.putExtra("isReturning", false)
            // 402 is the request code the caller receives the refund result with
            activity.startActivityForResult(intent, 402)
        }
    }

    private var binding: RefundsBinding? = null
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    /**
     * Filled in onCreate from the launch extras, and read by createGraph to pick the start
     * destination.
     */
    val refundRequest = RefundRequest()

    /**
     * RefundConfirmationFragment reads this field when it builds its own injection component.
     */
    val activityCallback = ActivityCallback(this)

    @Inject
    lateinit var postSalesRepository: PostSalesRepository

    @Inject
    lateinit var flavourProvider: FlavourProvider

    override fun injectDependencies() {
        App.getInstance().appComponent.plus(activityCallback).inject(this)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.progressOverlay?.root?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun closeActivity(closeActivity: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("close_activity", closeActivity)
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RefundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        this.binding = binding

        // Runs before loadBooking below, so whatever reset clears is cleared before this flow's
        // booking load, not after it.
        postSalesRepository.reset()

        intent.extras?.let { args ->
            if (flavourProvider.isTicketRefundFlow()) {
                refundRequest.setTicketId(args.getString("ticketId"))
            }
            // launch never stores a null for either key, so when both keys exist the !! below sees
            // a non-null string.
            if (args.containsKey("bookingReference") && args.containsKey("tripId")) {
                refundRequest.setBookingReference(args.getString("bookingReference"))
                postSalesRepository.loadBooking(refundRequest, args.getString("bookingReference")!!, args.getInt("tripId"))
            }
        }
        // Must come after refundRequest is filled, because createGraph checks isSeason and
        // isPeriod on it.
        setupNavigation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cancel_refund -> {
                val fragment = getCurrentFragment()
                // Only in the ticket refund flow does the summary screen handle cancel itself; in
                // every other case the whole activity closes with RESULT_CANCELED.
                if (fragment is RefundSummaryFragment && flavourProvider.isTicketRefundFlow()) {
                    fragment.goBack()
                    return true
                } else {
                    closeActivity()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Takes the nav host's first child fragment as the screen now shown, and expects that list to
     * have at least one entry.
     */
    private fun getCurrentFragment() : Fragment {
        val navController =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return navController.childFragmentManager.fragments[0]
    }

    private fun setupNavigation() {
        val mNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = mNavHostFragment.navController

        // The graph, and the extras as start arguments, are set only when the activity was started
        // with extras.
        intent.extras?.let { args ->
            navController.setGraph(createGraph(navController, args), args)
        }

        // GalreNo and RefundConfirmation are top-level, so no Up arrow shows on them.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(R.id.GalreNo, R.id.RefundConfirmation)
        ).setDrawerLayout(null)
            .setFallbackOnNavigateUpListener { false }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun createGraph(controller: NavController, args: Bundle): NavGraph {
        val graph = controller.navInflater.inflate(R.navigation.refunds_navigation)
        // Not refundable goes to GalreNo. Otherwise a season ticket goes to
        // RefundSeasonOptions, the ticket flow or a period ticket goes to GarveRix, and
        // anything else goes to RefundSelvoDor.
        val startDestination = when (args.getBoolean("isRefundable")) {
            true -> {
                when {
                    // Season is tested first, so a season ticket in the ticket refund flow still
                    // starts at RefundSeasonOptions rather than GarveRix.
                    refundRequest.isSeason() -> R.id.RefundSeasonOptions
                    flavourProvider.isTicketRefundFlow() || refundRequest.isPeriod() -> R.id.GarveRix
                    else -> R.id.RefundSelvoDor
                }
            }
            else -> R.id.GalreNo
        }
        graph.setStartDestination(startDestination)
        return graph
    }

    /**
     * When the controller cannot go up, for example at a top-level screen, the activity finishes
     * and the press still counts as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(
            navController, appBarConfiguration
        ) || finish().let { true }
    }

    /**
     * Reached from RefundConfirmationFragment.onDone; returns RESULT_OK without a data intent.
     */
    override fun onSuccess() {
        setResult(Activity.RESULT_OK);
        finish()
    }

    /**
     * Turns the resource id into text so the title is always set through the String overload.
     */
    override fun setTitle(titleId: Int) {
       setTitle(getString(titleId))
    }
}
