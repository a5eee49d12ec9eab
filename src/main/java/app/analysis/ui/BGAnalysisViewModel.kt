/*
 * Holds the glucose readings for the analysis page and derives, for the chosen date range, each
 * evaluation category's share and per-day average bars. loadRecords fills allRecords through
 * BGLoadRecordJob. calculateRatio and calculateBar then filter allRecords to startDate..endDate,
 * both ends inclusive, on the IO dispatcher. They publish with postValue, so observers see results
 * on the main thread.
 */
package app.analysis.ui

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bg.activity.BgEvaluationUtils
import app.health.GlucoseRecord
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo
import com.r.h.hr.heartrate.activity.bg.BGAverage
import com.r.h.hr.heartrate.activity.bg.BGBarDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BGAnalysisViewModel : DateRangeViewModel() {
    val averagesHolder = MutableLiveData<List<BGAverage>>(emptyList())
    val averages: LiveData<List<BGAverage>> = averagesHolder
    val barsHolder = MutableLiveData<List<BGBarDate>>(emptyList())
    val bars: LiveData<List<BGBarDate>> = barsHolder
    val recordsHolder = MutableLiveData<List<GlucoseRecord>>(emptyList())
    val records: LiveData<List<GlucoseRecord>> = recordsHolder

    override fun calculateRatio() {
        viewModelScope.launch(Dispatchers.IO) {
            val values = allRecords.filter { (it.time >= startDate.timeInMillis && it.time <= endDate.timeInMillis) }
            // Readings stored in mmol are judged by the mmol evaluator and the rest by the default
            // one. Each share is group size over the in-range count, e.g. 3 normal of 12 gives
            // 0.25. An empty range yields no groups, so the division never runs. Categories other
            // than normal, low and prediabetes get the fallback color.
            analysisInfos.postValue(values.groupBy { (if (it.unit == "mmol") BgEvaluationUtils.getEvaluationResFromMmol(it.glucose, it.status) else BgEvaluationUtils.getEvaluationRes(it.glucose, it.status)) }.map { (evaluation, group) -> AnalysisInfo(evaluation, group.size.toFloat() / values.size, Color.parseColor(when (evaluation) {
                R.string.bg_status_evaluations_normal -> "#56D047"
                R.string.bg_status_evaluations_low -> "#0199EB"
                R.string.bg_status_evaluations_prediabetes -> "#FFB968"
                else -> "#FE5E56"
            })) })
        }
    }

    override fun calculateBar() {
        viewModelScope.launch(Dispatchers.IO) {
            val values = allRecords.filter { it.time >= startDate.timeInMillis && it.time <= endDate.timeInMillis }
            // Readings with the same dateFormat text form one bar of their mean, e.g. 5.0 and 7.0
            // give 6.0. Bars follow first-seen order, which is time order once the load job has
            // sorted the records.
            barsHolder.postValue(values.groupBy { dateFormat.format(it.time) }.map { (_, group) -> BGBarDate(group.sumOf { it.glucose.toDouble() }.div(group.size).toFloat(), dayFormat.format(group[0].time)) })
        }
    }

    /**
     * Refilled by BGLoadRecordJob and read by the IO coroutines above.
     */
    val allRecords = arrayListOf<GlucoseRecord>()

    /** Reads all glucose records in the last unit used, then recomputes everything the page shows. */
    suspend fun loadRecords() = BGLoadRecordJob(this).run()
}
