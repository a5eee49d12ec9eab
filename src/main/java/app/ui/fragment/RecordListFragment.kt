/*
 * Lists stored heart rate records. onCreateView registers for data refreshes and binds the layout
 * by hand, and onViewCreated attaches a RecordAdapter and observes HRViewModel.records. Each
 * refresh or view creation calls loadRecord, so the observer swaps in the new list and toggles the
 * empty and filled rows. Tapping a record logs a click event and opens HrmResultActivity with that
 * record.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analysis.adapter.RecordAdapter
import app.health.HeartRateRecord
import app.health.HealthDataRegistry
import app.health.RecordUpdateListener
import app.heartrate.databinding.RecyclerListBinding
import analytics.EventLogger
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.hrm.HrmResultActivity
import androidx.viewbinding.ViewBindings

class  RecordListFragment   : Fragment(),RecordUpdateListener{
    /**
     * viewModels() scopes the model to this fragment, so the loaded list survives configuration
     * changes.
     */
    private val viewModel: HRViewModel by viewModels()
    lateinit var hrRecordAdapter: RecordAdapter
    lateinit var binding: RecyclerListBinding
    /**
     * Runs for refreshes while this fragment is registered, from onCreateView until onDestroyView,
     * and reloads the whole list.
     */
    override fun onUpdate() {
        viewModel.loadRecord()
    }
    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:  Bundle?): View {
        HealthDataRegistry.addRefreshListener(this)
        val root = inflater.inflate(
            R.layout.hri_fragment, container, false
        )
        // Binds the layout by hand and reports the first required view that is missing.
        var missingId = R.id.econtainer
        val emptyContainer = ViewBindings.findChildViewById<View>(root, R.id.econtainer) as LinearLayoutCompat?
        if (emptyContainer != null) {
            missingId = R.id.rcontainer
            val recordContainer = ViewBindings.findChildViewById<View>(root, R.id.rcontainer) as LinearLayoutCompat?
            if (recordContainer != null) {
                missingId = R.id.rcv
                val recyclerView = ViewBindings.findChildViewById<View>(root, R.id.rcv) as RecyclerView?
                if (recyclerView != null) {
                    val layout = root as ConstraintLayout
                    binding = RecyclerListBinding(layout, recordContainer, emptyContainer, recyclerView)
                    return layout
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the registration in onCreateView, so refreshes stop once
        // the view is gone.
        HealthDataRegistry.refreshListeners.remove(this)
    }
    override fun onViewCreated(view: View, savedInstanceState:  Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hrRecordAdapter = RecordAdapter(layoutInflater, ::viewRecord)
        binding.recyclerView.apply {
            adapter = hrRecordAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }


        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so it
        // never touches a stale binding. Because the LiveData starts empty, the empty state shows
        // until loadRecord posts.
        viewModel.records.observe(viewLifecycleOwner) { records ->
            hrRecordAdapter.differ.submitList(records)
            // Example: no records shows headerRow and hides footerRow, while three records hide
            // headerRow and show footerRow.
            binding.headerRow.isVisible = records.isEmpty()
            binding.footerRow.isGone = records.isEmpty()
        }
        viewModel.loadRecord()
    }

    private fun viewRecord(record: HeartRateRecord) {
        EventLogger.forEvent("home_record_click").logEvent(Bundle(), "home_record_click")
        val intent = Intent(requireActivity(), HrmResultActivity::class.java)
        val bundle = Bundle()
        // putSerializable requires HeartRateRecord to be Serializable, and the record is passed
        // under the key record_info.
        bundle.putSerializable("record_info", record)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
