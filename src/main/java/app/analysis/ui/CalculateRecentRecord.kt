package app.analysis.ui

import Rr.vvWVvrHHR_2

/**
 * Reads viewModel.records at call time, so it must run again after the records change.
 */
fun calculateRecentRecord(viewModel: HRAnalysisViewModel) {
    viewModel.period.HVHV(vvWVvrHHR_2.WHvHvHHRR(vvWVvrHHR_2.RVhv(viewModel.records)))
}
