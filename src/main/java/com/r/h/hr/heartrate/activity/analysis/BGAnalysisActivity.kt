/*
 * Inflates the glucose layout and fills a ChartScreenBinding by hand. It then wires three
 * RecyclerViews, the chart and the click targets to BGAnalysisViewModel, whose four LiveData
 * streams each drive one updater. DateRangeActivity supplies the date-range picker:
 * onDateRangeChanged hands a new range to the view model, and refreshDateRange reloads. Every load
 * runs loadRecords on the IO dispatcher. The activity joins HealthDataRegistry's delete listeners
 * on create and leaves them on destroy.
 */
package com.r.h.hr.heartrate.activity.analysis

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analysis.adapter.GlucoseRecordAdapter
import app.analysis.ui.BGAnalysisOpenClickListener
import app.analysis.ui.BGAnalysisViewModel
import app.analysis.ui.BGRecordObserver
import app.analysis.ui.BgAverageUpdater
import app.analysis.ui.BgChartUpdater
import app.analysis.ui.BgRatioUpdater
import app.analysis.ui.DateRangeActivity
import app.health.HealthDataRegistry
import app.heartrate.databinding.ChartScreenBinding
import com.github.mikephil.charting.charts.BarChart
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity
import com.r.h.hr.heartrate.adapter.BGAverageAdapter
import com.r.h.hr.heartrate.adapter.RatioAdapter
import com.r.h.hr.heartrate.view.RatioView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Blood-glucose analysis: daily average bars for the date range, averages per period, the ratio of
 * evaluations, the recent records and the add button, as the heart-rate and blood-pressure pages.
 */
class BGAnalysisActivity : DateRangeActivity() {

    lateinit var binding: ChartScreenBinding
    /**
     * Created on first access and kept across configuration changes.
     */
    val viewModel: BGAnalysisViewModel by viewModels()
    lateinit var averageAdapter: BGAverageAdapter
    lateinit var ratioAdapter: RatioAdapter
    lateinit var bgRecordAdapter: GlucoseRecordAdapter

    override fun refreshDateRange() {
        // Runs in viewModelScope, so a load outlives a recreated activity but stops when the view
        // model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRecords() }
    }

    override fun onDateRangeChanged(start: Calendar?, end: Calendar?) {
        // If either bound is null, the call ends and the current range stays.
        start ?: return
        end ?: return
        viewModel.setDateRange(start, end)
    }

    override fun getPopupAnchorView(): ConstraintLayout = binding.root

    override fun getAdContainer(): ViewGroup = binding.contentStack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy removes this activity from deleteListeners again.
        HealthDataRegistry.addDeleteListener(this)
        val view = layoutInflater.inflate(R.layout.bg_analysis_activity, null, false)
        // Fails at once with the resource name when a required id is missing from the layout, as
        // generated view bindings do.
        fun <T : View> find(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val root = view as ConstraintLayout
        // Arguments are positional and must follow ChartScreenBinding's constructor order; root is
        // passed both first and sixth.
        binding = ChartScreenBinding(
            root, find<AppCompatButton>(R.id.add), find<RecyclerView>(R.id.av_rv), find<AppCompatImageView>(R.id.back),
            find<BarChart>(R.id.bar_chart), root, find<AppCompatTextView>(R.id.dt), find<LinearLayoutCompat>(R.id.dtcontainer),
            find<AppCompatTextView>(R.id.empty_prompt), find<FrameLayout>(R.id.nat_ad_container), find<RatioView>(R.id.radio_view),
            find<RecyclerView>(R.id.ratio_rv), find<RecyclerView>(R.id.record_rv), find<AppCompatTextView>(R.id.see_all),
            find<LinearLayoutCompat>(R.id.tcontainer)
        )
        setContentView(root)
        applyWindowInsets(binding.chartContainer, binding.summaryRow)

        averageAdapter = BGAverageAdapter(this)
        ratioAdapter = RatioAdapter(this)
        // Tapping a record opens BgrResultActivity with that record under record_info.
        bgRecordAdapter = GlucoseRecordAdapter(this, layoutInflater) { record ->
            startActivity(Intent(this, BgrResultActivity::class.java).putExtra("record_info", record))
        }
        binding.coverImage.setOnClickListener { finish() }
        // The picker opens at the view model's current start and end dates.
        binding.legendRow.setOnClickListener { showDateRangePicker(viewModel.startDate, viewModel.endDate) }
        binding.summaryText.setOnClickListener { openRecordFragment("bg_fragment") }
        binding.actionButton.setOnClickListener(BGAnalysisOpenClickListener(this))
        binding.listView.apply {
            adapter = averageAdapter
            // Averages scroll sideways, while the ratios below sit in a two-column grid.
            layoutManager = LinearLayoutManager(this@BGAnalysisActivity, RecyclerView.HORIZONTAL, false)
        }
        binding.tagList.apply {
            adapter = ratioAdapter
            layoutManager = GridLayoutManager(this@BGAnalysisActivity, 2)
        }
        binding.historyList.apply {
            adapter = bgRecordAdapter
            layoutManager = LinearLayoutManager(this@BGAnalysisActivity)
        }

        // These observers follow this activity's lifecycle, so they stop at destroy, and a
        // recreated activity gets the latest values again.
        viewModel.averages.observe(this, BgAverageUpdater(this)::invoke)
        viewModel.bars.observe(this, BgChartUpdater(this)::invoke)
        viewModel.analysisInfos.observe(this, BgRatioUpdater(this)::invoke)
        viewModel.records.observe(this, BGRecordObserver(this)::invoke)
        // First load of records for the current range.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRecords() }

        loadNativeAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the registry from holding this activity after it is destroyed.
        HealthDataRegistry.deleteListeners.remove(this)
    }
}
