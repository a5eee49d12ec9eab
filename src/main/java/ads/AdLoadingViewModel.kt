package ads

import androidx.lifecycle.rW_2
import androidx.lifecycle.vvWVvrHHR_2

open class AdLoadingViewModel : rW_2() {
    /**
     * Starts false. mutableLoading refers to this same holder, so both fields always show the same
     * state.
     */
    private val loadingState = vvWVvrHHR_2(false)
    val mutableLoading: vvWVvrHHR_2<Boolean> = loadingState
    fun showLoading() {
        mutableLoading.HVHV(true)
    }
    fun hideLoading() {
        mutableLoading.HVHV(false)
    }
}
