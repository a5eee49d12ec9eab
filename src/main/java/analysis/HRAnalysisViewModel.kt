/*
 * Builds heart-rate summaries from the in-memory record list, either for resting records or for
 * exercise records. Each calculation first keeps records whose time falls in the inclusive start
 * to end range and that match the current rest or exercise choice. It then works on the Default
 * dispatcher and posts its result to a LiveData: per-day average bars, the share of each
 * evaluation level, and minimum, mean and maximum bpm. selectRest switches the subset and reruns
 * all three calculations, while onRangeReset reruns only the average.
 */
package analysis

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analysis.ui.DateRangeViewModel
import app.analysis.ui.HRLoadRecordJob
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo
import com.r.h.hr.heartrate.activity.hrm.HRAverage
import com.r.h.hr.heartrate.activity.hrm.HRBarDate
import app.health.HeartRateRecord
import model.HrmStatus
import common.HrHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HRAnalysisViewModel : DateRangeViewModel() {

    /**
     * Starts as true, so resting records are shown until selectRest(false) is called.
     */
    private var restSelected = MutableLiveData(true)
    /**
     * This is the same object as restSelected, so the mutable type is exposed as well.
     */
    val restSelectedLive = restSelected

    override fun calculateBar() {
        viewModelScope.launch(Dispatchers.Default) {
            records.filter {
                it.time in startDate.timeInMillis..endDate.timeInMillis
            }.filter {
                // Unknown status values fall back to the eleventh status
                val status = HrmStatus.values().firstOrNull { entry -> entry.value == it.status }
                    ?: HrmStatus.UNKNOWN
                // Ordinals 5 through 9 (walk to climb) count as exercise; the fallback at index 10 lies
                // outside, so unknown statuses always count as rest.
                val exercising = status.ordinal in 5..9

                // Keeps exercise records only when rest is not selected; true or null keeps the
                // resting ones instead.
                return@filter if (restSelected.value == false)
                    exercising
                else
                    !exercising
            }.groupBy {
                // Records are grouped by their formatted date string, so records in one group
                // share the same dateFormat text.
                dateFormat.format(it.time)
            }.map { (_, recordList) ->
                val average =
                    recordList.sumOf { it.bpm.toLong() } / recordList.size
                // The bar label comes from the first record of the group.
                HRBarDate(average.toInt(), dayFormat.format(recordList[0].time))
            }.let {
                barDates.postValue(it)
            }
        }
    }

    override fun onRangeReset() {
        calculateAverage()
    }

    override fun calculateRatio() {
        viewModelScope.launch(Dispatchers.Default) {
            val filtered = records.filter {
                it.time in startDate.timeInMillis..endDate.timeInMillis
            }.filter {
                // Unknown status values fall back to the eleventh status
                val status = HrmStatus.values().firstOrNull { entry -> entry.value == it.status }
                    ?: HrmStatus.UNKNOWN
                val exercising = status.ordinal in 5..9

                return@filter if (restSelected.value == false)
                    exercising
                else
                    !exercising
            }
            filtered.groupBy {
                // Records are bucketed by the string resource of their evaluation level.
                HrHelper.levelTextRes(HrHelper.levelOf(it.eva))
            }.mapTo(mutableListOf()) { (res, groupedList) ->
                val percent = groupedList.size.toFloat() / filtered.size
                val color = when (res) {
                    R.string.hrm_evaluation_Low, R.string.hrm_evaluation_preparation -> "#0199EB"
                    R.string.hrm_evaluation_aerobic, R.string.hrm_evaluation_very_low -> "#FFB968"
                    R.string.hrm_evaluation_anaerobic, R.string.hrm_evaluation_high -> "#FF8767"
                    R.string.hrm_evaluation_fat_burning -> "#FED336"
                    R.string.hrm_evaluation_normal, R.string.hrm_evaluation_warm_up -> "#56D047"
                    else -> "#FE5E56"
                }
                AnalysisInfo(res, percent, Color.parseColor(color))
            }.let { analysisInfos.postValue(it) }
        }
    }

    fun calculateAverage() {
        viewModelScope.launch(Dispatchers.Default) {
            records.filter {
                it.time in startDate.timeInMillis..endDate.timeInMillis
            }.filter {
                // Unknown status values fall back to the eleventh status
                val status = HrmStatus.values().firstOrNull { entry -> entry.value == it.status }
                    ?: HrmStatus.UNKNOWN
                val exercising = status.ordinal in 5..9

                return@filter if (restSelected.value == false)
                    exercising
                else
                    !exercising
            }.map {
                it.bpm
            }.let {
                // On an empty subset, min and max fall back to 0, and average() returns NaN, which
                // toInt() turns into 0.
                average.postValue(HRAverage(
                    it.minOrNull() ?: 0,
                    it.average().toInt(),
                    it.maxOrNull() ?: 0,
                ))
            }
        }
    }

    fun selectRest(rest: Boolean) {
        // Choosing the current value again returns early, so the three calculations are not
        // relaunched.
        if (restSelected.value == rest) {
            return
        }
        // Setting value directly must happen on the main thread. The background calculations
        // launched next read this value when their filters run.
        restSelected.value = rest
        calculateAverage()
        calculateBar()
        calculateRatio()
    }

    var barDates = MutableLiveData<List<HRBarDate>>(emptyList())
    val barDatesLive = barDates

    var average = MutableLiveData<HRAverage>()
    val averageLive = average

    var recentRecords = MutableLiveData<List<HeartRateRecord>>(emptyList())
    val recentRecordsLive = recentRecords

    /**
     * This list is read by every calculation, and each calculation keeps only the records inside
     * the current date range.
     */
    var records = ArrayList<HeartRateRecord>()

    /** Reads all heart-rate records, then recomputes the average, bars, ratio and recent list. */
    suspend fun loadRecords() = HRLoadRecordJob(this).run()
}
