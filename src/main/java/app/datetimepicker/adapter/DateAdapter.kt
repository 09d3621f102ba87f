package app.datetimepicker.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The day pager of the date/time picker: one page per day, from today (or an earlier selected
 * day) on. The page the pager settles on is the selected day; each page's calendar icon opens
 * the full calendar.
 */
class DateAdapter(private val context: Context?) : PagerAdapter(), ViewPager.OnPageChangeListener {

    private var firstDay: Calendar = startOfDay(Calendar.getInstance())
    private var dayCount: Int = DAYS
    private var selectedDate: Calendar = startOfDay(Calendar.getInstance())
    private var onCalendarIconClick: (() -> Unit)? = null

    fun setInitDate(date: Calendar) {
        setSelectedDate(date)
    }

    fun setSelectedDate(date: Calendar) {
        selectedDate = startOfDay(date)
    }

    fun getSelectedDate(): Calendar = selectedDate.clone() as Calendar

    /** The page of the selected day, or -1 when the pages do not reach it. */
    fun findSelectedIndex(): Int {
        val index = daysBetween(firstDay, selectedDate)
        return if (index in 0 until dayCount) index else -1
    }

    /**
     * The page of the selected day. A day outside the pages widens them first, so the pager shows
     * it once the adapter is set again.
     */
    fun getCurrentPosition(): Int {
        if (findSelectedIndex() == -1) {
            if (selectedDate.before(firstDay)) {
                dayCount += daysBetween(selectedDate, firstDay)
                firstDay = selectedDate.clone() as Calendar
            } else {
                dayCount = daysBetween(firstDay, selectedDate) + 1
            }
            notifyDataSetChanged()
        }
        return findSelectedIndex()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setOnCalendarIconClickListener(listener: () -> Unit) {
        onCalendarIconClick = listener
    }

    fun dayAt(position: Int): Calendar {
        val day = firstDay.clone() as Calendar
        day.add(Calendar.DAY_OF_YEAR, position)
        return day
    }

    override fun getCount(): Int = dayCount

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LinearLayout(container.context)
        page.orientation = LinearLayout.HORIZONTAL
        page.gravity = Gravity.CENTER
        val text = TextView(container.context)
        text.text = SimpleDateFormat("EEE d MMM yyyy", Locale.UK).format(dayAt(position).time)
        text.textSize = 18f
        page.addView(text)
        val icon = ImageView(container.context)
        icon.setImageResource(android.R.drawable.ic_menu_my_calendar)
        icon.contentDescription = "calendar"
        icon.setOnClickListener { onCalendarIconClick?.invoke() }
        page.addView(icon)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        selectedDate = dayAt(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private companion object {
        /** The pages offered at first: a year of days. */
        const val DAYS = 366

        fun startOfDay(date: Calendar): Calendar {
            val day = date.clone() as Calendar
            day.set(Calendar.HOUR_OF_DAY, 0)
            day.set(Calendar.MINUTE, 0)
            day.set(Calendar.SECOND, 0)
            day.set(Calendar.MILLISECOND, 0)
            return day
        }

        fun daysBetween(from: Calendar, to: Calendar): Int {
            val a = startOfDay(from)
            var days = 0
            if (a.before(to)) {
                while (a.before(to)) { a.add(Calendar.DAY_OF_YEAR, 1); if (!a.after(to)) days++ }
            } else {
                while (a.after(to)) { a.add(Calendar.DAY_OF_YEAR, -1); if (!a.before(to)) days-- }
            }
            return days
        }
    }
}
