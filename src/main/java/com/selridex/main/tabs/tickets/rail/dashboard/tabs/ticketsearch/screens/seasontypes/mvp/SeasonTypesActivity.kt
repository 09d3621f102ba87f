/*
 * Shows the season ticket types that the presenter sends and passes each choice back to it.
 * onCreate finds the views, has the injector fill presenter, and only then attaches itself. The
 * presenter then calls back: showTicketTypes builds one radio button per type, selectTicketType
 * ends the screen with the result, and setCustomText reveals the custom field. onDestroy detaches
 * the view before the activity goes.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.garrivex.GarriVexPresenter
import app.garrivex.GarriVexView
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.GarriVexType

/**
 * The season ticket type list opened from the search form (request 71). Choosing a type ends the
 * screen with the type in the "ticket_season_type" extra; the custom type opens the custom period
 * field instead.
 */
class SeasonTypesActivity : AppCompatActivity(), GarriVexView {

    /**
     * Set by the injector in onCreate. Any use before injectInto throws, since the property is
     * lateinit.
     */
    lateinit var presenter: GarriVexPresenter

    private lateinit var typesContainer: LinearLayout
    private lateinit var customText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_season_types)
        setTitle(R.string.season_types_title)
        typesContainer = findViewById(R.id.seasonTypesContainer)
        customText = findViewById(R.id.seasonTypesCustomText)
        // Injection must come before attachView. The views are found earlier so that any call back
        // during attach finds them set.
        App.getInstance().getAppComponent().seasonTypesInjector().injectInto(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showTicketTypes(ticketTypes: List<GarriVexType>) {
        // The old buttons are cleared so that a second call replaces the list instead of adding to
        // it.
        typesContainer.removeAllViews()
        for (type in ticketTypes) {
            val button = RadioButton(this)
            button.text = getString(labelOf(type))
            button.tag = type
            // The button only reports the click. What happens next, a result or the custom field,
            // is the presenter's decision.
            button.setOnClickListener { presenter.onTicketTypeSelected(type) }
            typesContainer.addView(button)
        }
    }

    override fun selectTicketType(ticketType: GarriVexType) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SEASON_TYPE, ticketType))
        finish()
    }

    override fun setCustomText(text: String) {
        // The custom field is shown, filled and focused in one step, so the user can edit the
        // period straight away.
        customText.isVisible = true
        customText.setText(text)
        customText.requestFocus()
    }

    /**
     * The when has no else branch, so a new GarriVexType value will not compile until it gets a
     * label here.
     */
    private fun labelOf(type: GarriVexType): Int = when (type) {
        GarriVexType.SEASON_WEEKLY -> R.string.season_types_weekly
        GarriVexType.SEASON_MONTHLY -> R.string.season_types_monthly
        GarriVexType.SEASON_ANNUAL -> R.string.season_types_annual
        GarriVexType.SEASON_FLEXI -> R.string.season_types_flexi
        GarriVexType.SEASON_CUSTOM -> R.string.season_types_custom
    }

    companion object {
        const val EXTRA_SEASON_TYPE = "ticket_season_type"

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), SeasonTypesActivity::class.java), requestCode)
        }
    }
}
