/*
 * Runs a heart-rate analysis screen. It inflates the layout, sets up click handlers and two lists,
 * and shows view-model state through LiveData observers. Date ranges chosen in the base activity
 * go to the view model, and records load on the main dispatcher at creation and on each refresh.
 * The activity adds itself to HealthDataRegistry in onCreate and removes itself in onDestroy, so
 * those two calls must stay paired.
 */
package com.r.h.hr.heartrate.activity.analysis

import app.analysis.adapter.RecordAdapter
import analytics.Analytics
import app.heartrate.databinding.HrAnalysisActivityBinding
import app.health.HealthDataRegistry
import logging.AppLog
import app.analysis.ui.ActionClickListener
import analysis.HRAnalysisViewModel
import app.analysis.ui.DateRangeActivity
import app.analysis.ui.HRAnalysisFinishClickListener
import app.analysis.ui.HRAnalysisToggleClickListener
import app.analysis.ui.HRAnalysisVisibilityObserver
import app.analysis.ui.HRBarChartObserver
import app.analysis.ui.HeartRateResultClickListener
import app.analysis.ui.HrAverageUpdater
import app.analysis.ui.HrRecordUpdater
import app.analysis.ui.HrRecordViewer
import app.analysis.ui.HrmResultClickListener
import app.analysis.ui.RatioListUpdater
import app.analysis.ui.ResultClickListener

import analytics.EventLogger
import com.r.h.hr.heartrate.adapter.RatioAdapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar

class HRAnalysisActivity : DateRangeActivity() {


    companion object {
        /**
         * Passed as index 0 to four of the click listeners set up in onCreate.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned only in onCreate, so getPopupAnchorView and getAdContainer throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var binding: HrAnalysisActivityBinding

    val viewModel: HRAnalysisViewModel by viewModels()
    lateinit var hrRecordAdapter: RecordAdapter
    lateinit var ratioAdapter: RatioAdapter


    // Reloads the records for the currently selected date range
    override fun refreshDateRange() {
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than tied to this activity instance.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loadRecords()
        }
    }

    override fun onDateRangeChanged(start: Calendar?, end: Calendar?) {
        // If either bound is null, the whole update is skipped and the view model keeps its
        // previous range.
        start ?: return

        end ?: return

        viewModel.setDateRange(start, end)
    }

    override fun getPopupAnchorView(): ConstraintLayout = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, so the registry does not keep a reference to a
        // destroyed activity.
        HealthDataRegistry.addRefreshListener(this)

        binding = HrAnalysisActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        applyWindowInsets(binding.container, binding.tcontainer)

        hrRecordAdapter= RecordAdapter(layoutInflater,HrRecordViewer(this))

        ratioAdapter = RatioAdapter(this)

        binding.back.setOnClickListener(HRAnalysisFinishClickListener(this))

        binding.dtcontainer.setOnClickListener(ResultClickListener(this, INITIAL_INDEX))

        binding.restContainer.setOnClickListener(HRAnalysisToggleClickListener(this))

        binding.sportContainer.setOnClickListener(ActionClickListener(this, INITIAL_INDEX))

        binding.ratioRv.adapter= ratioAdapter
        // Shows ratio items in two columns.
        binding.ratioRv.layoutManager=GridLayoutManager(this,2)


        binding.recordRv.adapter= hrRecordAdapter
        binding.recordRv.layoutManager=LinearLayoutManager(this)

        binding.seeAll.setOnClickListener(HeartRateResultClickListener(this, INITIAL_INDEX))

        binding.add.setOnClickListener(HrmResultClickListener(this, INITIAL_INDEX))

        // Each observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is active and is dropped on destroy.
        viewModel.restSelectedLive.observe(this,HRAnalysisVisibilityObserver(this)::invoke)

        viewModel.barDatesLive.observe(this,HRBarChartObserver(this)::invoke)

        viewModel.averageLive.observe(this,HrAverageUpdater(this)::invoke)

        viewModel.analysisInfos.observe(this,RatioListUpdater(this)::invoke)

        viewModel.recentRecordsLive.observe(this,HrRecordUpdater(this)::invoke)

        // The initial load starts after the observers are attached, so its results reach the UI
        // through them.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loadRecords()
        }

        loadNativeAd()
        AppLog.log("event track: event=date_page_show")
        Analytics.logEvent(EventLogger.forEvent("date_page_show"), "date_page_show")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors addRefreshListener in onCreate.
        HealthDataRegistry.refreshListeners.remove(this)
    }

    override fun getAdContainer(): ViewGroup {

        return binding.natAdContainer

    }

}
