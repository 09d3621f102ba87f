/*
 * Collects date of birth and identity document choice for the card selected earlier. onViewCreated
 * reads the card name from GarvoRiaPrefs, fills the summary header and wires the listeners. If the
 * activity already holds a date of birth, it prefills that date. The date picker limits birth
 * years to the card's age range and writes the date as d/m/yyyy into spYear. A text watcher on
 * spYear recomputes the age on each change and shows or hides the age warning. Continue requires a
 * date, passes the details with the new date to the ErrorDisplay host, then opens
 * AddPurchaseDetailsFragment with the chosen document index.
 */
package app.purchase

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import base.BaseFragment
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import databinding.ChooseDocumentBinding as RailcardDetailsBinding
import app.purchase.PurchaseGarvoriaPresenter as GarvoriaDetailsPresenter
import app.obteza.GarvoriaParser
import app.resources.DrawableRes
import app.resources.StringRes
import java.util.Calendar

class GarvoriaDetailsFragment2 : BaseFragment() {

    lateinit var presenter: GarvoriaDetailsPresenter

    lateinit var binding: RailcardDetailsBinding
    lateinit var tokenManager: GarvoRiaPrefs

    /**
     * Set in onAttach only when the context implements ErrorDisplay and cleared in onDetach;
     * without it saveDataToModel sends nothing.
     */
    private var host: ErrorDisplay? = null

    /**
     * Holds the layout's own tvError text, captured in onViewCreated. updateAgeWarning restores it
     * because onContinueClicked can replace tvError.text with the missing-date message.
     */
    private var ageWarningText: CharSequence? = null

    /**
     * Runs on every spYear change. An empty text returns without touching tvError, and a card name
     * outside the four age-limited names changes nothing.
     */
    private fun calculateAndCheckAge(selectedGarvoria: String) {
        if (binding.spYear.text.isNullOrEmpty()) {
            return
        }

        // Expects the d/m/yyyy text written by onDateSet. A non-numeric part becomes 0, and fewer
        // than three parts makes the destructuring throw IndexOutOfBoundsException.
        val (day, month, year) = binding.spYear.text.split("/").map { it.toIntOrNull() ?: 0 }

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Age in full years as of today
        var age = currentYear - year
        // Subtracts a year when this year's birthday has not arrived. For example, born on day 15
        // of month 6 seventeen years ago and checked in month 3: 17 minus 1 gives 16.
        if (currentMonth < month || (currentMonth == month && currentDay < day)) {
            age--
        }

        // These names must match the strings stored by ChooseGarvoriaFragment.invoke. Any other
        // card leaves tvError as it is.
        when (selectedGarvoria) {
            "16-17 Saver" -> updateAgeWarning(age, 16..17)
            "16-25 Garvoria" -> updateAgeWarning(age, 16..25)
            "26-30 Garvoria" -> updateAgeWarning(age, 26..30)
            "Senior Garvoria" -> updateAgeWarning(age, 60..100)
        }
    }

    /**
     * Bounds are inclusive. For example, age 16 with 26..30 shows the warning, while age 26 hides
     * it.
     */
    private fun updateAgeWarning(age: Int, allowedRange: IntRange) {
        if (age !in allowedRange) {
            binding.tvError.text = ageWarningText
            binding.tvError.visibility = View.VISIBLE
        } else {
            binding.tvError.visibility = View.GONE
        }
    }

    private fun onBackClicked(v: View?) {
        activity?.onBackPressed()
    }

    /**
     * INCLUSIVE also pops the entry tagged "MyGarvoriaChooseForFragment", going back to the screen
     * shown before it. The tag must match the one used when it was shown.
     */
    private fun returnToChooseFor(v: View?) {
        (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
            "MyGarvoriaChooseForFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun openTermsAndConditions(v: View?) {
        (activity as MyAccountContainerActivity).showFragment(
            TermsAndConditionsFragment(),
            "TermsAndConditionsPurchaseGarvoria"
        )
    }

    private fun onGarvoriaDateClicked(selectedGarvoria: String?, v: View?) {
        showDatePicker(selectedGarvoria)
    }

    /**
     * Null or unknown card names return before a dialog is built, so tapping the field does
     * nothing. These ranges must stay in step with the ones in calculateAndCheckAge.
     */
    private fun showDatePicker(selectedGarvoria: String?) {
        val ageRanges = mapOf(
            "16-17 Saver" to 16..17,
            "16-25 Garvoria" to 16..25,
            "26-30 Garvoria" to 26..30,
            "Senior Garvoria" to 60..100
        )

        val selectedRange = ageRanges[selectedGarvoria] ?: return
        val validYears = GarvoriaParser.yearsRange(selectedRange.first,selectedRange.last)

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog =
            DatePickerDialog(requireActivity(), { picker, selectedYear, selectedMonth, selectedDay ->
                onDateSet(picker, selectedYear, selectedMonth, selectedDay)
            }, year, month, day)

        // Selection runs from 1 January of the first year to 31 December of the last year that
        // yearsRange returns; the dialog opens on today's date.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().apply {
            set(validYears.first(), Calendar.JANUARY, 1)
        }.timeInMillis

        datePickerDialog.datePicker.maxDate = Calendar.getInstance().apply {
            set(validYears.last(), Calendar.DECEMBER, 31)
        }.timeInMillis

        datePickerDialog.show()
    }

    private fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months start at 0, hence +1, and nothing is zero-padded: day 5 of March in
        // year Y becomes "5/3/Y".
        val selectedDate = "$dayOfMonth/${monthOfYear + 1}/$year"
        println("Selected Date: $selectedDate")
        // setText fires the spYear watcher, so the age check runs right after a pick.
        binding.spYear.setText(selectedDate)
    }

    private fun selectPassportOption(v: View?) {
        selectRadioButton(binding.rbPassport, binding.rbDriving, binding.rbEea)
    }

    private fun selectDrivingOption(v: View?) {
        selectRadioButton(binding.rbDriving, binding.rbPassport, binding.rbEea)
    }

    private fun selectEeaOption(v: View?) {
        selectRadioButton(binding.rbEea, binding.rbPassport, binding.rbDriving)
    }

    /**
     * Sets the checked state and bold style of all three buttons by hand: the chosen one becomes
     * checked and bold, the others unchecked and normal.
     */
    private fun selectRadioButton(
        selected: RadioButton,
        vararg unselected: RadioButton
    ) {
        selected.isChecked = true
        selected.setTypeface(null, Typeface.BOLD)

        unselected.forEach {
            it.isChecked = false
            it.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun onContinueClicked(v: View?) {
        // Passport 0, driving 1, EEA 2. With nothing checked it falls back to 0, the same index as
        // passport.
        val selectedOption = when {
            binding.rbPassport.isChecked -> 0
            binding.rbDriving.isChecked -> 1
            binding.rbEea.isChecked -> 2
            else -> 0
        }

        // With no date it shows the missing-date message and error background and does not
        // navigate; this overwrites tvError.text, which ageWarningText later restores.
        if (binding.spYear.text.isNullOrEmpty()) {
            binding.tvError.text = getString(StringRes.error_select_date_of_birth)
            binding.dateOfBirthField.setBackgroundResource(DrawableRes.bg_field_error)
            binding.tvError.visibility = View.VISIBLE
        } else {
            binding.dateOfBirthField.setBackgroundResource(DrawableRes.bg_field_default)
            binding.tvError.visibility = View.GONE
            // The details are saved before AddPurchaseDetailsFragment opens with the document
            // index; the cast throws if the host is not MyAccountContainerActivity.
            saveDataToModel(selectedOption, binding.spYear.text.toString())
            (activity as MyAccountContainerActivity).showFragment(
                AddPurchaseDetailsFragment(selectedOption),
                "AddPurchaseDetailsFragment"
            )
        }
    }

    /**
     * Only acts when the activity is MyAccountContainerActivity with non-null garvoriaDetails and
     * an ErrorDisplay host is attached. It sends details.copy with dateOfBirth replaced by the
     * given text.
     */
    private fun saveDataToModel(selectedOption: Int, age: String) {
        (activity as? MyAccountContainerActivity)?.garvoriaDetails?.let { details ->
            host?.showError(
                details.copy(
                    dateOfBirth = age
                )
            )
        }
    }

    private fun showGarvoriaDetails(selectedGarvoria: String?) {
        binding.toolbar.tvTitle.text = "Enter Your Details"
        binding.garvoriaSummary.ivHeader.setImageResource(DrawableRes.img_garvoria_header)
        // If parseYearPrice returns a (year, price) pair such as (1, "30"), the summary shows "1
        // year, " and "£30". A null result leaves both fields as in the layout.
        val cardName = GarvoriaParser.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())

        cardName?.let { (year, price) ->
            binding.garvoriaSummary.tvDuration.text = "$year year, "
            binding.garvoriaSummary.tvPrice.text = "£$price"
        }

        // A null mapping leaves the layout's name and image in place.
        GarvoriaParser.mapGarvoriaName(selectedGarvoria)?.let { (name, drawable) ->
            binding.garvoriaSummary.tvGarvoriaName.text = name
            binding.garvoriaSummary.ivGarvoria.setImageResource(drawable)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.host = context as? ErrorDisplay
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RailcardDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        this.host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured before any code changes tvError, so it is the layout's original warning text.
        ageWarningText = binding.tvError.text
        // Must be set before showGarvoriaDetails, which reads from it.
        tokenManager = GarvoRiaPrefs(requireContext())
        // This GarvoRiaPrefs comes from its constructor, while ChooseGarvoriaFragment uses
        // GarvoRiaPrefs.getInstance.
        val selectedGarvoria = tokenManager.getGarvoriaName()

        showGarvoriaDetails(selectedGarvoria)

        binding.toolbar.btnBack.setOnClickListener { onBackClicked(it) }
        binding.garvoriaSummary.tvChange.setOnClickListener { returnToChooseFor(it) }
        binding.garvoriaSummary.ivGarvoria.setOnClickListener { openTermsAndConditions(it) }
        binding.dateOfBirthField.setOnClickListener { onGarvoriaDateClicked(selectedGarvoria, it) }

        binding.rbPassport.setOnClickListener { selectPassportOption(it) }
        binding.rbDriving.setOnClickListener { selectDrivingOption(it) }
        binding.rbEea.setOnClickListener { selectEeaOption(it) }

        // Registered before the prefill below, so a prefilled date is also age-checked.
        binding.spYear.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editableText: Editable?) {
                // A null card name becomes "null", which matches no case in calculateAndCheckAge.
                calculateAndCheckAge(selectedGarvoria.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.btnContinue.setOnClickListener { onContinueClicked(it) }

        val garvoriaDetails = (activity as? MyAccountContainerActivity)?.garvoriaDetails
        val dateOfBirth = garvoriaDetails?.dateOfBirth.toString()
        // True when the activity already holds a non-empty date of birth. A null garvoriaDetails
        // gives false, so the field stays empty.
        val isNotPurchaseAndExtend: Boolean = !garvoriaDetails?.dateOfBirth.isNullOrEmpty()

        if (isNotPurchaseAndExtend) {
            binding.spYear.setText(dateOfBirth)
        }
    }
}
