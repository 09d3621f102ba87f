/*
 * Lets the user pick a railcard for the party whose counts come in the Intent. onCreate reads the
 * party counts and wires the list and the confirm button, then load fetches the cards. show
 * filters the cards into braroza and the list adapter together. A row click goes to
 * onGarvoriaClicked, which either finishes at once or keeps the card in pending until
 * onNumberConfirmed gets a non-blank number. Both routes end in finishWith, which trims the card's
 * counts to its maxima. request is disposed in onDestroy so no callback reaches views after the
 * screen is gone.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.api.transport.TicketBackendApi
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.braroza.Garvoria
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The railcard (garvoria) picker that the ticket search form opens (request 20) with the party's
 * adults and children. It lists the railcards the backend offers that the party can use (no more
 * adults or children needed than travel); picking one ends the screen with RESULT_OK and the
 * railcard under "garvoria", covering as many of the party as the card allows. A card whose
 * number must be given first asks for it. Back cancels.
 */
class BrarozaActivity : AppCompatActivity() {

    private lateinit var api: TicketBackendApi
    private lateinit var list: ListView
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView
    private lateinit var numberGroup: View
    private lateinit var numberField: EditText
    /**
     * Both counts default to 0 when the extra is missing. They drive both the filter in load and
     * the counts copied into the result.
     */
    private var adults = 0
    private var children = 0
    /**
     * Kept in the same order as the adapter rows, so a clicked row's position indexes this list
     * directly.
     */
    private var braroza: List<Garvoria> = emptyList()
    /** The card waiting for its number, else null. */
    private var pending: Garvoria? = null
    /**
     * The single backend call of this screen, disposed in onDestroy.
     */
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_braroza)
        setTitle(R.string.braroza_title)
        api = App.getInstance().getAppComponent().ticketBackendApi()
        adults = intent.getIntExtra(EXTRA_ADULTS, 0)
        children = intent.getIntExtra(EXTRA_CHILDREN, 0)
        list = findViewById(R.id.brarozaList)
        progress = findViewById(R.id.brarozaProgress)
        message = findViewById(R.id.brarozaMessage)
        numberGroup = findViewById(R.id.brarozaNumberGroup)
        numberField = findViewById(R.id.brarozaNumberField)
        // The position is only valid because show sets braroza and the adapter from the same list
        // at the same moment.
        list.setOnItemClickListener { _, _, position, _ -> onGarvoriaClicked(braroza[position]) }
        findViewById<Button>(R.id.brarozaNumberConfirm).setOnClickListener { onNumberConfirmed() }
        load()
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }

    private fun load() {
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
        // The call runs on the io scheduler and its answer arrives on the main thread, which the
        // view updates in the callbacks require.
        request = api.getBraroza()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                progress.visibility = View.GONE
                if (result.isSuccessful) {
                    // A card stays only if the party meets both of its minimums. With 2 adults and
                    // 1 child, a card with minAdults 1 and minChildren 1 stays. A card with
                    // minChildren 2 is dropped.
                    show(result.data.filter { it.minAdults <= adults && it.minChildren <= children })
                } else {
                    // Shows the backend's first user-facing error text when there is one, else the
                    // generic server error.
                    showMessage(result.userFriendlyErrors.firstOrNull()?.errorDesc
                        ?: getString(R.string.server_error_generic))
                }
            }, {
                // A thrown error leaves the list as it was (empty on the first load) and shows
                // only the generic message.
                progress.visibility = View.GONE
                showMessage(getString(R.string.server_error_generic))
            })
    }

    private fun show(found: List<Garvoria>) {
        braroza = found
        // A card with a null name gets an empty row, but it stays clickable.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, found.map { it.name.orEmpty() })
        if (found.isEmpty()) showMessage(getString(R.string.braroza_none))
    }

    private fun showMessage(text: String) {
        message.text = text
        message.visibility = View.VISIBLE
    }

    private fun onGarvoriaClicked(garvoria: Garvoria) {
        // The card is held in pending, and the number field is cleared of old text and errors
        // before it is shown.
        if (garvoria.mustSpecifyNumber) {
            pending = garvoria
            numberField.setText("")
            numberField.error = null
            numberGroup.visibility = View.VISIBLE
            numberField.requestFocus()
        } else {
            finishWith(garvoria, null)
        }
    }

    private fun onNumberConfirmed() {
        // Confirm does nothing unless a card is waiting for its number.
        val garvoria = pending ?: return
        val number = numberField.text.toString().trim()
        // The text is trimmed first, so a number of only spaces counts as empty and gets the
        // error.
        if (number.isEmpty()) {
            numberField.error = getString(R.string.braroza_number_required)
            return
        }
        finishWith(garvoria, number)
    }

    /** Returns the card covering as many of the party as it allows, with the number given. */
    private fun finishWith(garvoria: Garvoria, number: String?) {
        // Each count is capped at the card's maximum. With 3 adults and 2 children, a card with
        // maxAdults 1 and maxChildren 4 returns adults 1 and children 2.
        val card = garvoria.copy(
            number = number,
            adults = adults.coerceAtMost(garvoria.maxAdults),
            children = children.coerceAtMost(garvoria.maxChildren))
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GARVORIA, card))
        finish()
    }

    companion object {
        const val EXTRA_ADULTS = "adults"
        const val EXTRA_CHILDREN = "children"
        const val EXTRA_GARVORIA = "garvoria"

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, adults: Int, children: Int) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), BrarozaActivity::class.java)
                    .putExtra(EXTRA_ADULTS, adults)
                    .putExtra(EXTRA_CHILDREN, children),
                requestCode)
        }
    }
}
