package clicks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.heartrate.ui.deleteRecord
import com.r.h.hr.heartrate.activity.bp.BprActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The blood-pressure page's delete icon: the record is removed on the IO dispatcher. */
class DeleteClickListener(private val activity: BprActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.deleteRecord(activity.bpRecord) }
    }
}
