/*
 * Holds a Boolean loading flag as LiveData, starting false; showLoading and hideLoading set value,
 * which LiveData requires on the main thread.
 */
package ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class AdLoadingViewModel : ViewModel() {
    private val loadingState = MutableLiveData(false)
    val mutableLoading: MutableLiveData<Boolean> = loadingState
    fun showLoading() {
        mutableLoading.value = true
    }
    fun hideLoading() {
        mutableLoading.value = false
    }
}
