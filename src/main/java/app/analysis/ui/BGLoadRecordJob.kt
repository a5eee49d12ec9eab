/*
 * Loads every glucose record and converts it to the unit saved under "last_bg_unit", falling back
 * to MG when none matches. It stores the result in the view model and only then starts the
 * averages, bars, ratio and recent-record work, since all of these read allRecords.
 */
package app.analysis.ui

import androidx.lifecycle.viewModelScope
import app.bg.activity.GlucoseUnit
import app.health.HealthDataRegistry
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BGLoadRecordJob(
    private val viewModel: BGAnalysisViewModel
) {
    suspend fun run() {
        val mmkv = MMKV.defaultMMKV()
        val lastUnit = mmkv.decodeString("last_bg_unit")
        val targetUnit = GlucoseUnit.values().find { it.label == lastUnit } ?: GlucoseUnit.MG

        // Cleared first so that a repeated load does not double the list.
        viewModel.allRecords.clear()
        val records = HealthDataRegistry.repository.glucoseDao.getAll()
            .sortedBy { it.time }
            .map { record ->
                var newRecord = record
                // Convert between mmol/L and mg/dL (factor 18), truncated to one decimal
                if (targetUnit == GlucoseUnit.MG && record.unit == "mmol") {
                    // Worked example: 5.55 mmol times 180 is 999, which becomes 99.9 mg.
                    newRecord = record.copy(glucose = ((record.glucose * 18 * 10).toInt().toFloat() / 10))
                } else if (targetUnit == GlucoseUnit.MMOL && record.unit == "mg") {
                    // Worked example: 100 mg divided by 18 and times 10 is 55.55, truncated to 55,
                    // which becomes 5.5 mmol.
                    newRecord = record.copy(glucose = ((record.glucose / 18 * 10).toInt().toFloat() / 10))
                }
                // A converted record carries the unit it was converted to, so it is judged and labelled in it.
                newRecord.unit = targetUnit.label
                newRecord
            }
        viewModel.allRecords.addAll(records)

        // Averages and recent records run in coroutines of their own, so run returns without
        // waiting for them.
        viewModel.viewModelScope.launch(Dispatchers.IO) { BGAverageJob(viewModel).run() }

        viewModel.calculateBar()

        viewModel.calculateRatio()

        viewModel.viewModelScope.launch(Dispatchers.IO) { RecentRecordCalculation(viewModel).calculate() }
    }
}
