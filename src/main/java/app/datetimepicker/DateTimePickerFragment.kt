/*
 * A dialog fragment lets the user choose a day by paging through dates and a time on a 24-hour
 * picker, then passes the combined Calendar and a depart/arrive flag to the listener.
 * onCreateDialog injects dependencies, reads two feature flags, inflates the binding and runs the
 * setup steps; the date adapter is only created in setupDatePager, so dateAdapter must not be read
 * before that. pickedDateTime is shared state: the time picker writes its hour and minute, and the
 * confirm and banner-link handlers copy the adapter's selected year, month and day into it.
 * updateBannerState runs after date changes and on resume, choosing the warning banner and whether
 * confirm and next are enabled.
 */
package app.datetimepicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager.widget.ViewPager
import app.binding.DateTimePickerBinding
import providers.RemoteConfigProvider
import app.datetimepicker.adapter.DateAdapter
import app.datetimepicker.adapter.DateAvailability
import app.datetimepicker.di.DateTimePickerModule
import app.datetimepicker.picker.DatePickerLauncher
import app.datetimepicker.util.DateSelectionListener
import app.datetimepicker.util.DateTimeUtils
import app.delivery.ElviRiaBinding
import logging.Logger2
import app.util.DateFormatter
import app.util.DateValidator
import util.IntentUtils
import com.selridex.app.App
import config.ConfigManager
import com.selridex.app.persistence.PreferencesManager
import com.firsthulltrains.R
import java.util.Calendar
import javax.inject.Inject

/**
 * existingTicketDate both fills the ticket row and is the second choice for the initial date;
 * maxDate and selectedDate go to the calendar picker, and selectedDate is overwritten there when
 * both flags are on.
 */
class DateTimePickerFragment(
    private val title: String? = null,
    private val existingTicketDate: Calendar? = null,
    private val initDate: Calendar? = null,
    private val maxDate: Calendar? = null,
    private var selectedDate: Calendar? = null,
    private val defaultToDepart: Boolean = false,
    private val headerMode: HeaderMode = HeaderMode.LEAVE_AT_ARRIVE_BY,
    private val origin: String? = null,
    private val destination: String? = null,
    private val selectionListener: DateSelectionListener? = null
) : AppCompatDialogFragment() {

    private lateinit var binding: DateTimePickerBinding

    /**
     * Starts at the current moment; hour and minute follow the time picker, while the date fields
     * are only set from the adapter when confirming or following the banner link.
     */
    private var pickedDateTime: Calendar = DateTimeUtils.now()
    private lateinit var dateAdapter: DateAdapter
    /**
     * Only updateBannerState sets this. While it is true, next is disabled and its handler returns
     * early, so the user cannot page forward past the week limit. With either flag off it stays
     * false.
     */
    private var unconfirmedBeyondDate = false
    /**
     * This flag and remoteEnabled are read once per dialog creation. Both must be true for the
     * banners, the window move and the max-date override.
     */
    private var unconfirmedTimetablesEnabled: Boolean = false
    private var remoteEnabled: Boolean = false
    private lateinit var alertDialog: AlertDialog

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    enum class HeaderMode {
        LEAVE_AT_ARRIVE_BY,
        LEAVE_AT_ONLY,
        NONE
    }

    /**
     * Today plus getMaxWeeks weeks plus one day, at the current time of day. For example, 12 weeks
     * from a Monday gives the Tuesday twelve weeks later.
     */
    private fun getMaxDate(): Calendar {
        val maxWeeks = remoteConfigProvider.getMaxWeeks()
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.WEEK_OF_YEAR, maxWeeks)
        maxDate.add(Calendar.DAY_OF_YEAR, 1)
        return maxDate
    }

    /**
     * Takes the first non-null of initDate, existingTicketDate and pickedDateTime. If
     * DateValidator rejects that date it falls back to pickedDateTime rather than trying the
     * ticket date, so an invalid initDate with a ticket date still gives the current time.
     */
    private fun getInitDate(): Calendar {
        val date = initDate ?: existingTicketDate ?: pickedDateTime
        return date.takeIf { !DateValidator.isInvalid(date) } ?: pickedDateTime
    }

    private fun updateBannerState() {
        // Returning early leaves the banner and the buttons as they were.
        if (!unconfirmedTimetablesEnabled || !remoteEnabled) return

        val maxWeeks = remoteConfigProvider.getMaxWeeks()
        unconfirmedBeyondDate =
            DateAvailability.isBeyondMaxWeeks(maxWeeks, dateAdapter.getSelectedDate())
        val isUnavailable =
            DateAvailability.isUnavailable(
                mPreferencesManager.unavailableDatesData,
                dateAdapter.getSelectedDate()
            )

        val fareVaryDates = remoteConfigProvider.getUnconfirmedDates()
        val fareVaryText =
            DateAvailability.unconfirmedMessage(fareVaryDates, dateAdapter.getSelectedDate())

        // The order sets priority: beyond the week limit wins over a fare-vary message, which wins
        // over an unavailable date. Only the else branch re-enables next, so the other two banners
        // leave next in whatever state it had.
        when {
            unconfirmedBeyondDate -> showBeyondNotConfirmedBanner()
            fareVaryText != null -> showMessageBanner(fareVaryText)
            isUnavailable -> showDateNotConfirmedBanner()
            else -> {
                binding.messageBanner.setLinkText(null)
                binding.messageBanner.visibility = View.GONE
                binding.nextButton.isEnabled = true
                binding.confirmButton.setButtonEnabled(true)
            }
        }
    }

    /**
     * Clears the link so only the text shows, and blocks confirming.
     */
    private fun showMessageBanner(messageText: String) {
        binding.messageBanner.setMessageText(messageText)
        binding.messageBanner.setLinkText(null)
        binding.messageBanner.visibility = View.VISIBLE
        binding.confirmButton.setButtonEnabled(false)
    }

    /**
     * The only banner that also disables next, matching the early return in the next handler.
     */
    private fun showBeyondNotConfirmedBanner() {
        binding.messageBanner.setMessageText(
            requireContext().getString(R.string.time_picker_timetables_for_date_and_beyond_not_confirmed)
        )
        binding.messageBanner.setLinkText(
            requireContext().getString(R.string.time_picker_messaging_banner_link_text)
        )
        binding.messageBanner.visibility = View.VISIBLE
        binding.confirmButton.setButtonEnabled(false)
        binding.nextButton.isEnabled = false
    }

    private fun showDateNotConfirmedBanner() {
        binding.messageBanner.setMessageText(
            requireContext().getString(R.string.time_picker_timetables_for_date_not_confirmed)
        )
        binding.messageBanner.setLinkText(
            requireContext().getString(R.string.time_picker_messaging_banner_link_text)
        )
        binding.messageBanner.visibility = View.VISIBLE
        binding.confirmButton.setButtonEnabled(false)
    }

    private fun setupClickListeners() {
        // Moves the time picker to the current hour and minute, then pages to today; showDate
        // re-evaluates the banner too.
        binding.nowButton.setOnClickListener {
            val now = DateTimeUtils.now()
            binding.timePicker.setHourCompat(now.get(Calendar.HOUR_OF_DAY))
            binding.timePicker.setMinuteCompat(now.get(Calendar.MINUTE))
            showDate(now)
            updateBannerState()
        }

        // Builds a URL from origin, destination and the selected day in DATE_FORMAT. If buildUrl
        // returns null nothing opens, but the dialog is dismissed either way without calling the
        // listener.
        binding.messageBanner.setLinkOnClickListener {
            val calendar = dateAdapter.getSelectedDate()
            // Copying the paged day first makes the URL carry that date rather than the one
            // pickedDateTime started with.
            pickedDateTime.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            pickedDateTime.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            pickedDateTime.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))

            val url =
                ElviRiaBinding.buildUrl(
                    remoteConfigProvider,
                    origin,
                    destination,
                    DateFormatter.format(pickedDateTime.time, DateFormatter.DATE_FORMAT)
                )
            if (url != null) {
                IntentUtils().openLink(context, url)
            }

            dismiss()
        }

        binding.cancelButton.setOnClickListener { dismiss() }

        binding.confirmButton.setOnClickListener {
            val calendar = dateAdapter.getSelectedDate()
            pickedDateTime.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            pickedDateTime.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            pickedDateTime.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))

            // The flag is true when the first tab, depart-after, is selected. With HeaderMode.NONE
            // no tabs are added, so TabLayout reports -1 and the flag is false.
            selectionListener?.onDateTimeConfirmed(
                pickedDateTime,
                binding.tabLayout.selectedTabPosition == 0
            )
            dismiss()
        }

        binding.previousButton.setOnClickListener {
            // The bounds check keeps paging within 0 to getCount() - 1.
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
                updateBannerState()
            }
        }

        binding.nextButton.setOnClickListener {
            if (unconfirmedBeyondDate) return@setOnClickListener
            if (binding.viewPager.currentItem < dateAdapter.getCount() - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                updateBannerState()
            }
        }
    }

    /**
     * Pins the dialog near the bottom. The offset is 40 dp in pixels, for example 110 at a density
     * of 2.75. It runs from onResume, when the dialog window exists.
     */
    private fun adjustWindowPosition() {
        if (!unconfirmedTimetablesEnabled || !remoteEnabled) return
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            val y = (40 * resources.displayMetrics.density).toInt()
            this.y = y
            gravity = Gravity.BOTTOM
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDatePager() {
        dateAdapter = DateAdapter(context)
        // The init date is set before the adapter is attached, so getCurrentPosition already
        // points at that day.
        dateAdapter.setInitDate(getInitDate())
        binding.viewPager.adapter = dateAdapter
        binding.viewPager.setCurrentItem(dateAdapter.getCurrentPosition(), true)
        dateAdapter.refresh()
        binding.viewPager.addOnPageChangeListener(dateAdapter)
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Forwarding scroll events keeps previous and next enabled for the page under
                    // the finger during a drag, not only after it settles.
                    onPageSelected(position)
                }

                override fun onPageSelected(position: Int) {
                    binding.previousButton.isEnabled = position > 0
                    // Next stays disabled at the last page and whenever the beyond-date flag is
                    // set.
                    binding.nextButton.isEnabled =
                        position < dateAdapter.getCount() - 1 && !unconfirmedBeyondDate
                }

                override fun onPageScrollStateChanged(i: Int) {
                    Logger2.withTag("DateTimePickerFragment").debug("onPageScrollStateChanged:")
                }
            }
        )
        // The chosen date comes back through showDate. With both flags on, selectedDate is
        // replaced by getMaxDate on every open, so the picker is handed the limit date rather than
        // the user's last choice.
        dateAdapter.setOnCalendarIconClickListener {
            if (unconfirmedTimetablesEnabled && remoteEnabled) {
                selectedDate = getMaxDate()
            }
            DatePickerLauncher(
                { showDate(it) },
                childFragmentManager,
                R.style.MaterialDatePicker,
                title,
                initDate,
                maxDate,
                selectedDate
            ).show()
        }
    }

    private fun setupTabs() {
        with(binding.tabLayout) {
            // With no header the tab layout is hidden and left empty.
            if (headerMode == HeaderMode.NONE) {
                visibility = View.GONE
                return
            }
            val leaveAtTab = newTab().apply { setText(R.string.dialog_time_picker_depart_after) }
            addTab(leaveAtTab)

            val arriveAtTab = newTab().apply { setText(R.string.dialog_time_picker_arrive_by_lowercase) }
            if (headerMode == HeaderMode.LEAVE_AT_ARRIVE_BY) {
                addTab(arriveAtTab)
            }

            selectTab(
                when {
                    // LEAVE_AT_ONLY has only the depart tab. Otherwise arrive-by is preselected
                    // unless defaultToDepart is set: LEAVE_AT_ARRIVE_BY with defaultToDepart false
                    // selects arrive-by.
                    headerMode == HeaderMode.LEAVE_AT_ONLY || defaultToDepart -> leaveAtTab
                    else -> arriveAtTab
                }
            )
        }
    }

    private fun setupTimePicker() {
        with(binding.timePicker) {
            setIs24HourView(true)
            // The hour and minute go into both pickedDateTime and the picker, so confirming
            // without touching the time keeps the initial time.
            val hour = getInitDate().get(Calendar.HOUR_OF_DAY)
            pickedDateTime.set(Calendar.HOUR_OF_DAY, hour)
            setHourCompat(hour)
            val minute = getInitDate().get(Calendar.MINUTE)
            pickedDateTime.set(Calendar.MINUTE, minute)
            setMinuteCompat(minute)

            // Keeps pickedDateTime in step with each change to the picker.
            setOnTimeChangedListener { _, hour, minute ->
                pickedDateTime.set(Calendar.HOUR_OF_DAY, hour)
                pickedDateTime.set(Calendar.MINUTE, minute)
            }
        }
    }

    /**
     * Must run before any injected field is read, which is why it is the first step of
     * onCreateDialog.
     */
    private fun injectDependencies() =
        App.getInstance()
            .appComponent
            .plus(DateTimePickerModule(this))
            .inject(this)

    private fun showDate(calendar: Calendar?) {
        // A null calendar, such as a dismissed calendar picker, does nothing.
        calendar?.let {
            dateAdapter.setSelectedDate(it)
            // A date inside the adapter's range only needs a page change. Otherwise the adapter is
            // attached again so the pager reloads its pages around the new selection before moving
            // to it.
            if (dateAdapter.findSelectedIndex() != -1) {
                binding.viewPager.setCurrentItem(dateAdapter.getCurrentPosition(), true)
            } else {
                binding.viewPager.adapter = dateAdapter
                binding.viewPager.setCurrentItem(dateAdapter.getCurrentPosition(), true)
            }
            updateBannerState()
        }
    }

    private fun setupExistingTicket() {
        // Formatting runs even for a null ticket date; the container is then hidden.
        binding.existingTicketText.text = DateTimeUtils.formatExistingTicket(existingTicketDate)
        binding.existingTicketContainer.visibility =
            if (existingTicketDate != null) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the picker has lost what its
        // constructor was given, the listener too, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        injectDependencies()
        unconfirmedTimetablesEnabled = configManager.isUnconfirmedTimetablesEnabled
        remoteEnabled = remoteConfigProvider.isRemoteEnabled()
        binding = DateTimePickerBinding.inflate(layoutInflater, null, false)

        // setupTimePicker must follow the field setup because it reads getInitDate. Click
        // listeners may be set before the pager because they only touch dateAdapter when clicked.
        setupExistingTicket()
        setupTabs()
        setupTimePicker()
        setupClickListeners()
        setupDatePager()

        alertDialog =
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setView(binding.root)
                .create()

        return alertDialog
    }

    override fun onResume() {
        super.onResume()
        adjustWindowPosition()
        // The first banner evaluation happens here, once the adapter and window exist.
        updateBannerState()
    }

    companion object
}
