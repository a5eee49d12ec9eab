/*
 * Tracks a selected calendar day, which starts as today, and for that day reports whether
 * heart-rate, blood-pressure and glucose records exist, through LiveData flags. Calling
 * changeDailyDate stores the new day and then starts an IO coroutine. That coroutine posts the
 * formatted date text and counts each record type concurrently within the day's local window. When
 * all counts are in, it posts one combined flag and updates the three sync booleans.
 */
package date.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.ScreenUtils
import app.health.HealthDataRegistry
import com.r.h.hr.heartrate.fragment.info.DailyDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class InfoViewModel : ViewModel() {

    /**
     * These three flags only ever move from false to true here, once the matching table has any
     * rows at all.
     */
    var hrSynced: Boolean = false
    var bpSynced: Boolean = false
    var bgSynced: Boolean = false
    /**
     * SimpleDateFormat keeps mutable state, so each use is synchronized, because coroutines from
     * repeated date changes can format at the same time.
     */
    private val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH)

    private val dateDescData = MutableLiveData<String>()
    val dateDesc = dateDescData

    private val hrLoadedData = MutableLiveData<Boolean>()
    val hrLoaded = hrLoadedData

    private val hrRecordData = MutableLiveData<Boolean>()
    val hrRecord = hrRecordData

    private val bpRecordData = MutableLiveData<Boolean>()
    val bpRecord = bpRecordData

    private val bgRecordData = MutableLiveData<Boolean>()
    val bgRecord = bgRecordData

    lateinit var selectedDate: DailyDate
        private set

    init {
        val calendar = Calendar.getInstance()
        // The month is Calendar's zero-based value, for example January is 0, and the set call in
        // changeDailyDate expects the same form.
        selectedDate = DailyDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            ScreenUtils.dayOfWeekName(calendar)
        )
    }

    fun changeDailyDate(dailyDate: DailyDate) {
        selectedDate = dailyDate

        // The date is read from selectedDate when this coroutine runs, not when the function is
        // called.
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, selectedDate.year)
                set(Calendar.MONTH, selectedDate.month)
                set(Calendar.DAY_OF_MONTH, selectedDate.day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            viewModelScope.launch(Dispatchers.IO) {
                // Each child works on its own clone, so one child's add call cannot shift the
                // shared midnight calendar the others read.
                val refreshCalendar = calendar.clone() as Calendar
                dateDescData.postValue(synchronized(dateFormat) { dateFormat.format(refreshCalendar.time) })
            }

            // HR
            val hr = viewModelScope.async(Dispatchers.IO) {
                val hrCalendar = calendar.clone() as Calendar
                val todayStart: Long = hrCalendar.timeInMillis
                // Adding a calendar day keeps the end at the next local midnight, so the window is
                // 23 or 25 hours on clock-change days instead of a fixed 24.
                hrCalendar.add(Calendar.DAY_OF_MONTH, 1)
                val todayEnd = hrCalendar.timeInMillis
                val hrCount =
                    HealthDataRegistry.repository.heartRateDao.countBetween(todayStart, todayEnd)
                hrRecordData.postValue(hrCount > 0)
                hrCount
            }

            // BP
            val bp = viewModelScope.async(Dispatchers.IO) {
                val bpCalendar = calendar.clone() as Calendar
                val todayStart: Long = bpCalendar.timeInMillis
                bpCalendar.add(Calendar.DAY_OF_MONTH, 1)
                val todayEnd = bpCalendar.timeInMillis
                val bpCount =
                    HealthDataRegistry.repository.bpDao.countBetween(todayStart, todayEnd)
                bpRecordData.postValue(bpCount > 0)
                bpCount
            }

            // Glucose
            val bg = viewModelScope.async(Dispatchers.IO) {
                val bgCalendar = calendar.clone() as Calendar
                val todayStart = bgCalendar.timeInMillis
                bgCalendar.add(Calendar.DAY_OF_MONTH, 1)
                val todayEnd = bgCalendar.timeInMillis
                val count = HealthDataRegistry.repository.glucoseDao.countBetween(todayStart, todayEnd)
                bgRecordData.postValue(count > 0)
                count
            }

            // The && chain stops at the first zero; for example, with hr at 3 and bp at 0, bg is
            // not awaited but still posts its own flag.
            hrLoadedData.postValue(hr.await() > 0 && bp.await() > 0 && bg.await() > 0)

            // The guard skips the full-table count once the flag is already true.
            if (!hrSynced) hrSynced = HealthDataRegistry.repository.heartRateDao.count() > 0
            if (!bpSynced) bpSynced = HealthDataRegistry.repository.bpDao.count() > 0
            if (!bgSynced) bgSynced = HealthDataRegistry.repository.glucoseDao.count() > 0
        }

    }
}
