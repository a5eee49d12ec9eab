/*
 * Reloads all heart rate records, sorted by time, into the view model. It then recomputes the
 * average, bars and ratio in that order, and starts the recent-record calculation in a background
 * coroutine.
 */
package app.analysis.ui

import analysis.HRAnalysisViewModel
import androidx.lifecycle.viewModelScope
import app.health.HealthDataRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HRLoadRecordJob(
    private val viewModel: HRAnalysisViewModel
){
    suspend fun run() {
        // Cleared first so that reloading does not duplicate the records.
        viewModel.records.clear()
        viewModel.records.addAll(HealthDataRegistry.repository.heartRateDao.getAll().sortedBy { it.time })
        viewModel.calculateAverage()
        viewModel.calculateBar()
        viewModel.calculateRatio()
        viewModel.viewModelScope.launch(Dispatchers.IO) { calculateRecentRecord(viewModel) }
    }
}
