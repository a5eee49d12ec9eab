package app.analysis.ui

internal class CalculateRecentRecordTask(private val viewModel: BPAnalysisViewModel) {
    fun run() = with(viewModel) {
        // postValue lets this run off the main thread.
        ratioList.postValue(Rr.vvWVvrHHR_2.WHvHvHHRR(Rr.vvWVvrHHR_2.RVhv(records)))
    }
}
