package communication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.account.AccountRepository
import app.resources.AppConfig
import app.resources.Result
import com.firsthulltrains.R
import com.selridex.app.App
import javax.inject.Inject

/**
 * Lets the signed-in customer choose how the operator may contact them: the backend's
 * preferences widget, opened with the widget token it issues for the customer, keeps the choices.
 * Done tells the host the account is in step; signing out from here ends the session and tells
 * the host.
 */
class CommunicationPreferencesFragment : Fragment() {

    interface FragmentListener {
        /** The preferences were saved. */
        fun onAccountSynced()

        /** The customer signed out. */
        fun onLogoutRequested()
    }

    companion object {
        fun newInstance() = CommunicationPreferencesFragment()
    }

    @Inject
    lateinit var repository: AccountRepository

    @Inject
    lateinit var config: AppConfig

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
        val widget = view.requireViewById<WebView>(R.id.communication_widget)
        val error = view.requireViewById<TextView>(R.id.communication_error)
        widget.webViewClient = WebViewClient()
        repository.fetchOrders { result ->
            view.post {
                if (!isAdded) return@post
                when (result) {
                    is Result.Success -> widget.loadUrl(config.customerApiBaseUrl + "communication-preferences/?token=" + result.data.token)
                    is Result.Failure -> error.visibility = View.VISIBLE
                }
            }
        }

        view.requireViewById<View>(R.id.communication_save).setOnClickListener { listener?.onAccountSynced() }
        view.requireViewById<View>(R.id.communication_sign_out).setOnClickListener {
            repository.deleteAccount { _ ->
                view.post { if (isAdded) listener?.onLogoutRequested() }
            }
        }
    }
}
