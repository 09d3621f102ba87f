package marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.firsthulltrains.R

/**
 * The newsletter opt-in of a form that collects the customer's details, and where the consent
 * was given (its Source). The form forwards the name and email as they are typed: the tick box
 * addresses the customer by first name and can be ticked only once there is an email address.
 */
class RegistrationState : Fragment() {

    /** Where the customer gave (or refused) their marketing consent. */
    enum class Source {
        REGISTER,
        ACCOUNT
    }

    companion object {
        private const val ARG_SOURCE = "source"
        private const val STATE_OPT_IN = "opt_in"
        private const val STATE_FIRST_NAME = "first_name"
        private const val STATE_LAST_NAME = "last_name"
        private const val STATE_EMAIL = "email"

        @JvmStatic
        fun get(source: Source): RegistrationState = RegistrationState().apply {
            arguments = Bundle().apply { putString(ARG_SOURCE, source.name) }
        }
    }

    private var optIn = false
    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var checkBox: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            optIn = it.getBoolean(STATE_OPT_IN)
            firstName = it.getString(STATE_FIRST_NAME, "")
            lastName = it.getString(STATE_LAST_NAME, "")
            email = it.getString(STATE_EMAIL, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val box = CheckBox(inflater.context)
        box.isChecked = optIn
        box.setOnCheckedChangeListener { _, checked -> optIn = checked }
        checkBox = box
        update()
        return box
    }

    override fun onDestroyView() {
        checkBox = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_OPT_IN, optIn)
        outState.putString(STATE_FIRST_NAME, firstName)
        outState.putString(STATE_LAST_NAME, lastName)
        outState.putString(STATE_EMAIL, email)
    }

    fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName.trim()
        update()
    }

    fun onLastNameChanged(lastName: String) {
        this.lastName = lastName.trim()
    }

    fun onEmailChanged(email: String) {
        this.email = email.trim()
        update()
    }

    /** The source's name, e.g. "REGISTER". */
    fun getPreferenceSource(): String = arguments?.getString(ARG_SOURCE) ?: Source.REGISTER.name

    /** Whether the customer ticked the opt-in (never without an email address). */
    fun isNewsletterOptIn(): Boolean = optIn && email.isNotEmpty()

    private fun update() {
        val box = checkBox ?: return
        box.text = if (firstName.isEmpty()) getString(R.string.registration_newsletter_opt_in)
        else getString(R.string.registration_newsletter_opt_in_named, firstName)
        box.isEnabled = email.isNotEmpty()
    }
}
