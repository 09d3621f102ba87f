/*
 * Lets the user edit service-search filters, built from a preferences XML shown in an embedded
 * PreferenceFragmentCompat. The presenter is attached in onCreate and detached in onDestroy, and
 * it drives the screen through the SelectServiceFilterView callbacks. showFilterText fills and
 * enables the filter input, onFiltersApplied finishes with RESULT_OK, and onClose finishes with
 * RESULT_CANCELED. Toolbar navigation and taps on the filter input are passed to the presenter,
 * not handled here.
 */
package com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import bindings.SelectServiceFilterBinding
import serviceselectionmodule.SelectServiceFilterActivityHolder
import app.fragment.base.BaseActivity
import providers.ResourceProvider
import serviceselection.SelectServiceFilterPresenter
import serviceselection.SelectServiceFilterView
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.firsthulltrains.R
import javax.inject.Inject

class SelectServiceFilterActivity : BaseActivity(), SelectServiceFilterView {

    @Inject
    internal lateinit var presenter: SelectServiceFilterPresenter

    @Inject
    internal lateinit var preferencesManager: PreferencesManager

    @Inject
    internal lateinit var navigator: ResourceProvider

    private lateinit var binding: SelectServiceFilterBinding

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.content_description_cancel_filters))
        // Cancelling is left to the presenter, which is expected to answer through onClose.
        binding.toolbar.setNavigationOnClickListener {
            presenter.onCancelClicked()
        }
    }

    override fun inject() {
        App.getInstance().appComponent.selectServiceFilterActivityHolder(
            SelectServiceFilterActivityHolder(
                this
            )
        ).inject(this)
    }

    override fun onFiltersApplied() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showFilterText(text: String) {
        binding.filter.input.setText(text)
        binding.filter.input.isEnabled = true
        // A tap on the input applies the filters rather than opening the text for editing.
        binding.filter.input.setOnClickListener {
            presenter.onApplyClicked()
        }
    }

    override fun onClose() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectServiceFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        presenter.attach(this)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.selectServiceFilterPreferences, PreferencesFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    class PreferencesFragment : PreferenceFragmentCompat() {

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Hides the view with id toolbar inside the preference fragment's own layout.
            val v = view.findViewById<View>(R.id.toolbar)
            v.visibility = View.GONE
            setDivider(resources.getDrawable(R.drawable.bg_list_row_divider, null))
        }

        /**
         * Loads the preference hierarchy from XML; rootKey lets the framework show a nested screen
         * of that hierarchy.
         */
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            @Suppress("SpreadOperator")
            setPreferencesFromResource(R.xml.select_service_filter_preferences, rootKey)
        }
    }
}
