/*
 * Holds the analysis date range and the formatters used to show it. By default the range covers 30
 * days: it starts at midnight 29 days back and ends at today's 23:59:59.999. setDateRange snaps
 * the given Calendars to the start and end of their days and stores them. It then calls
 * calculateBar, calculateRatio and onRangeReset in that order. Here those three hooks do nothing,
 * and subclasses override them to recompute.
 */
package app.analysis.ui

import ads.AdLoadingViewModel
import androidx.lifecycle.MutableLiveData
import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class DateRangeViewModel : AdLoadingViewModel() {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    val dayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())

    var analysisInfos = MutableLiveData<List<AnalysisInfo>>(emptyList())

    /**
     * This points to the object analysisInfos held at construction. Reassigning
     * analysisInfos does not move it.
     */
    val analysisInfosLive: MutableLiveData<List<AnalysisInfo>> = analysisInfos

    /**
     * Subtracting 29 days and keeping today gives 30 calendar days in total.
     */
    var startDate = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -29)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    var endDate = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }

    /**
     * The Calendars passed in are changed in place and kept as they are. Later changes by the
     * caller to those objects also change the stored range.
     */
    fun setDateRange(start: Calendar, end: Calendar) {
        start.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        this.startDate = start
        end.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        this.endDate = end
        // The hooks run only after both dates are stored, so overrides see the new range.
        calculateBar()
        calculateRatio()
        onRangeReset()
    }

    open fun calculateBar() = Unit

    open fun calculateRatio() = Unit

    open fun onRangeReset() = Unit

}
