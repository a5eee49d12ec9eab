/*
 * Shows the saved blood pressure records as a list and opens a detail screen for a tapped record.
 * onCreateView registers the fragment with HealthDataRegistry and builds the binding by hand.
 * onViewCreated then uses that binding to attach the adapter and observe the view model's records,
 * so it depends on onCreateView having succeeded. Records are loaded by BpLoadRecordJob on
 * Dispatchers.IO, both when the view is created and on each onUpdate call. The observer shows
 * either the header or the list, depending on whether any records came back.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.analysis.adapter.BloodPressureRecordAdapter
import app.health.HealthDataRegistry
import app.health.RecordUpdateListener
import app.heartrate.databinding.ListLayoutBinding
import analytics.EventLogger
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bp.BprActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import androidx.viewbinding.ViewBindings

class BpRecordFragment : Fragment(), RecordUpdateListener {
  private val viewModel: BpRecordViewModel by viewModels()
  lateinit var binding: ListLayoutBinding
  lateinit var adapter: BloodPressureRecordAdapter

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The matching removal from updateListeners happens in onDestroyView.
    HealthDataRegistry.addUpdateListener(this)
    val view = inflater.inflate(R.layout.bpi_fragment, container, false)
    // id of the first child view that could not be found
    var missingId = R.id.econtainer
    // Each view is looked up in turn, and missingId moves on after each one is found. For example,
    // if econtainer is found but rcontainer is not, the exception names rcontainer.
    val econtainer = ViewBindings.findChildViewById<View>(view, R.id.econtainer) as LinearLayoutCompat?
    if (econtainer != null) {
      missingId = R.id.rcontainer
      val rcontainer = ViewBindings.findChildViewById<View>(view, R.id.rcontainer) as LinearLayoutCompat?
      if (rcontainer != null) {
        missingId = R.id.rcv
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rcv) as RecyclerView?
        if (recyclerView != null) {
          binding = ListLayoutBinding(
            view as ConstraintLayout,
            econtainer,
            rcontainer,
            recyclerView
          )
          return binding.root
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    HealthDataRegistry.updateListeners.remove(this)
  }

  override fun onResume() {
    super.onResume()
    AppLog.i("event track: event=list_bp_show")
    Analytics.logEvent(EventLogger.forEvent("list_bp_show"), "list_bp_show")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A tap logs list_bp_click, then starts BprActivity with the tapped record as a Serializable
    // extra under record_info.
    adapter = BloodPressureRecordAdapter(requireContext(), layoutInflater) { record ->
      EventLogger.forEvent("list_bp_click").logEvent(Bundle(), "list_bp_click")
      val intent = Intent(requireActivity(), BprActivity::class.java)
      val bundle = Bundle().apply {
        putSerializable("record_info", record)
      }
      intent.putExtras(bundle)
      startActivity(intent)
    }
    binding.recycler.adapter = adapter
    binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    val liveData = viewModel.records
    // The view model starts with an empty list, so the first emission shows the header and hides
    // the list until the load delivers records. Observing through viewLifecycleOwner stops these
    // updates once the view is destroyed.
    liveData.observe(viewLifecycleOwner) { it ->
      adapter.differ.submitList(it, null)
      binding.header.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
      binding.list.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
    }
    // viewModelScope ties this job to the view model rather than to the view, and Dispatchers.IO
    // runs the load off the main thread.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      BpLoadRecordJob(viewModel)()
    }
  }

  override fun onUpdate() {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
      BpLoadRecordJob(viewModel)()
    }
  }

  companion object {
    const val defaultFlag = 0
  }

}
