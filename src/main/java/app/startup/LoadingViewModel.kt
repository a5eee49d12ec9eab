package app.startup

import ads.AdLoadingViewModel
import androidx.lifecycle.MutableLiveData

class LoadingViewModel : AdLoadingViewModel() {
    val mutableLoading2 = MutableLiveData(false)
    /**
     * Same LiveData instance as mutableLoading2, starting at false.
     */
    val loading: MutableLiveData<Boolean> = mutableLoading2
}
