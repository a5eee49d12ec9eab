/*
 * Builds per-day average glucose bars for a result chart. loadRecord reads the saved unit label
 * from MMKV, then on the IO dispatcher loads every glucose record, sorts them by time, converts
 * values to that unit, groups them by calendar day, averages each day and posts the list to the
 * LiveData that getRecordsLiveData exposes.
 */
package app.bg.activity

import ads.AdLoadingViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import com.r.h.hr.heartrate.activity.bg.BGBarDate
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BgrResultViewModel : AdLoadingViewModel() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val dayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())

    private val recordsLiveData = MutableLiveData<List<BGBarDate>>(emptyList())

    fun loadRecord() {
        val savedUnitLabel = MMKV.defaultMMKV().decodeString("last_bg_unit")
        // Falls back to MG when no label is saved or none matches.
        val unit = GlucoseUnit.values().find { it.label == savedUnitLabel } ?: GlucoseUnit.MG

        viewModelScope.launch(Dispatchers.IO) {
            val repo = HealthDataRegistry.repository
            val rawRecords = repo.glucoseDao.getAll().sortedBy { it.time }

            val glucoseRecords = rawRecords.map { rec ->
                if (unit == GlucoseUnit.MG && rec.unit == "mmol") {
                    // Scales then truncates to one decimal: 5.55 gives 999 tenths, so 99.9.
                    val mgdl = (rec.glucose * 18 * 10f).toInt() / 10f
                    rec.copy(glucose = mgdl)
                } else if (unit == GlucoseUnit.MMOL && rec.unit == "mg") {
                    // Truncates too: 100 gives 55 tenths, so 5.5.
                    val mmol = (rec.glucose / 18 * 10f).toInt() / 10f
                    rec.copy(glucose = mmol)
                } else {
                    rec
                }
            }

            // Keeps days in first-seen order, which is ascending because records are sorted.
            val grouped = LinkedHashMap<String, MutableList<GlucoseRecord>>()
            glucoseRecords.forEach { rec ->
                val key = dateFormat.format(rec.time)
                grouped.getOrPut(key) { ArrayList() }.add(rec)
            }

            val result = grouped.entries.map { (_, list) ->
                val avg = list.sumOf { it.glucose.toDouble() } / list.size
                // Each group holds at least one record, so size and list[0] are safe.
                BGBarDate(avg.toFloat(), dayFormat.format(list[0].time))
            }

            // postValue is needed because this runs off the main thread.
            recordsLiveData.postValue(result)
        }
    }

    fun getRecordsLiveData(): LiveData<List<BGBarDate>> = recordsLiveData
}
