/*
 * Shows a date-and-time picker dialog whose settings travel only through its arguments Bundle.
 * Builder writes string keys, and onCreateDialog reads the same keys back, pushes each value into
 * the injected TimePickerPresentation, then asks it to build the Dialog. The presentation calls
 * back through the TimePickerCallbacks methods, which update selectedCalendar and filterFlag held
 * by this fragment. onConfirm hands those two values to the listener. Injection must run before
 * any presentation call, and binding exists only from onCreateDialog until onDestroyView.
 */
package app.datetimepicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import app.analytics.TimePickerAnalytics
import app.binding.TimePickerDialogBinding
import app.calendar.Calendars
import app.calendar.OnDateTimeSetListener
import providers.RemoteConfigProvider
import app.datetimepicker.picker.DatePickerLauncher
import app.util.DateFormatter
import app.injection.TimePickerModule
import app.delivery.ElviRiaBinding
import app.presentation.TimePickerPresentation
import util.IntentUtils
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import com.firsthulltrains.R
import java.util.Calendar
import javax.inject.Inject

open class TimePickerDialog : AppCompatDialogFragment(), TimePickerCallbacks {

    @Inject
    lateinit var timePickerPresentation: TimePickerPresentation

    @Inject
    lateinit var timePickerAnalytics: TimePickerAnalytics

    @Inject
    lateinit var shareHelper: IntentUtils

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    /**
     * Set from outside after the fragment is shown and not stored in the arguments, so a new
     * instance starts with it null and onConfirm then does nothing.
     */
    private var listener: OnDateTimeSetListener? = null
    private var nowCalendar: Calendar? = null
    /**
     * The value reported on confirm; it starts as now in onCreateDialog and is then changed field
     * by field in onDateSet and onTimeSet.
     */
    private var selectedCalendar: Calendar? = null
    /**
     * Defaults to true here while Builder defaults its own to false; it takes the argument value
     * only in leave_at_arrive_by mode, and later follows onFilterEnabled and onFilterDisabled.
     */
    private var filterFlag: Boolean = true
    private var themedContext: ContextThemeWrapper? = null

    private var binding: TimePickerDialogBinding? = null
    /**
     * Throws NullPointerException if read before onCreateDialog or after onDestroyView.
     */
    private val viewBinding get() = binding!!

    /**
     * Handed to DatePickerLauncher; the lambda itself only updates the presentation's shown date
     * and does not touch selectedCalendar.
     */
    private val onDateSelected: (Calendar) -> Unit = { selectedDate ->
        applyDate(selectedDate)
    }

    private fun injectDependencies() {
        // Fills the @Inject fields above through a module built on this fragment; every lateinit
        // field throws if it is used before this runs.
        App.getInstance().appComponent.plus(TimePickerModule(this)).inject(this)
    }

    private fun updateNowCalendar() {
        nowCalendar = Calendars.now()
    }

    private fun applyTitle(string: String?) {
        timePickerPresentation.setTitle(string)
    }

    private fun applyMinDate(date: Calendar?) {
        timePickerPresentation.setMinDate(date)
    }

    private fun applyMaxDate(date: Calendar?) {
        timePickerPresentation.setMaxDate(date)
    }

    private fun applyDate(date: Calendar?) {
        timePickerPresentation.updateDate(date)
    }

    private fun applyFilterFlag(flag: Boolean) {
        timePickerPresentation.setFilterFlag(flag)
        // Kept here too, so onConfirm reports the same value the presentation was given.
        filterFlag = flag
    }

    private fun applyInitialTime(initialTime: Calendar?) {
        // nowCalendar is renewed before the presentation shows initialTime; a null initialTime is
        // passed straight through.
        updateNowCalendar()
        timePickerPresentation.updateTime(initialTime)
        timePickerPresentation.updateDate(initialTime)
    }

    fun setListener(listener: OnDateTimeSetListener?) {
        this.listener = listener
    }

    @SuppressLint("RestrictedApi", "InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must come before every timePickerPresentation call below, because that lateinit field is
        // filled here.
        injectDependencies()

        updateNowCalendar()
        selectedCalendar = Calendars.now()

        themedContext = ContextThemeWrapper(activity, R.style.TimePickerAlertDialogInternal)

        // Inflated with the plain context, while the presentation receives themedContext
        // separately.
        binding = TimePickerDialogBinding.inflate(LayoutInflater.from(context))

        timePickerPresentation.bindView(viewBinding.root, themedContext)

        val args = arguments

        // With a Bundle present, a missing key yields false; with no arguments at all, null is
        // passed.
        timePickerPresentation.setPlanScreen(args?.getBoolean("IS_PLAN_SCREEN"))

        applyTitle(args?.getString("CALENDAR_TITLE"))
        // The nullable casts turn a missing key into null, but a stored value that is not a
        // Calendar would throw ClassCastException.
        applyMinDate(args?.getSerializable("CALENDAR_MIN_DATE") as Calendar?)
        applyMaxDate(args?.getSerializable("CALENDAR_MAX_DATE") as Calendar?)

        val filterDate = args?.getString("FILTER_CALENDAR")

        val originNlc = args?.getString("ORIGIN_NLC")
        val destinationNlc = args?.getString("DESTINATION_NLC")
        val infoText = args?.getString("INFO_TEXT")

        timePickerPresentation.setInfoText(infoText)

        val messagingBanner = viewBinding.messagingBanner

        // selectedCalendar is read when the link is tapped, not here, so the URL carries whatever
        // date and time the user has picked by then; the listener is never called on this path.
        messagingBanner.setLinkOnClickListener {
            timePickerPresentation.onFinish()
            val link =
                ElviRiaBinding.buildUrl(
                    remoteConfigProvider,
                    originNlc,
                    destinationNlc,
                    DateFormatter.format(selectedCalendar?.time, DateFormatter.DATE_TIME_FORMAT)
                )
            // If buildUrl returns null, nothing opens, but the dialog is still dismissed.
            link?.let { IntentUtils().openLink(messagingBanner.context, it) }

            dismiss()
        }

        // FILTER_CALENDAR holds the Calendars.format string written by Builder; when present it
        // seeds the shown time and date, otherwise the picker opens at the now value just stored.
        if (filterDate != null) {
            applyInitialTime(Calendars.parse(filterDate))
        } else {
            applyInitialTime(selectedCalendar)
        }

        // The "none" default applies only to a missing key; Builder always writes HEADER_MODE. A
        // null args makes the subject null and falls to else, so args is non-null inside the first
        // branch.
        when (args?.getString("HEADER_MODE", "none")) {
            "leave_at_arrive_by" -> {
                timePickerPresentation.setHeaderMode("leave_at_arrive_by")
                applyFilterFlag(args!!.getBoolean("FILTER_FLAG"))
            }
            "leave_at_only" -> timePickerPresentation.setHeaderMode("leave_at_only")
            else -> timePickerPresentation.setHeaderMode("none")
        }

        val calledFrom = args?.getString("CalledFrom")
        // Builder always writes this key, with bus_departure_board as its default.
        timePickerAnalytics.trackCalledFrom(calledFrom)

        // nowCalendar was last renewed inside applyInitialTime.
        return timePickerPresentation.buildDialog(viewBinding.root, themedContext, nowCalendar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timePickerPresentation.terminate()
        // Cleared after terminate, so viewBinding throws from here on.
        binding = null
    }

    override fun resetToNow() {
        // Updates only the presentation; selectedCalendar changes only if onDateSet or onTimeSet
        // is called.
        updateNowCalendar()
        timePickerPresentation.updateTime(nowCalendar)
        timePickerPresentation.updateDate(nowCalendar)
    }

    override fun onResume() {
        super.onResume()
        timePickerPresentation.onViewResumed()
        // nowCalendar is renewed on every resume, before refresh is called.
        updateNowCalendar()
        timePickerPresentation.refresh()
    }

    /**
     * month goes into Calendar.MONTH, so it is zero-based: 0 is January and 11 is December. Before
     * onCreateDialog, selectedCalendar is null and these calls do nothing.
     */
    override fun onDateSet(year: Int, month: Int, day: Int) {
        selectedCalendar?.set(Calendar.YEAR, year)
        selectedCalendar?.set(Calendar.MONTH, month)
        selectedCalendar?.set(Calendar.DAY_OF_MONTH, day)
    }

    /**
     * hours is 0 to 23 for HOUR_OF_DAY; seconds and milliseconds are not changed here.
     */
    override fun onTimeSet(hours: Int, minutes: Int) {
        selectedCalendar?.set(Calendar.HOUR_OF_DAY, hours)
        selectedCalendar?.set(Calendar.MINUTE, minutes)
    }

    override fun onTimeCleared() {
        // Nothing to do
    }

    override fun onFilterEnabled() {
        filterFlag = true
    }

    override fun onFilterDisabled() {
        filterFlag = false
    }

    /**
     * Without a listener, confirming does nothing at all, not even onFinish; this method never
     * dismisses the dialog itself.
     */
    override fun onConfirm() {
        if (listener != null) {
            timePickerPresentation.onFinish()
            listener?.onDateTimeSet(selectedCalendar, filterFlag)
        }
    }

    override fun showDatePicker(
        title: String?,
        targetDate: Calendar,
        minDate: Calendar?,
        maxDate: Calendar?
    ) {
        // Uses the activity's fragment manager, so a null activity passes a null manager to the
        // launcher.
        DatePickerLauncher(
            onDateSelected, activity?.supportFragmentManager, R.style.MaterialDatePicker,
            title, minDate, maxDate, targetDate
        ).show()
    }

    override fun positionDialogAtBottom() {
        val window = dialog?.window
        val lp = window?.attributes
        // A fixed 80 dp converted to pixels: density 2.0 gives y = 160 px, measured up from the
        // bottom edge because the gravity is BOTTOM.
        lp?.y = (80 * resources.displayMetrics.density).toInt()
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
    }

    /**
     * Turns its options into the string-keyed arguments that onCreateDialog reads, so every key
     * string must match on both sides.
     */
    class Builder(private val fm: FragmentManager) {

        private var calendarTitle: String? = null
        private var minDate: Calendar? = null
        private var maxDate: Calendar? = null
        private var listener: OnDateTimeSetListener? = null
        private var originNlc: String? = null
        private var destinationNlc: String? = null
        private var headerMode: String = "none"
        private var filterFlag: Boolean = false
        private var planScreen: Boolean = false
        private var filterCalendar: Calendar? = null
        private var infoText: String? = null
        private var calledFrom: String = "bus_departure_board"


        fun show() {
            // Null or empty title and NLC values are left out of the Bundle, while INFO_TEXT,
            // IS_PLAN_SCREEN and CalledFrom are always written.
            val timePicker = TimePickerDialog()

            val args = Bundle()

            if (!calendarTitle.isNullOrEmpty()) {
                args.putString("CALENDAR_TITLE", calendarTitle)
            }

            minDate?.let {
                args.putSerializable("CALENDAR_MIN_DATE", it)
            }
            maxDate?.let {
                args.putSerializable("CALENDAR_MAX_DATE", it)
            }

            filterCalendar?.let {
                // Stored as a string through Calendars.format and read back with Calendars.parse.
                args.putString("FILTER_CALENDAR", Calendars.format(it))
            }

            if (!originNlc.isNullOrEmpty()) {
                args.putString("ORIGIN_NLC", originNlc)
            }

            if (!destinationNlc.isNullOrEmpty()) {
                args.putString("DESTINATION_NLC", destinationNlc)
            }

            // FILTER_FLAG is written only for leave_at_arrive_by, the one mode in which the dialog
            // reads it; any unknown mode is sent as "none".
            when (headerMode) {
                "leave_at_arrive_by" -> {
                    args.putString("HEADER_MODE", headerMode)
                    args.putBoolean("FILTER_FLAG", filterFlag)
                }
                "leave_at_only" -> {
                    args.putString("HEADER_MODE", headerMode)
                }
                else -> {
                    args.putString("HEADER_MODE", "none")
                }
            }
            args.putBoolean("IS_PLAN_SCREEN", planScreen)

            args.putString("CalledFrom", calledFrom)

            args.putString("INFO_TEXT", infoText)

            timePicker.arguments = args

            timePicker.show(fm, "")

            // The listener is not in the arguments; only this instance receives it.
            timePicker.setListener(listener)
        }

        fun maxDate(maxDate: Calendar?) = apply { this.maxDate = maxDate }

        fun minDate(minDate: Calendar?) = apply { this.minDate = minDate }

        fun calendarTitle(title: String?) = apply { this.calendarTitle = title }

        fun calledFrom(calledFrom: String) = apply { this.calledFrom = calledFrom }

        /**
         * Both locations must be non-null; if either is null, neither stored NLC is changed.
         */
        fun withLocations(originNlc: FirstGroupLocation?, destinationNlc: FirstGroupLocation?) = apply {
            if (originNlc != null && destinationNlc != null) {
                this.originNlc = originNlc.nlc
                this.destinationNlc = destinationNlc.nlc
            }
        }

        /**
         * isPlanScreen defaults to false, and filterFlag is ignored unless headerMode is
         * leave_at_arrive_by.
         */
        fun withHeaderMode(headerMode: String, filterFlag: Boolean, isPlanScreen: Boolean = false) =
            apply {
                this.headerMode = headerMode
                this.filterFlag = filterFlag
                this.planScreen = isPlanScreen
            }

        fun infoText(infoText: String?) = apply { this.infoText = infoText }

        fun listener(listener: OnDateTimeSetListener?) = apply { this.listener = listener }

        fun filterCalendar(calendar: Calendar?) = apply { filterCalendar = calendar }
    }

    companion object
}
