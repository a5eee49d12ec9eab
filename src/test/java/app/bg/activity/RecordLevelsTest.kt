/*
 * Pins the texts the record screens pick for stored readings. Glucose values map to evaluation and
 * description strings according to their status. Stored heart-rate and blood-pressure level names
 * map to level enums and their labels.
 */
package app.bg.activity

import com.heart.rat.detection.record.R
import common.HrHelper
import hrmresult.HrLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import status.StatusMapper

class RecordLevelsTest {
    @Test
    fun glucoseIsEvaluatedAgainstTheCeilingsOfItsStatus() {
        val default = BgStatusType.Default.label
        // For the default status, 98 gives normal and 99 gives prediabetes, so the normal ceiling
        // lies between them; 71.9 falls below the low edge and 127 in the diabetes band.
        assertEquals(R.string.bg_status_evaluations_low, BgEvaluationUtils.getEvaluationRes(71.9f, default))
        assertEquals(R.string.bg_status_evaluations_normal, BgEvaluationUtils.getEvaluationRes(98f, default))
        assertEquals(R.string.bg_status_evaluations_prediabetes, BgEvaluationUtils.getEvaluationRes(99f, default))
        assertEquals(R.string.bg_status_evaluations_diabetes, BgEvaluationUtils.getEvaluationRes(127f, default))
        // A value of 140 after the first meal is still normal, so each status carries its own
        // ceilings.
        assertEquals(R.string.bg_status_evaluations_normal, BgEvaluationUtils.getEvaluationRes(140f, BgStatusType.AfterMeal1.label))
        assertEquals(R.string.bg_mg_prediabetes_desc_meal2, BgEvaluationUtils.getDescriptionRes(90f, BgStatusType.AfterMeal2.label))
        // 5.5 mmol/L is 99 mg/dL.
        assertEquals(R.string.bg_status_evaluations_prediabetes, BgEvaluationUtils.getEvaluationResFromMmol(5.5f, default))
    }

    @Test
    fun storedHeartRateLevelsAndBloodPressureStatusesHaveTheirTexts() {
        // Stored level text is matched to an enum; text that matches no level, such as an empty
        // string or "?", ends up as UNKNOWN or the unknown label.
        assertEquals(HrLevel.BURNING, HrHelper.levelOf("Fat Burning"))
        assertEquals(R.string.hrm_evaluation_fat_burning, HrHelper.levelTextRes(HrLevel.BURNING))
        assertEquals(HrLevel.UNKNOWN, HrHelper.levelOf(""))
        assertEquals(R.string.bpr_status_stage_one, StatusMapper.labelRes(StatusMapper.levelOf("Stage 1 Hypertension")))
        assertEquals(R.string.unknown_text, StatusMapper.labelRes(StatusMapper.levelOf("?")))
    }
}
