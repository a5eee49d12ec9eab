package status

import com.heart.rat.detection.record.R

/**
 * Reads a stored blood-pressure status label (BloodPressureCategory) back as its level, and a
 * level as the text the record screen shows for it.
 */
object StatusMapper {
    private val labels = listOf(
        "Hypotension", "Normal", "Prehypertension", "Stage 1 Hypertension", "Stage 2 Hypertension", "Hypertension"
    )

    /** 0 (hypotension) to 5 (hypertension); -1 for "Unknown" or any other label. */
    fun levelOf(status: String): Int = labels.indexOf(status)

    fun labelRes(level: Int): Int = when (level) {
        0 -> R.string.bpr_status_hypotension
        1 -> R.string.bpr_status_normal
        2 -> R.string.bpr_status_prehypertension
        3 -> R.string.bpr_status_stage_one
        4 -> R.string.bpr_status_stage_two
        5 -> R.string.bpr_status_hypertension
        else -> R.string.unknown_text
    }
}
