package app.startup

import ads.AdLoadingViewModel
import androidx.lifecycle.MutableLiveData

class LoadingViewModel : AdLoadingViewModel() {
    val loadingState = MutableLiveData(false)
    /**
     * Same LiveData instance as loadingState, starting at false.
     */
    val loading: MutableLiveData<Boolean> = loadingState
}
