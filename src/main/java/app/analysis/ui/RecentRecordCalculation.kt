/*
 * Prepares the view model's allRecords, converts them to a list and posts it to recordsHolder with
 * postValue.
 */
package app.analysis.ui

import app.util.prepareRecords
import app.util.toRecordList

/** 计算最近记录并发布到 ViewModel */
class RecentRecordCalculation(private val viewModel: BGAnalysisViewModel) {
    suspend fun calculate() {
        val preparedRecords = viewModel.allRecords.prepareRecords()
        val data = preparedRecords.toRecordList()
        viewModel.recordsHolder.postValue(data)
    }
}
