/*
 * Holds blood pressure records in LiveData that starts empty; records and mutableRecords are one
 * object.
 */
package app.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.health.BpRecord

class BpRecordViewModel : ViewModel() {

  val mutableRecords = MutableLiveData<List<BpRecord>>(emptyList())
  val records: MutableLiveData<List<BpRecord>> = mutableRecords

}
