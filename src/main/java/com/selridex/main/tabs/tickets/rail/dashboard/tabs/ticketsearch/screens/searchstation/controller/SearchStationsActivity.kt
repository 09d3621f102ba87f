/*
 * Turns the text in the search field into backend station searches and returns the picked station.
 * Every edit, including the prefill set in onCreate, goes through the TextWatcher to search.
 * search cancels the earlier call, skips queries that are too short, and fills results and the
 * list adapter together through showResults. A row click converts that entry to a
 * FirstGroupLocation, and select finishes with it together with the searchType read at start.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.transport.TicketBackendApi
import app.fragment.base.ActivityLauncher
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.LocationSearchResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The station search that the ticket search form opens (requests 10 and 11) through
 * ActivityLauncher.startForResult, with the field it fills ("search_type": origin, destination,
 * via or avoid) and that field's text ("search_text"), which prefills the search. Typing at least
 * [MIN_QUERY_LENGTH] letters searches the backend's stations; picking one ends the screen with
 * RESULT_OK, the same "search_type" and the station as a FirstGroupLocation under
 * "search_location". Back cancels.
 */
class SearchStationsActivity : AppCompatActivity() {

    private lateinit var api: TicketBackendApi
    /**
     * Empty when the extra is missing. titleOf then falls to the origin title, and the empty value
     * is still returned in the result.
     */
    private lateinit var searchType: String
    private lateinit var searchField: EditText
    private lateinit var resultsList: ListView
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView
    /**
     * Mirrors the adapter rows, so a clicked position indexes it.
     */
    private var results: List<LocationSearchResult.Location> = emptyList()
    /**
     * Holds only the latest search. Each new search disposes it first, so an answer to an older
     * query never reaches the list.
     */
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_stations)
        api = App.getInstance().getAppComponent().ticketBackendApi()
        searchType = intent.getStringExtra(ActivityLauncher.EXTRA_SEARCH_TYPE) ?: ""
        searchField = findViewById(R.id.searchStationsField)
        resultsList = findViewById(R.id.searchStationsList)
        progress = findViewById(R.id.searchStationsProgress)
        message = findViewById(R.id.searchStationsMessage)

        val title = getString(titleOf(searchType))
        setTitle(title)
        findViewById<TextView>(R.id.searchStationsTitle).text = title
        resultsList.setOnItemClickListener { _, _, position, _ ->
            select(results[position].toFirstGroupLocation())
        }
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs on every edit, so each keystroke starts a new search.
            override fun afterTextChanged(s: Editable?) = search(s?.toString().orEmpty())
        })
        // The watcher is added before this setText, so a prefilled text of at least two letters
        // starts a search at once.
        searchField.setText(intent.getStringExtra(ActivityLauncher.EXTRA_SEARCH_TEXT).orEmpty())
        // Selects the prefilled text so that the first typed letter replaces it.
        searchField.selectAll()
        searchField.requestFocus()
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }

    /** Searches the stations for the text, dropping the answer of any earlier search. */
    private fun search(text: String) {
        // Disposing comes before the length check, so shortening the text to one letter also
        // cancels a search still running.
        request?.dispose()
        val query = text.trim()
        // The check uses the trimmed text. " a " trims to "a", length 1, so the list is cleared,
        // no message or spinner shows, and no call is made.
        if (query.length < MIN_QUERY_LENGTH) {
            showResults(emptyList())
            message.visibility = View.GONE
            progress.visibility = View.GONE
            return
        }
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
        request = api.searchLocations(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                progress.visibility = View.GONE
                if (result.isSuccessful) {
                    // Only stations with a non-empty name and at least one of nlc or crs stay. A
                    // named result whose nlc and crs are both null is dropped.
                    val found = result.data.filter { !it.name.isNullOrEmpty() && (it.nlc ?: it.crs) != null }
                    showResults(found)
                    if (found.isEmpty()) showMessage(getString(R.string.search_stations_no_results))
                } else {
                    // The list is cleared on failure so that rows from an earlier query cannot be
                    // picked.
                    showResults(emptyList())
                    showMessage(result.userFriendlyErrors.firstOrNull()?.errorDesc
                        ?: getString(R.string.server_error_generic))
                }
            }, {
                progress.visibility = View.GONE
                showResults(emptyList())
                showMessage(getString(R.string.server_error_generic))
            })
    }

    private fun showResults(found: List<LocationSearchResult.Location>) {
        results = found
        resultsList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, found.map { it.name })
    }

    private fun showMessage(text: String) {
        message.text = text
        message.visibility = View.VISIBLE
    }

    private fun select(location: FirstGroupLocation) {
        // The searchType is sent back so the caller knows which field the station fills.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_SEARCH_TYPE, searchType)
            .putExtra(EXTRA_SEARCH_LOCATION, location))
        finish()
    }

    /**
     * Any other value, including "origin" and an empty string, gets the origin title.
     */
    private fun titleOf(type: String): Int = when (type) {
        "destination" -> R.string.search_stations_title_destination
        "via" -> R.string.search_stations_title_via
        "avoid" -> R.string.search_stations_title_avoid
        else -> R.string.search_stations_title_origin
    }

    companion object {
        /**
         * Same key as ActivityLauncher's, so the caller can read the type back with its own
         * constant.
         */
        const val EXTRA_SEARCH_TYPE = ActivityLauncher.EXTRA_SEARCH_TYPE
        const val EXTRA_SEARCH_LOCATION = "search_location"
        /** The fewest letters that are searched for. */
        const val MIN_QUERY_LENGTH = 2
    }
}
