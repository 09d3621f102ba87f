/*
 * Shows one demo page whose logo, title, subtitle, main text, button text, toolbar flag and
 * optional layout arrive as intent extras, and reports back to the launching activity or fragment
 * through an activity result. The companion launchers write those extras. onCreate reads them,
 * picks a layout, hands the root view to the injected presentation and asks it to build the demo.
 * The presentation then answers through onDemoDone or onDemoSkipped, which both record in
 * preferences that the matching demo was seen, before finishing with a result. mPresentation and
 * mPreferencesManager are lateinit fields filled by inject, so they must be set before onCreate
 * reaches them.
 */
package com.selridex.demopage.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.fragment.base.BaseActivity
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.firsthulltrains.R
import demopagebinding.ActivityDemoPageBinding
import demopagecontract.DemoPageCallbacks
import demopagedi.DemoPageModule
import demopagepresentation.DemoPresentation
import javax.inject.Inject
import logging.Logger2

/** Activity that will handle the demo page - **/
class DemoPageActivity : BaseActivity(), DemoPageCallbacks {

    // region Variables

    private var showToolbar: Boolean = false
    /**
     * Zero means no previous position was passed, and onDemoDone then returns the launching intent
     * instead of a fresh intent holding both positions.
     */
    private var previousPosition: Int = 0
    /**
     * Stays -1 when no custom layout extra was sent, which makes onCreate inflate the default
     * binding.
     */
    private var layoutResourceId: Int = -1
    private var logoRes: Int = 0
    private var titleRes: Int = 0
    private var subtitleRes: Int = 0
    private var mainTextRes: Int = 0
    /**
     * Becomes -1 when the launcher passed no button text, because readIntentExtras uses -1 as its
     * default, and that value reaches the presentation unchanged.
     */
    private var buttonTextRes: Int = 0

    @Inject
    lateinit var mPresentation: DemoPresentation

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Set only on the default-layout path; with a custom layout it is never assigned, and reading
     * it would throw.
     */
    private lateinit var binding: ActivityDemoPageBinding

    // endregion

    // region companion object

    companion object {

        /** Call to start the demo page the activity to be launched, the position, the logo resource, the title resource, the subtitle resource,
         * the main text resource, the requestCode, and the show toolbar boolean - **/
        fun launch(
            activity: AppCompatActivity,
            position: Int,
            logo: Int,
            title: Int,
            subtitle: Int,
            maintext: Int,
            requestCode: Int,
            show: Boolean?
        ) {
            // Sends no previous position, button text or layout, so a done result from this launch
            // carries the original intent back.
            val intent = Intent(activity, DemoPageActivity::class.java)
            intent.putExtra("position", position)
            // A null show writes no toolbar extra, and readIntentExtras then falls back to false.
            setBundleItems(intent, logo, title, subtitle, maintext, showTools = show)
            activity.startActivityForResult(intent, requestCode)
        }

        /** Call to start the demo page from a fragment, the fragment instance, the position, the logo resource, the title resource, the subtitle resource,
         *the main text resource, the requestCode, buttontext resource, and the tools boolean - **/
        fun launchFromFragment(
            fragment: androidx.fragment.app.Fragment,
            position: Int,
            logo: Int,
            title: Int,
            subtitle: Int,
            maintext: Int,
            requestCode: Int,
            buttonText: Int? = null,
            showTools: Boolean? = null,
            previousPositionArg: Int? = null,
            uniqueIdentifier: Int? = null,
            layoutId: Int? = null
        ) {
            val intent = Intent(fragment.context, DemoPageActivity::class.java)
            intent.putExtra("position", position)
            // Written only when given; a nonzero value here changes what onDemoDone returns.
            previousPositionArg?.let { intent.putExtra("previous_position", it) }
            setBundleItems(intent, logo, title, subtitle, maintext, buttonText, showTools, uniqueIdentifier, layoutId)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Writes the four required resource ids unconditionally and each nullable one only when
         * non-null, so readers must treat a missing key as absent; for example, a null layoutId
         * leaves demo_layout_resource_id unset and onCreate reads -1.
         */
        private fun setBundleItems(
            intent: Intent,
            logo: Int,
            title: Int,
            subtitle: Int,
            maintext: Int,
            buttonText: Int? = null,
            showTools: Boolean? = null,
            uniqueIdentifier: Int? = null,
            isLayoutId: Int? = null
        ) {
            intent.putExtra("demo_logo", logo)
            intent.putExtra("demo_title", title)
            intent.putExtra("demo_subtitle", subtitle)
            intent.putExtra("demo_main_text", maintext)
            uniqueIdentifier?.let { intent.putExtra("trip_id", it) }
            buttonText?.let { intent.putExtra("demo_button_text", it) }
            showTools?.let { intent.putExtra("demo_show_toolbar", it) }
            isLayoutId?.let { intent.putExtra("demo_layout_resource_id", it) }
        }
    }

    // endregion

    // region Dependency injection

    override fun inject() {
        // Builds a subcomponent from the app component with a module holding this activity, then
        // fills the @Inject fields of this instance.
        App.getInstance().appComponent.plus(
            DemoPageModule(
                activityDemoPageInstance = this
            )
        ).inject(this)
    }

    // endregion

    // region Demo callbacks
    /** Called when the demo page is finished, save and tell -**/
    override fun onDemoDone() {
        // Saved before the result branch, so the seen flag is stored whichever result is returned.
        saveDemoStatus()
        // With a previous position, for example previous 2, a new intent carries
        // getCurrentPosition() and 2; otherwise the activity's own launch intent, with all its
        // extras, is returned as the result data.
        if (previousPosition != 0) {
            val intent = Intent()
            intent.putExtra("position", getCurrentPosition())
            intent.putExtra("previous_position", previousPosition)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onDemoSkipped() {
        saveDemoStatus()

        // Still marks the demo as seen, but goes through onBackPressed so the caller gets
        // RESULT_CANCELED rather than RESULT_OK.
        onBackPressed()
    }

    /**
     * Does not call super, so back always ends with RESULT_CANCELED and both positions, even when
     * previousPosition is 0.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position", getCurrentPosition())
        intent.putExtra("previous_position", previousPosition)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    // endregion

    // region Activity Lifecycle override

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Must run before the layout choice below, because layoutResourceId is only set here.
        readIntentExtras()
        // Configure our views.
        val rootView: View
        if (layoutResourceId != -1) {
            // The custom layout is inflated without a parent and becomes the content view
            // directly.
            rootView = layoutInflater.inflate(layoutResourceId, null)
            setContentView(rootView)
        } else {
            binding = ActivityDemoPageBinding.inflate(layoutInflater)
            setContentView(binding.root)
            rootView = binding.root
        }


        // Position extras are read after the content view exists; restorePosition receives the
        // launcher's position, and a missing extras bundle is only logged.
        intent.extras?.let {
            // Getting the current position
            if (it.containsKey("position")) {
                val position = it.getInt("position")
                restorePosition(position)
            }
            // Getting if there was a previous position saved, so that we can know when we are done in this part of
            // the flow and know what to return to
            if (it.containsKey("previous_position")) {
                previousPosition = it.getInt("previous_position")
            }

        } ?: Logger2.log("Bundle was empty")

        // The presentation gets the root view first, then setupDemo receives the values from
        // readIntentExtras; missing extras arrive as 0, or as -1 for the button text.
        mPresentation.onViewCreated(
            rootView,
            savedInstanceState
        )

        // Finally, use our presentation to set up the demo.
        mPresentation.setupDemo(
            logoRes,
            titleRes,
            subtitleRes,
            mainTextRes,
            buttonTextRes,
            showToolbar
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presentation is released after the activity's own onDestroy.
        mPresentation.onDestroy()
    }

    // endregion

    // region Method helpers

    private fun readIntentExtras() {
        // Without an extras bundle the fields keep their initial values; getInt without a default
        // gives 0 for a missing key.
        intent?.let {
            val bundle = intent.extras
            bundle?.let {
                logoRes = bundle.getInt("demo_logo")
                titleRes = bundle.getInt("demo_title")
                subtitleRes = bundle.getInt("demo_subtitle")
                mainTextRes = bundle.getInt("demo_main_text")
                buttonTextRes = bundle.getInt("demo_button_text", -1)
                showToolbar = bundle.getBoolean("demo_show_toolbar", false)
                layoutResourceId = bundle.getInt("demo_layout_resource_id", -1)
            }
        }
    }

    private fun saveDemoStatus() {
        // Chooses the preferences flag from logoRes, and titleRes separates demos that share a
        // logo or match no logo; when no branch or title matches, nothing is saved.
        when (logoRes) {
            R.drawable.travel_card_demo -> {
                mPreferencesManager.setTravelCardDemoViewStatus(true)
            }
            R.drawable.bike_space_demo -> {
                mPreferencesManager.setBikeSpaceDemoViewStatus(true)
            }
            R.drawable.plus_bus_demo -> {
                mPreferencesManager.setCaltaRenDemoViewStatus(true)
            }
            R.drawable.seat_reservation_demo -> {
                // The seat reservation logo serves two demos: the single selection title sets the
                // fares flag, and any other title sets the seat flag.
                if (titleRes == R.string.single_selection_demo_title) {
                    mPreferencesManager.setSingleSelectionFaresDemoViewStatus(true)
                } else {
                    mPreferencesManager.setSeatSelectedDemoViewStatus(true)
                }

            }
            R.drawable.ticket_delivery_demo -> {
                mPreferencesManager.setElviRiaDemoStatus(true)
            }
            R.drawable.ticket_delivery_demo_itso -> {
                mPreferencesManager.setITSOElviRiaDemoStatus(true)
            }
            else -> {
                if (titleRes == R.string.load_ticket_onto_itso_smartcard_demo_title) {
                    mPreferencesManager.setLoadTicketOntoITSOSmartcardDemoStatus(true)
                } else if (titleRes == R.string.google_pay_demo_title) {
                    mPreferencesManager.setWalletDemoStatus(true)
                }
            }
        }
    }

    // endregion
}
