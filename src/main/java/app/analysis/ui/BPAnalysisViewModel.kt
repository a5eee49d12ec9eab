/*
 * Holds the blood-pressure analysis page state. loadRecords fills the shared records list, then
 * derives per-status ratios, per-day bar averages and a recent-records list, and posts each to
 * LiveData. calculateRatio and calculateBar read records and the inherited startDate and endDate.
 * They run on Dispatchers.Default, so their results can reach observers after loadRecords returns.
 */
package app.analysis.ui

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.health.BpRecord
import app.health.HealthDataRegistry
import status.StatusMapper
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.analysis.AnalysisInfo
import com.r.h.hr.heartrate.activity.bp.BPAverage
import com.r.h.hr.heartrate.activity.bp.BPBarDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class BPAnalysisViewModel : DateRangeViewModel() {
    /**
     * Plain field, not LiveData; the average observer and the select function read and write it to
     * keep the highlighted item across list updates.
     */
    var selectedIndex = 0
    var averageList = MutableLiveData<List<BPAverage>>(emptyList())
    val averageListLive = averageList
    var selectedAverage = MutableLiveData<BPAverage>()
    val selectedAverageLive = selectedAverage

    /** Which value of the selected period shows: -1 the lowest, 0 the average, 1 the highest. */
    var statisticIndex = MutableLiveData(0)
    val statisticIndexLive = statisticIndex
    fun changeStatistic(delta: Int) {
        // Clamps to -1..1, so two forward taps from 0 give 2, which becomes 1 and stays on the
        // highest.
        var index = (statisticIndex.value ?: 0) + delta
        if (index < -1) {
            index = -1
        } else if (index > 1) {
            index = 1
        }
        statisticIndex.postValue(index)
    }

    /**
     * One entry per formatted day within the selected range.
     */
    var barList = MutableLiveData<List<BPBarDate>>(emptyList())
    val barListLive = barList

    var recentRecords = MutableLiveData<List<BpRecord>>(emptyList())
    val recentRecordsLive = recentRecords

    //全部数据
    var records = ArrayList<BpRecord>()

    /** Reads all blood-pressure records in time order, then recomputes everything the page shows. */
    suspend fun loadRecords() {
        records.clear()
        // Sorting oldest first makes groupBy in calculateBar emit days in time order, since it
        // keeps each key's first-appearance order.
        records.addAll(HealthDataRegistry.repository.bpDao.getAll().sortedBy { it.time })
        calculateAverages()
        calculateBar()
        calculateRatio()
        // Runs on the caller right away, not in a launch, posting from the same sorted list.
        CalculateRecentRecordTask(this).run()
    }

    override fun calculateRatio() {
        viewModelScope.launch(Dispatchers.Default) {
            val infos = ArrayList<AnalysisInfo>()
            // Both range bounds are inclusive.
            val inRange = records.filter {
                it.time >= startDate.timeInMillis && it.time <= endDate.timeInMillis
            }
            // Keys are label string resources, matched to colours below. Each share is count over
            // range size, so 3 of 12 gives 0.25; an empty range makes no groups and never divides.
            inRange.groupBy {
                StatusMapper.labelRes(StatusMapper.levelOf(it.status))
            }.forEach { (status, list) ->
                val info = AnalysisInfo(
                    status, list.size.toFloat() / inRange.size, Color.parseColor(
                        when (status) {
                            // Any label not listed falls through to the last colour.
                            R.string.bpr_status_hypotension -> "#0199EB"
                            R.string.bpr_status_normal -> "#56D047"
                            R.string.bpr_status_prehypertension -> "#FED336"
                            R.string.bpr_status_stage_one -> "#FFB968"
                            R.string.bpr_status_stage_two -> "#FF8767"
                            else -> "#FE5E56"
                        }
                    )
                )
                infos.add(info)
            }
            analysisInfos.postValue(infos)
        }
    }

    override fun calculateBar() {
        viewModelScope.launch(Dispatchers.Default) {
            val dates = records.filter {
                it.time >= startDate.timeInMillis && it.time <= endDate.timeInMillis
            }.groupBy {
                // Records whose times format to the same dateFormat text share one bar.
                dateFormat.format(it.time)
            }.map { (_, list) ->
                val sbp = list.sumOf { it.sbp.toLong() } / list.size
                val dbp = list.sumOf { it.dbp.toLong() } / list.size
                // The bar label comes from the group's first record, formatted with dayFormat.
                BPBarDate(sbp.toInt(), dbp.toInt(), dayFormat.format(list[0].time))
            }
            barList.postValue(dates)
        }
    }
}
