/*
 * Asks whether the user already holds an in-date garvoria of the kind saved in GarvoRiaPrefs, with
 * a header showing its name, image and yearly price. The Yes and No checkboxes clear each other
 * when checked. Continue copies the host's garvoria details with the Yes state, hands the copy to
 * the host's ErrorDisplay and then shows GarvoriaDetailsFragment. Other controls go back, open the
 * terms screen, or pop the back stack to the choose screen. Navigation casts the host to
 * MyAccountContainerActivity directly, so these clicks need that activity as host.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import base.BaseFragment
import app.obteza.GarvoriaParser
import app.resources.DrawableRes
import app.resources.StringRes
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import app.bindings.ExistingGarvoriaBinding as GarvoriaDetailsBinding

class ExistingGarvoriaFragment : BaseFragment() {

    lateinit var viewModel: PurchaseGarvoriaPresenter
    /**
     * Created in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: GarvoRiaPrefs

    lateinit var binding: GarvoriaDetailsBinding
    private var listener: ErrorDisplay? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All click handlers and updateHeader read views through this binding, so they depend on
        // onCreateView having run first.
        binding = GarvoriaDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tokenManager = GarvoRiaPrefs(requireContext())

        // tokenManager must be created first, because updateHeader reads the saved garvoria name
        // and yearly price from it.
        updateHeader(tokenManager.getGarvoriaName())

        binding.header.backButton.setOnClickListener { onBackClicked() }
        binding.garvoriaItem.image.setOnClickListener { onTermClicked() }
        binding.yesCheckBox.setOnClickListener { isYesChecked() }
        binding.noCheckBox.setOnClickListener { onClickNo() }
        binding.continueButton.setOnClickListener { onClickContinue() }
        // Pops back to the "MyGarvoriaChooseForFragment" entry, and the inclusive flag removes
        // that entry too.
        binding.garvoriaItem.changeButton.setOnClickListener {
            (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
                "MyGarvoriaChooseForFragment",
                POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ErrorDisplay
    }

    private fun onClickContinue() {
        // The copy is handed to the listener before the next screen is shown.
        saveCardDetails()
        (activity as MyAccountContainerActivity).showFragment(GarvoriaDetailsFragment(), "UserDetailsFragment")
    }

    private fun saveCardDetails() {
        // Message is built but not logged
        "onViewCreated: isUserAlreadyHaveCard ${binding.yesCheckBox.isChecked}"
        val details = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        // Does nothing when the host is not MyAccountContainerActivity or has no garvoria details
        // yet.
        details?.let {
            val modelToReturn = it
                .copy(isUserHasValidCard = binding.yesCheckBox.isChecked)
            // copy changes only isUserHasValidCard and keeps all other fields of the host's
            // details.
            listener?.showError(modelToReturn)
        }
    }

    /**
     * Checking No clears Yes, but unchecking No does not check Yes. Both boxes can end up
     * unchecked, and Continue then saves isUserHasValidCard as false.
     */
    private fun onClickNo() {
        if (binding.noCheckBox.isChecked) binding.yesCheckBox.isChecked = false
    }

    private fun isYesChecked() {
        if (binding.yesCheckBox.isChecked) binding.noCheckBox.isChecked = false
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun updateHeader(garvoriaName: String?) {
        // A null stored price becomes the string "null" before parsing. When parseYearPrice
        // returns null, the duration and price keep the layout's text. For a pair of 1 and 30 the
        // item shows "1 year, " and "£30".
        val price = GarvoriaParser.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())
        if (price != null) {
            val (year, value) = price
            binding.garvoriaItem.duration.text = "$year year, "
            binding.garvoriaItem.price.text = "\u00a3${value}"
        }
        binding.header.title.text = "Enter Your Details"
        // The raw stored name goes into the question, so a null name appears as "null" unless a
        // branch below replaces the text.
        binding.questionText.text = "Do you already have a $garvoriaName that is still in date?"
        binding.garvoriaItem.name.text = garvoriaName
        // Names matching no branch keep the layout's default image. The localized name is compared
        // at runtime after the literal names, so if it equals an earlier name, that earlier branch
        // is used instead.
        when (garvoriaName) {
            "16-17 Saver" -> {
                // This garvoria is stored as "16-17 Saver" and shown as "16-17 Garvoria", so both
                // the name and the question set above are replaced.
                binding.garvoriaItem.name.text = "16-17 Garvoria"
                binding.garvoriaItem.image.setImageResource(DrawableRes.garvoria16To17)
                binding.questionText.text = "Do you already have a 16-17 Garvoria that is still in date?"
            }
            "16-25 Garvoria" -> {
                binding.garvoriaItem.image.setImageResource(DrawableRes.garvoria16To25)
            }

            "26-30 Garvoria" -> {
                binding.garvoriaItem.image.setImageResource(DrawableRes.obteza6To30)
            }

            getString(StringRes.localizedGarvoriaName) -> {
                binding.garvoriaItem.name.text = getString(StringRes.localizedGarvoriaName)
                binding.garvoriaItem.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableRes.localizedGarvoria
                    )
                )
            }
            "Two Together Garvoria" -> {
                binding.garvoriaItem.image.setImageResource(DrawableRes.garvoriaTwoTogether)
            }

            "Family & Friends Garvoria" -> {
                binding.garvoriaItem.image.setImageResource(DrawableRes.garvoriaFamilyAndFriends)
            }

            "Network Garvoria" -> {
                binding.garvoriaItem.image.setImageResource(DrawableRes.garvoriaNetwork)
            }

            "Senior Garvoria" -> {
                binding!!.garvoriaItem.image.setImageResource(DrawableRes.garvoriaSenior)
            }
        }
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * The hard cast throws ClassCastException if the host is not MyAccountContainerActivity.
     */
    private fun onTermClicked() {
        (activity as MyAccountContainerActivity).showFragment(
            TermsAndConditionsFragment(),
            "TermsAndConditionsPurchaseGarvoria"
        )
    }
}
