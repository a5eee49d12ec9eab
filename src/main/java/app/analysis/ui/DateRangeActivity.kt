/*
 * Base for analysis screens that pick a date range, show a native ad and refresh when records
 * change. onUpdate refreshes at once only while resumed; otherwise it sets refreshPending, and the
 * next onResume runs the deferred refreshDateRange. showDateRangePicker builds a YearPickerPopup,
 * wires its calendar and year list, and passes the user's choice to the subclass through
 * onDateRangeChanged. Ads arrive through either the MAX view callback or the AdMob NativeAd
 * callback. Both replace the contents of getAdContainer, which is null unless a subclass overrides
 * it.
 */
package app.analysis.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar as CalendarDate
import app.calendar.CalendarRangeListener
import app.calendar.NextMonthListener
import app.calendar.CancelClickListener
import app.calendar.YearPickerPopup
import app.dialog.PrevMonthListener
import app.health.RecordUpdateListener
import app.heartrate.databinding.DateRangePopBinding
import app.heartrate.databinding.NativeAdBinding
import app.heartrate.hrm.PopupClickListener
import base.BaseActivity
import app.calendar.MonthChangeListener
import ads.AdManager
import ads.MeasureNativeAdManager
import ads.NativeAdCallback
import ads.NativeAdViewListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.r.h.hr.heartrate.activity.r.RActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日期范围选择、原生广告展示与记录刷新的公共基类
 */
abstract class DateRangeActivity : BaseActivity(), NativeAdCallback, NativeAdViewListener,
    RecordUpdateListener {

    /** 刷新挂起标志：onResume 时补刷 */
    var refreshPending = false
    /**
     * Assigned after each show; showDateRangePicker checks its isShowing so a second picker is not
     * opened over a visible one.
     */
    var popup: YearPickerPopup? = null
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    // ---- 数据变化回调 ----
    override fun onUpdate() {
        // Lifecycle states are ordered and RESUMED is the highest, so only a resumed screen
        // refreshes now; a change arriving while paused or stopped is deferred.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            refreshDateRange()
        } else {
            refreshPending = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so any number of updates received in the
        // background lead to a single refresh here.
        if (refreshPending) {
            refreshPending = false
            refreshDateRange()
        }
    }

    /** 子类实现：刷新数据 */
    abstract fun refreshDateRange()

    // ---- 跳转到记录 tab ----
    fun openRecordFragment(arg: String) {
        // The argument is passed to RActivity as the "record_fragment" string extra.
        startActivity(Intent(this, RActivity::class.java).apply {
            putExtra("record_fragment", arg)
        })
    }

    // ---- 日期范围选择器 ----
    abstract fun onDateRangeChanged(start: Calendar?, end: Calendar?)
    abstract fun getPopupAnchorView(): ConstraintLayout

    @SuppressLint("SetTextI18n")
    fun showDateRangePicker(minDate: Calendar, maxDate: Calendar) {
        // Returns early instead of stacking a second popup or attaching a window to an activity
        // that is finishing.
        if (popup?.isShowing == true || isFinishing) return
        val binding = DateRangePopBinding.inflate(layoutInflater, null, false)
        // The bound reference lets the popup report the selected start and end straight to the
        // subclass.
        val pickerPopup = YearPickerPopup(binding, ::onDateRangeChanged)
        pickerPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the popup do not dismiss it.
        pickerPopup.isOutsideTouchable = false
        pickerPopup.setOnDismissListener(PopupDismissListener(this))
        // The title shows the passed minDate and maxDate formatted with the popup's dayFormat.
        binding.rangeTitle.text =
            "${pickerPopup.dayFormat.format(minDate.timeInMillis)}-${
                pickerPopup.dayFormat.format(maxDate.timeInMillis)
            }"
        binding.yearToggle.setOnClickListener(PopupClickListener(pickerPopup, 1))
        binding.monthNext.setOnClickListener(NextMonthListener(binding))
        binding.monthPrev.setOnClickListener(PrevMonthListener(binding, 1))
        val calendarView = binding.calendarView
        // The selectable range runs from the same day three years ago to today. Calendar.MONTH is
        // zero-based, so one is added for the calendar library's 1–12 months; e.g. a MONTH of 2
        // becomes month 3 on both ends.
        val start = Calendar.getInstance()
        val startYear = start.get(Calendar.YEAR) - 3
        val startMonth = start.get(Calendar.MONTH) + 1
        val startDay = start.get(Calendar.DAY_OF_MONTH)
        val endYear = start.get(Calendar.YEAR)
        val endMonth = start.get(Calendar.MONTH) + 1
        val endDay = start.get(Calendar.DAY_OF_MONTH)
        val startDate = CalendarDate().apply {
            year = startYear; month = startMonth; day = startDay
        }
        val endDate = CalendarDate().apply {
            year = endYear; month = endMonth; day = endDay
        }
        // setRange is applied only when the start is not after the end.
        if (startDate <= endDate) {
            calendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay)
        }

        calendarView.setOnMonthChangeListener(MonthChangeListener(pickerPopup, binding))
        calendarView.setOnCalendarRangeSelectListener(CalendarRangeListener(binding, pickerPopup))
        // Preselects minDate through maxDate, again shifting months from zero-based to one-based.
        calendarView.setSelectCalendarRange(
            CalendarDate().apply {
                year = minDate.get(Calendar.YEAR)
                month = minDate.get(Calendar.MONTH) + 1
                day = minDate.get(Calendar.DATE)
            },
            CalendarDate().apply {
                year = maxDate.get(Calendar.YEAR)
                month = maxDate.get(Calendar.MONTH) + 1
                day = maxDate.get(Calendar.DATE)
            }
        )
        // Scrolls the calendar to the month holding maxDate.
        calendarView.scrollToCalendar(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH) + 1, maxDate.get(Calendar.DATE))
        binding.yearList.adapter = pickerPopup.yearAdapter
        binding.yearList.layoutManager = LinearLayoutManager(binding.yearList.context)
        binding.rangeCancel.setOnClickListener(CancelClickListener(pickerPopup))
        binding.rangeConfirm.setOnClickListener { pickerPopup.confirm() }
        // The year list starts on maxDate's year; if that year is not in yearList, indexOf gives
        // -1 and the first entry is selected instead.
        val year = maxDate.get(Calendar.YEAR).also { pickerPopup.selectedYear = it }
        pickerPopup.yearAdapter.selectedIndex = run {
            val list = pickerPopup.yearList
            val idx = list.indexOf(year)
            if (idx == -1) 0 else idx
        }
        pickerPopup.yearAdapter.differ.submitList(pickerPopup.yearList)
        // Shows the popup below the anchor, shifted 48 pixels horizontally, with no gravity.
        pickerPopup.showAsDropDown(getPopupAnchorView(), 48, 0, 0)
        // Dims the content behind the popup and sets the activity window to 0.7 alpha. The
        // attributes are assigned back to the window so the change takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes.apply { alpha = .7f }.let { window.attributes = it }
        popup = pickerPopup
    }

    // ---- Native 广告回调 ----
    // ---- NativeAdViewListener ----
    override fun onNativeViewRendered(adView: MaxNativeAdView) {
        // Old views are removed first so a new ad replaces the previous one instead of stacking
        // beside it.
        getAdContainer()?.apply {
            removeAllViews(); addView(adView); visibility = View.VISIBLE
        }
    }

    // ---- NativeAdCallback ----
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Optional assets are set only when present, so missing ones keep the layout defaults.
        val binding = NativeAdBinding.inflate(layoutInflater)
        nativeAd.icon?.drawable?.let { binding.icon.setImageDrawable(it) }
        nativeAd.headline?.let { binding.headline.text = it }
        nativeAd.body?.let { binding.body.text = it }
        nativeAd.callToAction?.let { binding.callToAction.text = it }
        nativeAd.mediaContent?.let {
            binding.media.setMediaContent(it)
            binding.media.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }
        // Asset views are registered before setNativeAd so the ad view knows which child shows
        // each asset.
        with(binding.adView) {
            iconView = binding.icon; headlineView = binding.headline
            bodyView = binding.body; callToActionView = binding.callToAction
            mediaView = binding.media; setNativeAd(nativeAd)
        }
        getAdContainer()?.apply { removeAllViews(); addView(binding.root); visibility = View.VISIBLE }
    }
    fun loadNativeAd() {
        // The chance is logged on every call, whether or not an ad is shown.
        AdManager.logAdChance("hr_measure_nat")
        // A cached valid ad is shown now; otherwise a preload starts and nothing is shown on this
        // call.
        if (MeasureNativeAdManager.hasValidAd()) {
            MeasureNativeAdManager.showAd(this, null)
        } else {
            MeasureNativeAdManager.preload(applicationContext)
        }
    }

    /**
     * The default null makes both ad callbacks do nothing until a subclass supplies a container.
     */
    open fun getAdContainer(): ViewGroup? = null
}
