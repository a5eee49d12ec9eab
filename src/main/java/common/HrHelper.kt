/*
 * Maps heart-rate levels between their stored text, the HrLevel enum and the display strings.
 * levelOf needs an exact, case-sensitive match on value, so "warm up" falls back to UNKNOWN.
 * levelTextRes picks the string resource for each level.
 */
package common

import androidx.annotation.StringRes
import com.heart.rat.detection.record.R
import hrmresult.HrLevel

object HrHelper {
    /** The level stored as [value]; text matching none is UNKNOWN. */
    fun levelOf(value: String): HrLevel = HrLevel.entries.firstOrNull { it.value == value } ?: HrLevel.UNKNOWN

    /**
     * The when is an expression with no else, so a new HrLevel entry stops compilation until it is
     * mapped here.
     */
    @StringRes
    fun levelTextRes(level: HrLevel): Int = when (level) {
        HrLevel.VERY_LOW -> R.string.hrm_evaluation_very_low
        HrLevel.LOW -> R.string.hrm_evaluation_Low
        HrLevel.NORMAL -> R.string.hrm_evaluation_normal
        HrLevel.HIGH -> R.string.hrm_evaluation_high
        HrLevel.VERY_HIGH -> R.string.hrm_evaluation_very_high
        HrLevel.PREPARATION -> R.string.hrm_evaluation_preparation
        HrLevel.WARM -> R.string.hrm_evaluation_warm_up
        HrLevel.BURNING -> R.string.hrm_evaluation_fat_burning
        HrLevel.AEROBIC -> R.string.hrm_evaluation_aerobic
        HrLevel.ANAEROBIC -> R.string.hrm_evaluation_anaerobic
        HrLevel.EFFORT -> R.string.hrm_evaluation_max_effort
        HrLevel.UNKNOWN -> R.string.unknown_text
    }
}
