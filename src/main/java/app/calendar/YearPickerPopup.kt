/*
 * Full-screen popup that pairs a range calendar with a foldable list of four years. A year tap
 * scrolls the calendar to day 1 of the current month in that year, clamped to the calendar's
 * range. CalendarRangeListener fills minDate and maxDate, and confirm forwards them. The panel
 * opens at once through toggleYearPanel and folds through one animator, built on the first
 * collapse and replayed after.
 */
package app.calendar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.analysis.adapter.YearSelectorAdapter
import app.heartrate.databinding.DateRangePopBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class YearPickerPopup(
    private val binding: DateRangePopBinding,
    private val onYearSelected: (start: Calendar, end: Calendar) -> Unit
) : PopupWindow(binding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {

    companion object {

        private const val INITIAL_VALUE = 0
    }

    val dayFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    val monthFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())

    /** 所选年份 默认使用当前系统年份 */
    var selectedYear: Int = Calendar.getInstance().get(Calendar.YEAR)

    /** 当前月份 */
    var selectedMonth: Int = Calendar.getInstance().get(Calendar.MONTH)

    /** 年份列表适配器：选择年份后将日历跳转到该年当前月份的 1 日 */
    val yearAdapter: YearSelectorAdapter = YearSelectorAdapter { position ->
        if (yearPanelOpen) collapseYearPanel()
        // The list hands over the tapped row; the year is the entry at that row.
        selectedYear = yearList[position]
        // yearList is fixed at construction to the starting year minus 3 up to that year, so row i
        // always maps to the same year. Redrawing the whole list clears the old highlight.
        yearAdapter.selectedIndex = position
        yearAdapter.notifyDataSetChanged()

        var targetDate = com.haibin.calendarview.Calendar().apply {
            year = this@YearPickerPopup.selectedYear
            // java.util.Calendar.MONTH counts from 0, so one is added to get a month from 1 to 12.
            month = this@YearPickerPopup.selectedMonth + 1
            day = 1
        }

        // 检测 targetDate 是否在允许的最大/最小范围内，否则使用 max/min日期
        val maxRange = binding.calendarView.maxRangeCalendar
        val minRange = binding.calendarView.minRangeCalendar
        // A target before the minimum is replaced by the minimum, and one after the maximum by the
        // maximum. Otherwise the target stays day 1 of the month.
        if (targetDate.compareTo(minRange) < 0) targetDate = minRange
        else if (targetDate.compareTo(maxRange) > 0) targetDate = maxRange
        binding.calendarView.scrollToCalendar(targetDate.year, targetDate.month, targetDate.day)
    }

    /** 可选年份：当前年份及其前三年 */
    val yearList = listOf(selectedYear - 3, selectedYear - 2, selectedYear - 1, selectedYear)

    /** 最小日期 */
    var minDate: Calendar? = null

    /** 最大日期 */
    var maxDate: Calendar? = null

    /** 为 true 时，选择年份前先收起年份面板 */
    private var yearPanelOpen: Boolean = false

    private var currentAnimator: AnimatorSet? = null
    private var collapseAnimator: AnimatorSet? = null

    /** Opens the year list over the calendar, or folds it away when it is open. */
    fun toggleYearPanel() {
        if (binding.yearPanel.visibility == View.VISIBLE) {
            collapseYearPanel()
        } else {
            // A finished collapse leaves the list shifted up by its height and the arrow at 360.
            // Resetting both puts them back where the next collapse starts.
            binding.yearList.translationY = 0f
            binding.yearArrow.rotation = 180f
            binding.yearPanel.visibility = View.VISIBLE
            yearPanelOpen = true
        }
    }

    /** Confirm: hands the picked range to the page, then closes. */
    fun confirm() {
        val start = minDate
        val end = maxDate
        // Without both ends nothing is reported, but the popup still closes.
        if (start != null && end != null) onYearSelected(start, end)
        dismiss()
    }

    private fun collapseYearPanel() {
        // A collapse that is already running is not restarted, so taps during it are ignored. The
        // panel stays visible until the animation ends.
        if (currentAnimator?.isStarted == true) return
        if (collapseAnimator?.isStarted == true) return

        // The animator is built on the first collapse only, so its slide distance is the list's
        // height at that moment, and later runs reuse it.
        if (collapseAnimator != null) {
            collapseAnimator!!.start()
            yearPanelOpen = false
            return
        }

        // 初始化 collapseAnimator
        collapseAnimator = AnimatorSet()
        val recyclerView = binding.yearList
        collapseAnimator!!
            .playTogether(
                ObjectAnimator.ofFloat(
                    recyclerView, View.TRANSLATION_Y,
                    INITIAL_VALUE.toFloat(),
                    -recyclerView.height.toFloat()
                ),
                ObjectAnimator.ofFloat(
                    binding.yearArrow, View.ROTATION,
                    180f, 360f
                )
            )
        collapseAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.yearPanel.visibility = View.GONE
            }
        })

        collapseAnimator!!.duration = 250
        collapseAnimator!!.start()
        yearPanelOpen = false
    }
}
