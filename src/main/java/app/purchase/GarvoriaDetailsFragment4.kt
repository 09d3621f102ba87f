/*
 * Builds a card details screen from two values held in GarvoRiaPrefs: the garvoria name picks the
 * benefit and proof text, and the stored garvoria object supplies the duration prices.
 * onViewCreated creates the prefs first, then fills the screen, then wires the clicks. Both
 * duration buttons write their own label back to the same prefs and open ExistingGarvoriaFragment.
 * The terms button opens TermsAndConditionsFragment, which reads the stored name again to choose
 * its layout.
 */
package app.purchase

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.GarvoriaDetailsBinding
import base.BaseFragment
import app.resources.StringRes
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import javax.inject.Inject
import braroza.DurationPrice

/**
 * Shows the benefits, proof requirements and duration prices for the garvoria name stored in
 * GarvoRiaPrefs, and saves the chosen duration label before opening GarvoriaDetailsFragment3.
 */
class GarvoriaDetailsFragment4 : BaseFragment() {

    /**
     * Used only by the back-key listener set up in onViewCreated.
     */
    @Inject
    lateinit var presenter: PurchaseGarvoriaPresenter

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before then.
     */
    lateinit var binding: GarvoriaDetailsBinding

    /**
     * Assigned at the start of onViewCreated; populateCardDetails and both duration clicks read
     * it, so neither may run earlier.
     */
    lateinit var tokenManager: GarvoRiaPrefs

    companion object {}

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Stores the label that showDurationPrices wrote, for example "Buy 1 Year £30". The cast
     * throws ClassCastException if the host activity is not MyAccountContainerActivity.
     */
    private fun onFirstDurationClick(view: View) {
        storeCardName(binding.firstDurationButton.text)
        (activity as MyAccountContainerActivity).showFragment(ExistingGarvoriaFragment(), "RenewDetailsFragment")
    }

    /**
     * Same flow as the first button, but it stores the label built from the second price entry.
     */
    private fun onSecondDurationClick(view: View) {
        storeCardName(binding.secondDurationButton.text)
        (activity as MyAccountContainerActivity).showFragment(ExistingGarvoriaFragment(), "RenewDetailsFragment")
    }

    /**
     * Passes nothing along; the terms screen reads the card name from GarvoRiaPrefs itself.
     */
    private fun onTermsClick(view: View) {
        (activity as MyAccountContainerActivity).showFragment(TermsAndConditionsFragment(), "TermsAndConditionsPurchaseGarvoria")
    }

    // Months are shown as years and prices in pence as pounds
    private fun showDurationPrices(price: java.util.ArrayList<DurationPrice>) {
        // With an empty list, the first button keeps whatever text and visibility it already had.
        if (price.isNotEmpty()) {
            // For example, an entry with months 12 and price 3000 gives "Buy 1 Year £30".
            binding.firstDurationButton.text = "Buy ${price[0].months / 12} Year £${price[0].price / 100}"
            binding.firstDurationButton.visibility = View.VISIBLE
        }
        // Only the first two entries are used; any further entries are never shown.
        if (price.size > 1) {
            binding.secondDurationButton.text = "Buy ${price[1].months/ 12} Year £${price[1].price / 100}"
            binding.secondDurationButton.visibility = View.VISIBLE
        }
    }

    /**
     * A null name still fills the title through the string template, which prints "null".
     */
    @SuppressLint("SetTextI18n")
    private fun populateCardDetails(garvoria: String?) {
        binding.cardTitleText.text =
            "$garvoria ${getString(StringRes.garvoria_title_suffix)}"
        binding.header.titleText.text = garvoria
        // These defaults are set before the per-card cases. The cases may hide the proof section
        // or re-show the second button. showDurationPrices, which runs last, shows the second
        // button again whenever the stored list has two or more entries.
        binding.proofSection.visibility = View.VISIBLE
        binding.secondDurationButton.visibility = View.GONE
        val summary = ArrayList<String>()
        var special = ""
        // Exact string match. A name matching no case leaves the summary empty, so all four
        // benefit texts and the proof text become "", while the proof section stays visible.
        when (garvoria) {
            "16-17 Saver" -> {
                summary.add(getString(StringRes.for_those_aged_16_to_17))
                summary.add(getString(StringRes.saver_discount_including_season_tickets))
                special = getString(StringRes.proof_of_eligibility_16_17_id_needed)
                binding.fourthBenefitRow.visibility = View.GONE
                binding.thirdBenefitRow.visibility = View.GONE
            }
            "Network Garvoria" -> {
                summary.add("For those travelling in the South East")
                summary.add("Average annual saving of £191 plus partner discounts on days out, theatre and more")
                special = ""
                binding.proofSection.visibility = View.GONE
                binding.fourthBenefitRow.visibility = View.GONE
                binding.thirdBenefitRow.visibility = View.GONE
            }
            "Devon & Cornwall Garvoria" -> {
                // Replaces the header title set from the name a few lines above.
                binding.header.titleText.text = "Devon & Cornwall"
                summary.add("For those aged 16 and over, who live in Devon or Cornwall")
                summary.add("Save one-third on Standard Class Anytime or Off-Peak tickets not starting before 08:45 which are wholly within Devon & Cornwall and on Devon and Cornwall Day Ranger tickets")
                summary.add("Take up to 4 children for flat fare of £1 each")
                summary.add("Save one-third off one accompanying adult ticket")
                special =
                    "you will need to provide proof that the cardholder is a permanent resident of Devon or Cornwall."
            }
            "Senior Garvoria" -> {
                summary.add("For those aged 60 and over")
                summary.add("Average annual saving of £125 plus special partner discounts on days out, holidays, theatre and more")
                special =
                    "you will need to provide proof that the cardholder is aged 60 or over, please have a Passport, Driving Licence or EEA National Identity Card ready."
                binding.thirdBenefitRow.visibility = View.GONE
                binding.fourthBenefitRow.visibility = View.GONE
            }
            "26-30 Garvoria" -> {
                summary.add("For those aged 26 to 30")
                summary.add("Save one-third on most rail fares to travel across Britain for a year")
                special =
                    "you will need to provide proof that the cardholder is aged 26 to 30, please have a Passport, Driving Licence or EEA National Identity Card ready."
                binding.fourthBenefitRow.visibility = View.GONE
                binding.thirdBenefitRow.visibility = View.GONE
            }
            "16-25 Garvoria" -> {
                summary.add("For those aged 16 to 25")
                summary.add("Average annual saving of £199 plus special partner discounts on days out, holidays and theatre and more")
                special =
                    "you will need to provide proof that the cardholder is aged 16 to 25, please have a Passport, Driving Licence or EEA National Identity Card ready."
                binding.fourthBenefitRow.visibility = View.GONE
                binding.thirdBenefitRow.visibility = View.GONE
            }
            "Family & Friends Garvoria" -> {
                summary.add("Children aged 5 to 15 get 60% discount on kids fares")
                summary.add("Up to four adults and four children can travel on one card")
                summary.add("Average annual saving of £141 plus special partner discounts on days out, holidays, theatre and more")
                binding.fourthBenefitRow.visibility = View.GONE
                binding.proofSection.visibility = View.GONE
                // The only case that re-shows the second duration button before prices are
                // applied.
                binding.secondDurationButton.visibility = View.VISIBLE
            }
            "Two Together Garvoria" -> {
                summary.add("For two named people travelling together")
                summary.add("Both people travelling are aged 16 or over")
                summary.add("Average annual saving of £129 plus special partner discounts on days out, holidays, theatre and more")
                binding.proofSection.visibility = View.GONE
                binding.fourthBenefitRow.visibility = View.GONE
            }
        }
        // getOrNull blanks the rows that have no entry. For example, a two-item summary clears
        // rows three and four, which those cases also hide.
        binding.firstBenefitText.text = summary.getOrNull(0) ?: ""
        binding.secondBenefitText.text = summary.getOrNull(1) ?: ""
        binding.thirdBenefitText.text = summary.getOrNull(2) ?: ""
        binding.fourthBenefitText.text = summary.getOrNull(3) ?: ""
        // Stays "" for Network, Family & Friends and Two Together; each of those cases also hides
        // the proof section.
        binding.proofText.text = special
        // Prices come from the stored garvoria object, not from the name. If none is stored, the
        // duration buttons keep their current text.
        tokenManager.getGarvoria()?.let { showDurationPrices(it.durationAndPriceList) }
    }

    // Saves the label of the chosen duration and price
    private fun storeCardName(text: CharSequence?) {
        // A null label is stored as the text "null", because toString on a null CharSequence gives
        // that.
        tokenManager.setGarvoriaPriceYear(text.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated runs, because that method writes to its
        // views.
        binding = GarvoriaDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new prefs object is made for each created view, and it must exist before the call on
        // the next line.
        tokenManager = GarvoRiaPrefs(requireContext())

        populateCardDetails(tokenManager.getGarvoriaName())

        binding.header.backButton.setOnClickListener { onBackClick(it) }
        // The condition is checked only once, here. If the fragment is not visible, shown and
        // resumed at this point, no key listener is installed.
        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.onViewStopped()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        // The listeners are attached after the labels are filled in, so a click stores the price
        // text rather than a layout default.
        binding.firstDurationButton.setOnClickListener { onFirstDurationClick(it) }
        binding.secondDurationButton.setOnClickListener { onSecondDurationClick(it) }
        binding.termsButton.setOnClickListener { onTermsClick(it) }
    }

}
