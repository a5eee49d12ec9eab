/*
 * Exposes heart rate records as read-only LiveData that starts as an empty list; loadRecord
 * fetches the DAO's getAll result on the IO dispatcher.
 */
package app.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.HeartRateRecord
import app.health.HealthDataRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HRViewModel : ViewModel() {

    private val mutableRecords = MutableLiveData<List<HeartRateRecord>>(emptyList())

    val records: LiveData<List<HeartRateRecord>> = mutableRecords

    fun loadRecord() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread.
            mutableRecords.postValue(HealthDataRegistry.repository.heartRateDao.getAll())
        }
    }
}
