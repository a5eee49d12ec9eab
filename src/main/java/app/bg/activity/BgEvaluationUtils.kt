/*
 * Maps a glucose reading and a meal-status label to string resource IDs: one for a short rating
 * and one for a matching description. Both lookups run the same threshold cascade (low, normal,
 * prediabetes, diabetes), and the status only moves the upper bounds. The mmol/L entry points
 * scale the value and reuse the mg/dL logic.
 */
package app.bg.activity

import com.heart.rat.detection.record.R

// Thresholds are in mg/dL; the mmol/L variants convert by a factor of 18.
object BgEvaluationUtils {

    fun getEvaluationRes(bg: Float, status: String): Int {
        // A label that matches no BgStatusType falls back to Default, so unknown statuses use the
        // 99 and 127 bounds.
        val statusType = BgStatusType.entries.find { it.label == status } ?: BgStatusType.Default
        return when {
            // The low cutoff of 72 applies to every status.
            bg < 72 -> R.string.bg_status_evaluations_low
            bg < when (statusType) {
                BgStatusType.AfterMeal1 -> 141f
                // For AfterMeal2 the normal band is only 72 up to but not including 86, and its
                // next bound is the shared 127.
                BgStatusType.AfterMeal2 -> 86f
                else -> 99f
            } -> R.string.bg_status_evaluations_normal
            // Reaching this check means bg is at least the normal bound, so this branch covers bg
            // from that bound up to but not including this one.
            bg < when (statusType) {
                BgStatusType.AfterMeal1 -> 154f
                else -> 127f
            } -> R.string.bg_status_evaluations_prediabetes
            else -> R.string.bg_status_evaluations_diabetes
        }
    }

    fun getDescriptionRes(bg: Float, status: String): Int {
        // This cascade must stay in step with getEvaluationRes, or the description can disagree
        // with the rating shown beside it.
        val statusType = BgStatusType.entries.find { it.label == status } ?: BgStatusType.Default
        return when {
            bg < 72 -> R.string.bg_mg_low_desc
            bg < when (statusType) {
                BgStatusType.AfterMeal1 -> 141f
                BgStatusType.AfterMeal2 -> 86f
                else -> 99f
            } -> when (statusType) {
                BgStatusType.AfterMeal1 -> R.string.bg_mg_normal_desc_meal1
                BgStatusType.AfterMeal2 -> R.string.bg_mg_normal_desc_meal2
                else -> R.string.bg_mg_normal_desc
            }
            // AfterMeal2 falls to the 127 bound here but still gets its own description text.
            bg < when (statusType) {
                BgStatusType.AfterMeal1 -> 154f
                else -> 127f
            } -> when (statusType) {
                BgStatusType.AfterMeal1 -> R.string.bg_mg_prediabetes_desc_meal1
                BgStatusType.AfterMeal2 -> R.string.bg_mg_prediabetes_desc_meal2
                else -> R.string.bg_mg_prediabetes_desc
            }
            else -> when (statusType) {
                BgStatusType.AfterMeal1 -> R.string.bg_mg_diabetes_desc_meal1
                else -> R.string.bg_mg_diabetes_desc
            }
        }
    }

    /**
     * Example: 5.5 mmol/L becomes 99 mg/dL; with Default status, 99 is not below 99, so the result
     * is prediabetes.
     */
    fun getEvaluationResFromMmol(bgMmol: Float, status: String): Int =
        getEvaluationRes(bgMmol * 18, status)

    fun getDescriptionResFromMmol(bgMmol: Float, status: String): Int =
        getDescriptionRes(bgMmol * 18, status)

}
