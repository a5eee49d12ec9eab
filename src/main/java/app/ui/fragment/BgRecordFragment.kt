/*
 * Shows the stored glucose records in a list and opens a result screen for the tapped one. The
 * view is bound by hand from the inflated layout. The list then observes the view model's records,
 * while a coroutine on the IO dispatcher loads them from glucoseDao. The fragment also registers
 * with HealthDataRegistry from view creation to view destruction, so that each onUpdate call
 * reloads the list.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analysis.adapter.GlucoseRecordAdapter
import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import app.health.RecordUpdateListener
import app.heartrate.databinding.RecyclerSectionBinding
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BgRecordFragment : Fragment(), RecordUpdateListener {
    private lateinit var binding: RecyclerSectionBinding
    private lateinit var adapter: GlucoseRecordAdapter
    private val viewModel: BgRecordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This registration is paired with the removal in onDestroyView, so onUpdate reaches this
        // fragment only while it has a view.
        HealthDataRegistry.addDeleteListener(this)
        val root = inflater.inflate(R.layout.bgi_fragment, container, false)

        // Id of the first required view that turns out to be missing
        var missingId = R.id.econtainer
        val econtainer = root.findViewById<LinearLayoutCompat>(R.id.econtainer)
        if (econtainer != null) {
            missingId = R.id.rcontainer
            val rcontainer = root.findViewById<LinearLayoutCompat>(R.id.rcontainer)
            if (rcontainer != null) {
                missingId = R.id.rcv
                val recyclerView = root.findViewById<RecyclerView>(R.id.rcv)
                if (recyclerView != null) {
                    // The layout root must be a ConstraintLayout, or this cast fails.
                    binding = RecyclerSectionBinding(root as ConstraintLayout, rcontainer, econtainer, recyclerView)
                    return root
                }
            }
        }
        // missingId advances just before each lookup, so if rcontainer is absent the message names
        // rcontainer rather than econtainer.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HealthDataRegistry.deleteListeners.remove(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = GlucoseRecordAdapter(requireContext(), layoutInflater, onItemClick = {
            viewRecord(it)
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model and its records outlive the view.
        viewModel.records.observe(viewLifecycleOwner) { records ->
            adapter.differ.submitList(records)
            // Exactly one of the two rows is visible: headerRow for an empty list, footerRow
            // otherwise.
            binding.headerRow.visibility = if (records.isNotEmpty()) GONE else VISIBLE
            binding.footerRow.visibility = if (records.isEmpty()) GONE else VISIBLE
        }
        // postValue is needed because this runs on an IO thread; the observer above then receives
        // the list on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val db = HealthDataRegistry.repository.glucoseDao
            viewModel.mutableRecords.postValue(db.getAll())
        }
    }

    /**
     * Runs when the registry notifies its delete listeners, and reloads the full list the same way
     * onViewCreated does.
     */
    override fun onUpdate() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val db = HealthDataRegistry.repository.glucoseDao
            viewModel.mutableRecords.postValue(db.getAll())
        }
    }

    private fun viewRecord(record: GlucoseRecord) {
        val intent = Intent(requireActivity(), BgrResultActivity::class.java).apply {
            putExtras(Bundle().apply {
                // The result activity receives the tapped record as a Serializable under the key
                // record_info.
                putSerializable("record_info", record)
            })
        }
        startActivity(intent)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
