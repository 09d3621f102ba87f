/*
 * Holds the time picker dialog's state, binds its views and reports each choice through
 * TimePickerCallbacks. bindView has to run before the setters change anything on screen. Until
 * then, setTitle, updateDate and the others only store values or call the callbacks. updateDate
 * clamps the day to minDate and maxDate and stores it in date. updateBanner then checks that date
 * against remote config and the stored unavailable dates to show or hide the banner and to enable
 * or disable confirm. buildDialog keeps the dialog so the buttons can dismiss it, and terminate
 * drops both the binding and the dialog.
 */
package app.presentation

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.TimePickerDialogBinding
import app.datetimepicker.TimePickerCallbacks
import app.datetimepicker.adapter.DateAvailability
import com.firsthulltrains.R
import com.google.android.material.tabs.TabLayout
import com.selridex.app.persistence.PreferencesManager
import config.ConfigManager
import providers.RemoteConfigProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Runs the time picker dialog's views: title, leave-at/arrive-by header, the day row (which opens
 * the calendar), the time, the info text, the unconfirmed-timetable banner and the buttons. Every
 * choice is reported to the callbacks (TimePickerDialog).
 */
class TimePickerPresentation(
    private val callbacks: TimePickerCallbacks,
    private val remoteConfig: RemoteConfigProvider,
    private val configManager: ConfigManager,
    private val preferencesManager: PreferencesManager
) {

    /**
     * Null until bindView and again after terminate; each view update checks it, so calls outside
     * that window change only the stored fields.
     */
    private var binding: TimePickerDialogBinding? = null
    /**
     * Set by buildDialog; before that, cancel and confirm dismiss nothing.
     */
    private var dialog: AlertDialog? = null
    private var title: String? = null
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null
    /**
     * Starts as now and is replaced only by updateDate's clamped copy, so the caller's Calendar is
     * never changed here.
     */
    private var date: Calendar = Calendar.getInstance()
    /**
     * Only stored; the tabs are built from setHeaderMode's argument.
     */
    private var headerMode: String = "none"
    private var planScreen: Boolean = false

    fun bindView(root: View, context: Context?) {
        val b = TimePickerDialogBinding.bind(root)
        binding = b
        b.timePickerTime.setIs24HourView(true)
        b.timePickerTime.setOnTimeChangedListener { _, hour, minute -> callbacks.onTimeSet(hour, minute) }
        // A clone is passed so the date picker cannot change the stored day in place.
        b.timePickerDate.setOnClickListener { callbacks.showDatePicker(title, date.clone() as Calendar, minDate, maxDate) }
        b.timePickerNow.setOnClickListener { callbacks.resetToNow() }
        b.timePickerCancel.setOnClickListener { dialog?.dismiss() }
        // The callback runs first, so onConfirm happens while the dialog is still showing.
        b.timePickerConfirm.setOnClickListener {
            callbacks.onConfirm()
            dialog?.dismiss()
        }
        b.timePickerHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 1 exists only in "leave_at_arrive_by" mode (see setHeaderMode); any other
                // tab disables the filter.
                if (tab.position == 1) callbacks.onFilterEnabled() else callbacks.onFilterDisabled()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Whether the journey plan screen opened the dialog; it shows the same views there. */
    fun setPlanScreen(isPlanScreen: Boolean?) {
        // A null argument counts as false.
        planScreen = isPlanScreen == true
    }

    fun setTitle(text: String?) {
        title = text
        binding?.timePickerTitle?.let {
            it.text = text
            it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setMinDate(date: Calendar?) {
        minDate = date
    }

    fun setMaxDate(date: Calendar?) {
        maxDate = date
    }

    /** Shows the day (kept between the min and max dates) and reports it. */
    fun updateDate(calendar: Calendar?) {
        // A null calendar returns at once, with no callback and no banner update.
        val picked = (calendar ?: return).clone() as Calendar
        // If minDate is 10 Mar and the picked day is 8 Mar, the stored day becomes 10 Mar, with
        // minDate's time of day too, because the whole timeInMillis is copied.
        minDate?.let { if (picked.before(it)) picked.timeInMillis = it.timeInMillis }
        maxDate?.let { if (picked.after(it)) picked.timeInMillis = it.timeInMillis }
        date = picked
        binding?.timePickerDate?.text = SimpleDateFormat("EEE d MMM yyyy", Locale.UK).format(picked.time)
        // Calendar.MONTH is zero-based, so March is reported as 2.
        callbacks.onDateSet(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        // The banner depends only on the day, so it is refreshed here and on resume but not when
        // the time changes.
        updateBanner()
    }

    fun updateTime(calendar: Calendar?) {
        val time = calendar ?: return
        binding?.timePickerTime?.let {
            it.hour = time.get(Calendar.HOUR_OF_DAY)
            it.minute = time.get(Calendar.MINUTE)
        }
        // The callback runs even when no views are bound.
        callbacks.onTimeSet(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
    }

    /** true selects "arrive by", false "leave at". */
    fun setFilterFlag(flag: Boolean) {
        val header = binding?.timePickerHeader ?: return
        // With only one tab, a true flag falls back to tab 0; with no tabs, getTabAt gives null
        // and nothing is selected.
        header.getTabAt(if (flag && header.tabCount > 1) 1 else 0)?.select()
    }

    fun setInfoText(text: String?) {
        binding?.timePickerInfo?.let {
            it.text = text
            it.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setHeaderMode(mode: String) {
        headerMode = mode
        val header = binding?.timePickerHeader ?: return
        // The tabs are rebuilt on every call, so repeated calls never stack duplicates.
        header.removeAllTabs()
        if (mode == "none") {
            header.visibility = View.GONE
            return
        }
        header.visibility = View.VISIBLE
        header.addTab(header.newTab().setText(R.string.dialog_time_picker_depart_after))
        if (mode == "leave_at_arrive_by") {
            header.addTab(header.newTab().setText(R.string.dialog_time_picker_arrive_by_lowercase))
        }
    }

    /** Takes the time as the picker shows it now, so a time still being typed is not lost. */
    fun onFinish() {
        binding?.timePickerTime?.let {
            it.clearFocus()
            callbacks.onTimeSet(it.hour, it.minute)
        }
    }

    fun buildDialog(root: View, context: Context?, now: Calendar?): Dialog {
        // Falls back to the root view's context when none is given.
        val built = AlertDialog.Builder(context ?: root.context).setView(root).create()
        built.setOnShowListener {
            // Checked at show time, so whatever banner state updateDate set beforehand decides
            // where the dialog sits.
            if (binding?.messagingBanner?.visibility == View.VISIBLE) callbacks.positionDialogAtBottom()
        }
        dialog = built
        return built
    }

    fun terminate() {
        binding = null
        dialog = null
    }

    fun onViewResumed() {
        updateBanner()
    }

    /** Shows the day again, e.g. after the clock passed midnight while the dialog was open. */
    fun refresh() {
        // Uses the same format as updateDate but does not clamp, report the day or recheck the
        // banner.
        binding?.timePickerDate?.text = SimpleDateFormat("EEE d MMM yyyy", Locale.UK).format(date.time)
    }

    /**
     * A day beyond the confirmed weeks or on a backend closure gets the banner with its link and
     * cannot be confirmed; a fare-vary day gets its message only.
     */
    private fun updateBanner() {
        val b = binding ?: return
        val banner = b.messagingBanner
        val context = banner.context
        // With either switch off, the banner never shows and confirm stays enabled, whatever the
        // day.
        if (!configManager.isUnconfirmedTimetablesEnabled() || !remoteConfig.isRemoteEnabled()) {
            banner.visibility = View.GONE
            b.timePickerConfirm.setButtonEnabled(true)
            return
        }
        // All three checks read the stored date, so updateDate must store it before calling here.
        val beyond = DateAvailability.isBeyondMaxWeeks(remoteConfig.getMaxWeeks(), date)
        val unavailable = DateAvailability.isUnavailable(preferencesManager.unavailableDatesData, date)
        val fareVary = DateAvailability.unconfirmedMessage(remoteConfig.getUnconfirmedDates(), date)
        when {
            beyond || unavailable -> {
                banner.setMessageText(context.getString(
                    if (beyond) R.string.time_picker_timetables_for_date_and_beyond_not_confirmed
                    else R.string.time_picker_timetables_for_date_not_confirmed))
                banner.setLinkText(context.getString(R.string.time_picker_messaging_banner_link_text))
                banner.visibility = View.VISIBLE
                b.timePickerConfirm.setButtonEnabled(false)
            }
            fareVary != null -> {
                banner.setMessageText(fareVary)
                // The link is cleared so it does not stay on from an earlier blocking day.
                banner.setLinkText(null)
                banner.visibility = View.VISIBLE
                b.timePickerConfirm.setButtonEnabled(true)
            }
            else -> {
                banner.visibility = View.GONE
                b.timePickerConfirm.setButtonEnabled(true)
            }
        }
    }
}
