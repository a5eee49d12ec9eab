/*
 * Runs when a status is picked. It stores the status label in the record, then re-evaluates the
 * current glucose under that status.
 */
package app.bg.activity

import com.r.h.hr.heartrate.activity.bg.BGStatus
import com.r.h.hr.heartrate.activity.bg.BgrActivity

class BgrStatusSelectedHandler(private val activity: BgrActivity) : (BGStatus) -> Unit {

    override fun invoke(selected: BGStatus) {
        val bgRecord = activity.bgRecord
        bgRecord.status = selected.status.label
        val binding = activity.binding
        val evaluationRes = if (bgRecord.unit == GlucoseUnit.MMOL.label) BgEvaluationUtils.getEvaluationResFromMmol(bgRecord.glucose, bgRecord.status) else BgEvaluationUtils.getEvaluationRes(bgRecord.glucose, bgRecord.status)
        binding.status.text = activity.getString(evaluationRes)
        val descriptionRes = if (bgRecord.unit == GlucoseUnit.MMOL.label) BgEvaluationUtils.getDescriptionResFromMmol(bgRecord.glucose, bgRecord.status) else BgEvaluationUtils.getDescriptionRes(bgRecord.glucose, bgRecord.status)
        binding.statusEva.text = activity.getString(descriptionRes)
        // Turns the stored label back into a constant, so the cs text shows the localized string
        // rather than the English label.
        val bgStatusStringRes: Int = BgStatusType.BgStatusHelper.getStringRes(BgStatusType.BgStatusHelper.parse(bgRecord.status))
        binding.cs.text = activity.getString(bgStatusStringRes)
    }
}
