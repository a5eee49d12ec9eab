/*
 * Shows a blood-pressure analysis screen for a chosen date range. onCreate inflates the layout,
 * checks that each required child view exists, wraps the views in a binding, wires adapters and
 * click handlers, and subscribes observer objects to the view model's live data. Loading runs
 * through loadRecords on the IO dispatcher, both at creation and from refreshDateRange, and the
 * observers carry the results back into the views. The activity registers itself with
 * HealthDataRegistry in onCreate and removes itself in onDestroy. showAverage renders one
 * BPAverage as its highest, lowest or average pair, tinted by level.
 */
package com.r.h.hr.heartrate.activity.analysis

import app.analysis.ui.BPAnalysisFinishClickListener
import app.analysis.ui.BPAnalysisStepDownClickListener
import app.analysis.ui.BPAverageObserver
import app.analysis.ui.BPSelectedAverageObserver
import app.analysis.ui.BPAverageSelectFunction
import app.analysis.ui.BPRecordObserver
import app.analysis.ui.BpChartUpdater
import app.analysis.ui.BpRatioUpdater
import app.analysis.ui.BpRecordViewer
import app.analysis.ui.DateRangeActivity
import app.analysis.ui.BpAverageUpdater
import app.analysis.ui.BPAnalysisViewModel
import com.r.h.hr.heartrate.activity.bp.BprActivity
import android.content.Intent
import app.analysis.adapter.BloodPressureRecordAdapter
import app.analysis.adapter.BpPeriodAdapter
import app.heartrate.databinding.BpAnalysisActivityBinding
import app.heartrate.ui.BpLevelTable
import app.health.HealthDataRegistry
import androidx.core.content.ContextCompat
import analytics.Analytics
import logging.AppLog
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.EventLogger
import com.github.mikephil.charting.charts.BarChart
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bp.BPAverage
import com.r.h.hr.heartrate.adapter.RatioAdapter
import com.r.h.hr.heartrate.view.RatioView

import java.util.Calendar

/**
 * Overrides DateRangeActivity's hooks for refresh, date change, ad container and popup anchor. The
 * binding and the three adapters are lateinit and can only be used after onCreate has assigned
 * them.
 */
class BPAnalysisActivity : DateRangeActivity() {

    /**
     * Builds the view model lazily from this activity's view-model store and default factory, so
     * the same instance is kept across configuration changes and is created on first access.
     */
    val viewModelDelegate: ViewModelLazy<BPAnalysisViewModel> =
        ViewModelLazy(BPAnalysisViewModel::class, {viewModelStore}, {defaultViewModelProviderFactory})

    val viewModel by viewModelDelegate

    /**
     * Assigned once in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BpAnalysisActivityBinding

    /**
     * Feeds the horizontal list; its item callback is a BPAverageSelectFunction bound to this
     * activity.
     */
    lateinit var averageAdapter: BpPeriodAdapter

    /**
     * Feeds the vertical list and receives a BpRecordViewer bound to this activity.
     */
    lateinit var bpRecordAdapter: BloodPressureRecordAdapter

    /**
     * Feeds the two-column grid.
     */
    lateinit var ratioAdapter: RatioAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes first, and onDestroy removes it again; without that removal this
        // activity would stay in updateListeners after it is destroyed.
        HealthDataRegistry.addUpdateListener(this)

        // Inflated with no parent and not attached here; setContentView below attaches the root,
        // cast to ConstraintLayout.
        val rootView = layoutInflater.inflate(R.layout.bp_analysis_activity, null, false)
        // Every child view of the layout is required; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup casts the found view to its expected class. A null result calls missingView,
        // which never returns, so every later local is non-null. A view of the wrong class throws
        // ClassCastException instead.
        val add = ViewBindings.findChildViewById<View>(rootView, R.id.add) as AppCompatButton? ?: missingView(R.id.add)
        val avRv = ViewBindings.findChildViewById<View>(rootView, R.id.av_rv) as RecyclerView? ?: missingView(R.id.av_rv)
        val back = ViewBindings.findChildViewById<View>(rootView, R.id.back) as AppCompatImageView? ?: missingView(R.id.back)
        val barChart = ViewBindings.findChildViewById<View>(rootView, R.id.bar_chart) as BarChart? ?: missingView(R.id.bar_chart)
        // The root is itself the ConstraintLayout and appears twice among the binding's
        // constructor arguments.
        val container = rootView as ConstraintLayout
        val diastolic = ViewBindings.findChildViewById<View>(rootView, R.id.diastolic) as AppCompatTextView?
            ?: missingView(R.id.diastolic)
        val diastolicMark = ViewBindings.findChildViewById<View>(rootView, R.id.diastolic_mark) as AppCompatImageView?
            ?: missingView(R.id.diastolic_mark)
        val dt = ViewBindings.findChildViewById<View>(rootView, R.id.dt) as AppCompatTextView? ?: missingView(R.id.dt)
        val dtcontainer = ViewBindings.findChildViewById<View>(rootView, R.id.dtcontainer) as LinearLayoutCompat?
            ?: missingView(R.id.dtcontainer)
        val emptyPrompt = ViewBindings.findChildViewById<View>(rootView, R.id.empty_prompt) as AppCompatTextView?
            ?: missingView(R.id.empty_prompt)
        val natAdContainer = ViewBindings.findChildViewById<View>(rootView, R.id.nat_ad_container) as FrameLayout?
            ?: missingView(R.id.nat_ad_container)
        val next = ViewBindings.findChildViewById<View>(rootView, R.id.next) as AppCompatImageView? ?: missingView(R.id.next)
        // Checked only for presence; the scroll view is neither kept nor passed to the binding.
        ViewBindings.findChildViewById<View>(rootView, R.id.nscontainer) as NestedScrollView? ?: missingView(R.id.nscontainer)
        val prev = ViewBindings.findChildViewById<View>(rootView, R.id.prev) as AppCompatImageView? ?: missingView(R.id.prev)
        val radioView = ViewBindings.findChildViewById<View>(rootView, R.id.radio_view) as RatioView?
            ?: missingView(R.id.radio_view)
        val ratioRv = ViewBindings.findChildViewById<View>(rootView, R.id.ratio_rv) as RecyclerView? ?: missingView(R.id.ratio_rv)
        val recordRv = ViewBindings.findChildViewById<View>(rootView, R.id.record_rv) as RecyclerView?
            ?: missingView(R.id.record_rv)
        val seeAll = ViewBindings.findChildViewById<View>(rootView, R.id.see_all) as AppCompatTextView?
            ?: missingView(R.id.see_all)
        val systolic = ViewBindings.findChildViewById<View>(rootView, R.id.systolic) as AppCompatTextView?
            ?: missingView(R.id.systolic)
        val systolicMark = ViewBindings.findChildViewById<View>(rootView, R.id.systolic_mark) as AppCompatImageView?
            ?: missingView(R.id.systolic_mark)
        val tcontainer = ViewBindings.findChildViewById<View>(rootView, R.id.tcontainer) as LinearLayoutCompat?
            ?: missingView(R.id.tcontainer)
        val typeText = ViewBindings.findChildViewById<View>(rootView, R.id.type_text) as AppCompatTextView?
            ?: missingView(R.id.type_text)

        // The argument order must match the binding's constructor. The binding exposes these views
        // under its own property names, which are the names used below.
        binding = BpAnalysisActivityBinding(container, add, avRv, back, barChart, container, diastolic, diastolicMark,
            dt, dtcontainer, emptyPrompt, natAdContainer, next, prev, radioView, ratioRv, recordRv, seeAll,
            systolic, systolicMark, tcontainer, typeText)
        setContentView(container)
        applyWindowInsets(binding.panel, binding.footerRow)

        // The adapters are created before the RecyclerViews below are given them, because the
        // adapters are lateinit.
        averageAdapter = BpPeriodAdapter(BPAverageSelectFunction(this))
        bpRecordAdapter = BloodPressureRecordAdapter(this, layoutInflater, BpRecordViewer(this))
        ratioAdapter = RatioAdapter(this)
        binding.icon.setOnClickListener(BPAnalysisFinishClickListener(this))
        // Horizontal, non-reversed list.
        binding.recyclerView.apply {
            adapter = averageAdapter
            layoutManager = LinearLayoutManager(this@BPAnalysisActivity, RecyclerView.HORIZONTAL, false)
        }

        binding.badgeIcon.setOnClickListener(BPAnalysisStepDownClickListener(this))
        // Passes 1 to changeStatistic; showAverage hides arrowIcon only when the index is 1.
        binding.arrowIcon.setOnClickListener { viewModel.changeStatistic(1) }
        // Opens the inherited picker, seeded with the range the view model currently holds.
        binding.buttonRow.setOnClickListener { showDateRangePicker(viewModel.startDate, viewModel.endDate) }
        binding.listView.apply {
            adapter = ratioAdapter
            layoutManager = GridLayoutManager(this@BPAnalysisActivity, 2)
        }
        binding.historyList.apply {
            adapter = bpRecordAdapter
            layoutManager = LinearLayoutManager(this@BPAnalysisActivity)
        }

        // Passes the tag "bp_fragment" to openRecordFragment.
        binding.valueText.setOnClickListener { openRecordFragment("bp_fragment") }
        // Started with startActivity, not for a result, so nothing here receives a reply from
        // BprActivity.
        binding.actionButton.setOnClickListener { startActivity(Intent(this, BprActivity::class.java)) }

        viewModel.run {
            // Each observer is tied to this activity's lifecycle. LiveData delivers only while the
            // activity is started, hands over the latest value when it becomes active again, and
            // drops the observer on destroy.
            averageListLive.observe(this@BPAnalysisActivity, BPAverageObserver(this@BPAnalysisActivity)::invoke)
            selectedAverageLive.observe(this@BPAnalysisActivity, BPSelectedAverageObserver(this@BPAnalysisActivity)::invoke)
            statisticIndexLive.observe(this@BPAnalysisActivity, BpAverageUpdater(this@BPAnalysisActivity)::invoke)
            barListLive.observe(this@BPAnalysisActivity, BpChartUpdater(this@BPAnalysisActivity)::invoke)
            analysisInfos.observe(this@BPAnalysisActivity, BpRatioUpdater(this@BPAnalysisActivity)::invoke)
            recentRecordsLive.observe(this@BPAnalysisActivity, BPRecordObserver(this@BPAnalysisActivity)::invoke)

            // Runs in the view model's scope on the IO dispatcher, so the load outlives activity
            // recreation and is cancelled only when the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) { loadRecords() }
        }
        loadNativeAd()
        // The same event name goes to the local log and to Analytics.
        AppLog.log("event track: event=date_bp_page_show")
        Analytics.logEvent(EventLogger.forEvent("date_bp_page_show"), "date_bp_page_show")
    }

    /**
     * Reloads with the range the view model already stores and leaves the range itself unchanged.
     */
    override fun refreshDateRange() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRecords() }
    }

    override fun onDateRangeChanged(start: Calendar?, end: Calendar?) {
        // A null start or a null end drops the call, so the view model's range changes only when
        // both ends are present.
        start ?: return
        end ?: return
        viewModel.setDateRange(start, end)
    }

    /**
     * Reads binding, so this must not be called before onCreate has assigned it.
     */
    override fun getAdContainer(): ViewGroup {
        return binding.adContainer
    }

    /**
     * Also reads binding, and the anchor is the root ConstraintLayout.
     */
    override fun getPopupAnchorView(): ConstraintLayout {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart of addUpdateListener in onCreate; this removes the activity directly from
        // the updateListeners collection.
        HealthDataRegistry.updateListeners.remove(this)
    }

    // statisticIndex 1 shows the highest reading, -1 the lowest, anything else the average
    fun showAverage(average: BPAverage, statisticIndex: Int) {
        // All three branches take the same steps with a different pair of fields. They set the
        // visibility of badgeIcon and arrowIcon, write systolic to unitText and diastolic to
        // titleText, then tint shareIcon by the systolic level and diastolicMark by the diastolic
        // level.
        when(statisticIndex) {
            1 -> {
                binding.badgeIcon.visibility = View.VISIBLE
                binding.footerText.text = getString(R.string.highest_text)
                // At the highest reading only badgeIcon stays visible.
                binding.arrowIcon.visibility = View.INVISIBLE
                binding.unitText.text = average.maxSystolic.toString()
                binding.titleText.text = average.maxDiastolic.toString()
                // indexOfFirst returns -1 when no range contains the value, and getOrNull(-1)
                // gives null. A reading outside the table therefore leaves the earlier colour
                // filter in place. If maxSystolic falls in the third range, index 2 selects
                // levelColors[2].
                val systolicLevel =
                    BpLevelTable.systolicRanges.indexOfFirst { it.contains(average.maxSystolic) }
                // Looked up separately from systolic, so the two tinted views can show different
                // levels.
                val diastolicLevel = BpLevelTable.diastolicRanges.indexOfFirst { it.contains(average.maxDiastolic) }
                BpLevelTable.levelColors.getOrNull(systolicLevel)?.let {
                    // SRC_IN paints the level colour over the image's opaque pixels and keeps its
                    // shape.
                    binding.shareIcon.setColorFilter(ContextCompat.getColor(this, it),
                        PorterDuff.Mode.SRC_IN)
                }
                BpLevelTable.levelColors.getOrNull(diastolicLevel)?.let {
                    binding.diastolicMark.setColorFilter(ContextCompat.getColor(this, it),
                        PorterDuff.Mode.SRC_IN)
                }
            }

            -1 -> {
                // The lowest case hides badgeIcon rather than arrowIcon.
                binding.badgeIcon.visibility = View.INVISIBLE
                binding.footerText.text = getString(R.string.lowest_text)
                binding.arrowIcon.visibility = View.VISIBLE
                binding.unitText.text = average.minSystolic.toString()
                binding.titleText.text = average.minDiastolic.toString()
                val systolicLevel =
                    BpLevelTable.systolicRanges.indexOfFirst { it.contains(average.minSystolic) }
                val diastolicLevel = BpLevelTable.diastolicRanges.indexOfFirst { it.contains(average.minDiastolic) }
                BpLevelTable.levelColors.getOrNull(systolicLevel)?.let {
                    binding.shareIcon.setColorFilter(ContextCompat.getColor(this, it),
                        PorterDuff.Mode.SRC_IN)
                }
                BpLevelTable.levelColors.getOrNull(diastolicLevel)?.let {
                    binding.diastolicMark.setColorFilter(ContextCompat.getColor(this, it),
                        PorterDuff.Mode.SRC_IN)
                }
            }

            else -> {
                // The average case is the only one that shows both icons.
                binding.badgeIcon.visibility = View.VISIBLE
                binding.footerText.text = getString(R.string.average_text)
                binding.arrowIcon.visibility = View.VISIBLE
                binding.unitText.text = average.averageSystolic.toString()
                binding.titleText.text = average.averageDiastolic.toString()
                val systolicLevel =
                    BpLevelTable.systolicRanges.indexOfFirst { it.contains(average.averageSystolic) }
                val diastolicLevel = BpLevelTable.diastolicRanges.indexOfFirst { it.contains(average.averageDiastolic) }
                BpLevelTable.levelColors.getOrNull(systolicLevel)?.let {
                    binding.shareIcon.setColorFilter(ContextCompat.getColor(this, it),
                        PorterDuff.Mode.SRC_IN)
                }
                BpLevelTable.levelColors.getOrNull(diastolicLevel)?.let {
                    binding.diastolicMark.setColorFilter(ContextCompat.getColor(this, it),
                        PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    companion object {
        /**
         * showAverage renders 0 as the average, because only 1 and -1 have their own branches.
         */
        const val DEFAULT_INDEX: Int = 0
    }

}
