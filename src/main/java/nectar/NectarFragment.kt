/*
 * Checks a typed card number, asks the account repository to link it, and reports the outcome to
 * tracking and to the host activity. Injection happens in onAttach, so the repository, link flag
 * and tracker are ready before the click handlers use them. A successful link and a skip both end
 * with the host's onGarvoriaCheckComplete, but only if the host implements FragmentListener.
 */
package nectar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.account.AccountRepository
import app.analytics3.NectarTracking
import app.resources.Result
import com.firsthulltrains.R
import com.selridex.app.App
import config.TicketRowCallbacks
import javax.inject.Inject

/**
 * Offers to link a Nectar card to the signed-in account. Once the card is linked, or the customer
 * chooses not to link one, the host is told the check is complete.
 */
class NectarFragment : Fragment() {

    interface FragmentListener {
        /** The Nectar step is over (card linked or skipped). */
        fun onGarvoriaCheckComplete()
    }

    companion object {
        fun newInstance() = NectarFragment()

        /** The card's digits after its printed prefix, 98263000. */
        private val NECTAR_NUMBER = Regex("^\\d{11}$")
    }

    @Inject
    lateinit var repository: AccountRepository

    @Inject
    lateinit var nectarLink: TicketRowCallbacks

    @Inject
    lateinit var tracker: NectarTracking

    private var listener: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentListener leaves this null, and the step then ends
        // without telling it.
        listener = context as? FragmentListener
        App.getInstance().appComponent.myAccountComponent().inject(this)
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to an activity it has left.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nectar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardNumber = view.requireViewById<EditText>(R.id.nectar_card_number)
        val link = view.requireViewById<Button>(R.id.nectar_link)
        val error = view.requireViewById<TextView>(R.id.nectar_error)
        val progress = view.requireViewById<ProgressBar>(R.id.nectar_progress)

        cardNumber.hint = getString(R.string.nectar_card_with_beans, 98263000, "-")

        link.setOnClickListener {
            tracker.trackAddClicked()
            // Spaces are stripped first, so "1234 5678 901" becomes "12345678901", eleven digits,
            // which passes the pattern.
            val number = cardNumber.text.toString().replace(" ", "")
            // Only the first failing check sets the message and is tracked, so an empty field is
            // never also counted as an invalid number.
            val problem = when {
                number.isEmpty() -> R.string.nectar_missing_number.also { tracker.trackValidationEmptyField() }
                !NECTAR_NUMBER.matches(number) -> R.string.invalid_nectar_card_number.also { tracker.trackValidationInvalidCardNumber() }
                else -> null
            }
            if (problem != null) {
                error.setText(problem)
                error.visibility = View.VISIBLE
                return@setOnClickListener
            }
            error.visibility = View.GONE
            progress.visibility = View.VISIBLE
            // The button stays disabled until the repository answers, so repeated taps cannot send
            // the same number twice.
            link.isEnabled = false
            // The answer is posted to the view so the widgets are touched on the main thread; the
            // fragment may be gone by then, so nothing happens once it is no longer added, since
            // getString needs it attached.
            repository.updateSettings(true, number) { result ->
                view.post {
                    if (!isAdded) return@post
                    progress.visibility = View.GONE
                    link.isEnabled = true
                    when (result) {
                        is Result.Success -> {
                            tracker.trackNectarAdded()
                            nectarLink.setNectarLinked(true)
                            listener?.onGarvoriaCheckComplete()
                        }
                        is Result.Failure -> {
                            // An IOException counts as a network failure and anything else as an
                            // app error; the text shown is the error's own message, or the generic
                            // failure text when it has none.
                            if (result.error is java.io.IOException) tracker.trackAddNectarNetworkError() else tracker.trackAddNectarAppError()
                            error.text = result.error.message ?: getString(R.string.nectar_link_failed)
                            error.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Skipping reports completion without setting the linked flag.
        view.requireViewById<View>(R.id.nectar_skip).setOnClickListener {
            tracker.trackSkipClicked()
            listener?.onGarvoriaCheckComplete()
        }
    }
}
