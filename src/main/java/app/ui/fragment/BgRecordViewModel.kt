/*
 * Holds glucose records in LiveData that starts as an empty list; records and mutableRecords are
 * one object.
 */
package app.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.health.GlucoseRecord

class BgRecordViewModel : ViewModel() {

  val mutableRecords = MutableLiveData<List<GlucoseRecord>>(emptyList())
  val records: MutableLiveData<List<GlucoseRecord>> = mutableRecords

}
