package clicks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.heartrate.ui.saveBp
import com.r.h.hr.heartrate.activity.bp.BprActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The blood-pressure page's save button: the save runs on the IO dispatcher. */
class SaveClickListener(private val activity: BprActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.saveBp() }
    }
}
