package bloodpressure

import androidx.lifecycle.Observer
import com.r.h.hr.heartrate.activity.bp.BprActivity

/** Closes the blood-pressure page once its view model reports the save flow done. */
class BpRecordObserver(private val activity: BprActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.finish()
    }
}
