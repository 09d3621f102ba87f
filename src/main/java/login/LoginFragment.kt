/*
 * Sign-in screen. onAttach takes the host activity as its FragmentListener and injects the account
 * repository. onViewCreated wires the form: a sign-in with both fields filled calls
 * repository.login while a progress bar shows and the button is disabled. The result is handled on
 * the UI thread: success goes to the host, while failure shows the error and a retry button that
 * asks the host to refresh. The host can then call refresh() to clear the error, the retry button
 * and the password. If the host does not implement the listener, every host callback is dropped.
 */
package login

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
import app.resources.Result
import com.firsthulltrains.R
import com.selridex.app.App
import javax.inject.Inject

/**
 * The sign-in screen: email and password, checked by the account repository. A successful sign-in,
 * a cancel, a request to register and a request to start over go to the host.
 */
class LoginFragment : Fragment() {

    /**
     * onAttach reads the listener from the attaching context, so only the host activity can supply
     * it, not a parent fragment.
     */
    interface FragmentListener {
        /** The customer signed in. */
        fun onSuccess()

        /** The customer closed the screen without signing in. */
        fun onCancelled()

        /** The customer wants to create an account. */
        fun openRegistration()

        /** The customer wants the sign-in screen shown afresh after a failed attempt. */
        fun onRefreshRequested()
    }

    companion object {
        fun newInstance() = LoginFragment()
    }

    /**
     * Filled by injection in onAttach, before onViewCreated uses it. Reading it earlier throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var repository: AccountRepository

    private var listener: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null instead of throwing.
        listener = context as? FragmentListener
        App.getInstance().appComponent.myAccountComponent().inject(this)
    }

    override fun onDetach() {
        // Cleared so that a detached fragment holds no reference to the activity. Any later
        // callback through the null-safe call then does nothing.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks the id, so the layout must have every view
        // named here.
        val email = view.requireViewById<EditText>(R.id.login_email)
        val password = view.requireViewById<EditText>(R.id.login_password)
        val signIn = view.requireViewById<Button>(R.id.login_sign_in)
        val error = view.requireViewById<TextView>(R.id.login_error)
        val retry = view.requireViewById<Button>(R.id.login_retry)
        val progress = view.requireViewById<ProgressBar>(R.id.login_progress)

        signIn.setOnClickListener {
            // The email is trimmed but the password is not, so a password of only spaces passes
            // the empty check.
            val emailText = email.text.toString().trim()
            val passwordText = password.text.toString()
            if (emailText.isEmpty() || passwordText.isEmpty()) {
                error.setText(R.string.login_missing_details)
                error.visibility = View.VISIBLE
                return@setOnClickListener
            }
            error.visibility = View.GONE
            retry.visibility = View.GONE
            progress.visibility = View.VISIBLE
            // Disabled so that a second sign-in cannot start while one is pending. Both results
            // enable it again.
            signIn.isEnabled = false
            repository.login(emailText, passwordText) { result ->
                view.post {
                    // The fragment may have been removed while the request ran. Skipping the
                    // update then avoids getString and view changes on a detached fragment.
                    if (!isAdded) return@post
                    progress.visibility = View.GONE
                    signIn.isEnabled = true
                    when (result) {
                        is Result.Success -> listener?.onSuccess()
                        is Result.Failure -> {
                            // Shows the failure's own message, or the generic sign-in failure text
                            // when that message is null.
                            error.text = result.error.message ?: getString(R.string.login_failed)
                            error.visibility = View.VISIBLE
                            retry.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        retry.setOnClickListener { listener?.onRefreshRequested() }
        view.requireViewById<View>(R.id.login_register).setOnClickListener { listener?.openRegistration() }
        view.requireViewById<View>(R.id.login_cancel).setOnClickListener { listener?.onCancelled() }
    }

    /** Shows the form afresh: no error or retry, an empty password. */
    fun refresh() {
        // Does nothing before the view exists or after it is destroyed.
        val view = view ?: return
        view.requireViewById<View>(R.id.login_error).visibility = View.GONE
        view.requireViewById<View>(R.id.login_retry).visibility = View.GONE
        // Setting the text to null empties the password field. The email stays as typed.
        view.requireViewById<EditText>(R.id.login_password).text = null
    }
}
