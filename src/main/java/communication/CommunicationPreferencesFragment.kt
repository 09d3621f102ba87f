package communication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.account.AccountRepository
import com.firsthulltrains.R
import com.selridex.app.App
import javax.inject.Inject

/**
 * Lets the signed-in customer choose how the operator may contact them (email, text message,
 * post). The choices are kept on the device; saving them tells the host the account is in step.
 * Signing out from here logs the customer out and tells the host.
 */
class CommunicationPreferencesFragment : Fragment() {

    interface FragmentListener {
        /** The preferences were saved. */
        fun onAccountSynced()

        /** The customer signed out. */
        fun onLogoutRequested()
    }

    companion object {
        private const val PREFS = "communication_preferences"
        private const val KEY_EMAIL = "email"
        private const val KEY_SMS = "sms"
        private const val KEY_POST = "post"

        fun newInstance() = CommunicationPreferencesFragment()
    }

    @Inject
    lateinit var repository: AccountRepository

    private var listener: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentListener
        App.getInstance().appComponent.myAccountComponent().inject(this)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_communication_preferences, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val email = view.requireViewById<CheckBox>(R.id.communication_email)
        val sms = view.requireViewById<CheckBox>(R.id.communication_sms)
        val post = view.requireViewById<CheckBox>(R.id.communication_post)
        email.isChecked = prefs.getBoolean(KEY_EMAIL, false)
        sms.isChecked = prefs.getBoolean(KEY_SMS, false)
        post.isChecked = prefs.getBoolean(KEY_POST, false)

        view.requireViewById<View>(R.id.communication_save).setOnClickListener {
            prefs.edit()
                .putBoolean(KEY_EMAIL, email.isChecked)
                .putBoolean(KEY_SMS, sms.isChecked)
                .putBoolean(KEY_POST, post.isChecked)
                .apply()
            listener?.onAccountSynced()
        }
        view.requireViewById<View>(R.id.communication_sign_out).setOnClickListener {
            repository.logout { _ ->
                view.post { if (isAdded) listener?.onLogoutRequested() }
            }
        }
    }
}
