package app.heartrate.hrm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import ads.AdLoadingViewModel

class MeasureViewModel : AdLoadingViewModel() {

    val repository = HrSampleBuffer()

    /**
     * Starts false, so observers see "not measuring" before any toggle.
     */
    private val measuring = MutableLiveData(false)
    val measuringData: LiveData<Boolean> = measuring
    private val heartRate = MutableLiveData<Int>()
    val heartRateData: LiveData<Int> = heartRate
    private val progress = MutableLiveData<Float>()
    val progressData: LiveData<Float> = progress

    val durationKey = "measure_duration"

    /**
     * Read once when the view model is created.
     */
    var sessionCount: Long = MMKV.defaultMMKV().run {
        WVW()
    }

    var lastDuration: Long? = null
}
