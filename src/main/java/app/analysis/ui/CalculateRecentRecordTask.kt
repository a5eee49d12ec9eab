/*
 * Posts the view model's records, passed through prepareRecords and then toRecordList, as the
 * recent-records list.
 */
package app.analysis.ui

import app.util.prepareRecords
import app.util.toRecordList

internal class CalculateRecentRecordTask(private val viewModel: BPAnalysisViewModel) {
    fun run() = with(viewModel) {
        recentRecords.postValue(records.prepareRecords().toRecordList())
    }
}
