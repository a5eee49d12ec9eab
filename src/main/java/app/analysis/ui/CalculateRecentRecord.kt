/*
 * Posts the view model's records, prepared and converted to a list, as its recent records;
 * postValue allows calls from any thread.
 */
package app.analysis.ui

import analysis.HRAnalysisViewModel
import app.util.prepareRecords
import app.util.toRecordList

fun calculateRecentRecord(viewModel: HRAnalysisViewModel) {
    viewModel.recentRecords.postValue(viewModel.records.prepareRecords().toRecordList())
}
