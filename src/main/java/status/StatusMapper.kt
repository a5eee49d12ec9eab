package status

import androidx.annotation.StringRes
import app.heartrate.ui.BloodPressureCategory
import com.heart.rat.detection.record.R

/** Blood-pressure status labels as stored in records, to their category codes and texts. */
object StatusMapper {
    /** The category code (BloodPressureCategory, 1 to 7) of a stored label; unknown text is 7. */
    fun levelOf(label: String): Int = (1..6).firstOrNull { BloodPressureCategory.labelOf(it) == label } ?: 7

    @StringRes
    fun labelRes(code: Int): Int = when (code) {
        1 -> R.string.bpr_status_hypotension
        2 -> R.string.bpr_status_normal
        3 -> R.string.bpr_status_prehypertension
        4 -> R.string.bpr_status_stage_one
        5 -> R.string.bpr_status_stage_two
        6 -> R.string.bpr_status_hypertension
        else -> R.string.unknown_text
    }
}
