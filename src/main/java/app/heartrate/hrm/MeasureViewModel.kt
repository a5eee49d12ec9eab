/*
 * Holds heart-rate measurement state: a sample buffer, read-only LiveData views of mutable finger,
 * bpm and progress values, plus a duration and start time.
 */
package app.heartrate.hrm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import ads.AdLoadingViewModel

class MeasureViewModel : AdLoadingViewModel() {

    val sampleBuffer = HrSampleBuffer()

    val fingerDetected = MutableLiveData(false)
    val measuring: LiveData<Boolean> = fingerDetected
    val mutableBpm = MutableLiveData<Int>()
    val bpm: LiveData<Int> = mutableBpm
    val mutableProgress = MutableLiveData<Float>()
    val progressData: LiveData<Float> = mutableProgress

    val durationKey = "measure_duration"

    /**
     * Read once at construction from the default MMKV store, falling back to 20000 when nothing is
     * stored.
     */
    var duration: Long = MMKV.defaultMMKV().run {
        decodeLong(durationKey, 20000L)
    }

    var measureStartTime: Long? = null
}
