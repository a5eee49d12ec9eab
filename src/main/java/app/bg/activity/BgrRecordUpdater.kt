/*
 * Handles a value picked on the ruler. It stores the value as the record's glucose, shows it,
 * moves the status bar indicator, and refreshes the evaluation and description texts. These texts
 * use the record's unit and status, following the same logic as BgrStatusSelectedHandler.
 */
package app.bg.activity

import com.r.h.hr.heartrate.activity.bg.BgrActivity
import com.r.h.hr.heartrate.view.ruler.ItemSelectListener

class BgrRecordUpdater(private val activity: BgrActivity) : ItemSelectListener {

    override fun onItemSelected(selected: String?) {
        // A null selection is ignored and leaves the record untouched.
        if (selected != null) {
            val bgRecord = activity.bgRecord
            // Non-numeric text throws here, before any field or view has changed.
            bgRecord.glucose = selected.toFloat()
            val binding = activity.binding
            // Shows the picked text as given, not the parsed float.
            binding.glucose.text = selected
            val indicator = binding.statusBar
            val glucose = bgRecord.glucose
            // mmol values are scaled by 18 before they reach the indicator
            indicator.setCurrentBGM(if (bgRecord.unit == GlucoseUnit.MMOL.label) glucose * 18 else glucose)

            // Only a unit equal to the label "mmol" takes the mmol route. Any other unit text uses
            // the default evaluation.
            val evaluationRes =
                if (bgRecord.unit == GlucoseUnit.MMOL.label) BgEvaluationUtils.getEvaluationResFromMmol(bgRecord.glucose, bgRecord.status) else BgEvaluationUtils.getEvaluationRes(bgRecord.glucose, bgRecord.status)
            binding.status.text = activity.getString(evaluationRes)
            val descriptionRes =
                if (bgRecord.unit == GlucoseUnit.MMOL.label) BgEvaluationUtils.getDescriptionResFromMmol(bgRecord.glucose, bgRecord.status) else BgEvaluationUtils.getDescriptionRes(bgRecord.glucose, bgRecord.status)
            binding.statusEva.text = activity.getString(descriptionRes)
        }
    }
}
