/*
 * Shows a week calendar with the selected day's heart rate, blood pressure and blood sugar status,
 * plus a native ad slot. onCreateView registers the fragment with HealthDataRegistry and builds
 * the binding from the inflated layout. onViewCreated then sets the calendar range, binds click
 * handlers, observes InfoViewModel LiveData and shows a cached native ad or preloads one. Record
 * changes arrive through onUpdate, which reloads the selected day at once when resumed and
 * otherwise defers the reload to onResume through pendingRefresh. The three click handlers either
 * call the host HomeListener or start an analysis activity, based on the ViewModel's sync flags.
 */
package date.ui

import analytics.Analytics
import ads.AdManager
import ads.MeasureNativeAdManager
import ads.NativeAdCallback
import ads.NativeAdViewListener
import home.HomeListener
import app.heartrate.ui.BpClickListener
import app.heartrate.ui.MultiActionClickListener
import app.health.HealthDataRegistry
import app.health.RecordUpdateListener
import logging.AppLog
import app.ui.listeners.CloseClickListener
import app.ui.listeners.OpenWebClickListener
import app.ui.listeners.OpenLgcClickListener
import navigation.SettingsClickListener
import navigation.HrDetectClickListener
import weekcalendar.WeekCalendarListener
import app.heartrate.databinding.CalendarBinding
import app.heartrate.databinding.NativeAdBinding
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import analytics.EventLogger
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.analysis.BGAnalysisActivity
import com.r.h.hr.heartrate.activity.analysis.BPAnalysisActivity
import com.r.h.hr.heartrate.activity.analysis.HRAnalysisActivity
import com.r.h.hr.heartrate.fragment.info.DailyDate
import com.r.h.hr.heartrate.view.calendar.WeekCalendarView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import java.util.Calendar

class DatePageFragment : Fragment(), NativeAdViewListener, NativeAdCallback, RecordUpdateListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment by viewModels(); it holds the selected day and the LiveData that
     * onViewCreated observes.
     */
    val viewModel: InfoViewModel by viewModels()
    /**
     * Assigned only in onCreateView; any use before that, such as an ad callback arriving first,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CalendarBinding
    /**
     * Null when the host context does not implement HomeListener; every use goes through ?. so
     * those clicks then do nothing.
     */
    var listener: HomeListener? = null
    /**
     * Set by onUpdate while the fragment is not resumed and cleared by onResume after the deferred
     * reload, so repeated updates in the background collapse into one reload.
     */
    var pendingRefresh = false

    /**
     * Reloads data by passing the current selectedDate back into changeDailyDate, the same entry
     * point the calendar uses when a day is tapped.
     */
    override fun onUpdate() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewModel.changeDailyDate(viewModel.selectedDate)
        } else {
            pendingRefresh = true
        }
    }

    /**
     * The as? cast yields null instead of throwing when the host is not a HomeListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? HomeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers for refresh, update and delete events; onDestroyView removes the fragment from
        // all three lists, so each view lifetime adds and removes it once.
        HealthDataRegistry.addRefreshListener(this)
        HealthDataRegistry.addUpdateListener(this)
        HealthDataRegistry.addDeleteListener(this)
        val v = inflater.inflate(R.layout.inew_fragment, container, false)

        // Looks up a child of the inflated layout and fails when the layout lacks it
        fun findRequired(id: Int): View =
            ViewBindings.findChildViewById<View>(v, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(id)))

        // Each cast throws ClassCastException if the layout declares a different view type under
        // that id.
        val bgDetectMark = findRequired(R.id.bg_detect_mark) as AppCompatImageView
        val bgFinishMark = findRequired(R.id.bg_finish_mark) as AppCompatImageView
        val bgContainer = findRequired(R.id.bgcontainer) as LinearLayoutCompat
        val bpDetectMark = findRequired(R.id.bp_detect_mark) as AppCompatImageView
        val bpFinishMark = findRequired(R.id.bp_finish_mark) as AppCompatImageView
        val bpContainer = findRequired(R.id.bpcontainer) as LinearLayoutCompat
        val calendar = findRequired(R.id.calendar) as WeekCalendarView
        val date = findRequired(R.id.date) as AppCompatTextView
        val hrDetectMark = findRequired(R.id.hr_detect_mark) as AppCompatImageView
        val hrFinishMark = findRequired(R.id.hr_finish_mark) as AppCompatImageView
        val hrContainer = findRequired(R.id.hrcontainer) as LinearLayoutCompat
        val natAdContainer = findRequired(R.id.nat_ad_container) as FrameLayout
        val prompt = findRequired(R.id.prompt) as AppCompatTextView
        val setting = findRequired(R.id.setting) as AppCompatImageView
        // Looked up only so inflation fails early when the view is absent; it is not passed to the
        // binding.
        findRequired(R.id.tcontainer) as LinearLayoutCompat

        val root = v as LinearLayoutCompat
        // Arguments are positional, so their order must match the CalendarBinding constructor
        // exactly.
        binding = CalendarBinding(
            root,
            bgDetectMark,
            bgFinishMark,
            bgContainer,
            bpDetectMark,
            bpFinishMark,
            bpContainer,
            calendar,
            date,
            hrDetectMark,
            hrFinishMark,
            hrContainer,
            natAdContainer,
            prompt,
            setting
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops registry callbacks once the view is gone; the fragment itself may still exist and
        // get a new view later.
        HealthDataRegistry.deleteListeners.remove(this)
        HealthDataRegistry.updateListeners.remove(this)
        HealthDataRegistry.refreshListeners.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from an analysis activity, so one page visit
        // can log several shows.
        AppLog.log("event track: event=date_page_show")
        Analytics.logEvent(EventLogger.forEvent("date_page_show"), "date_page_show")
        // Applies an update that came in while paused; it must run after super.onResume so the
        // ViewModel observers are active again.
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.changeDailyDate(viewModel.selectedDate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setting.setOnClickListener(SettingsClickListener(this, 2))

        val calendarView = binding.calendarView
        // A tapped day goes straight to the ViewModel, which then updates dateDesc and the record
        // flags observed below.
        calendarView.setDailyDateChangeListener { date: DailyDate ->
            viewModel.changeDailyDate(date)
        }

        // Lower bound is now minus two years. At 14:30 today it becomes midnight of the same
        // calendar day two years back once the time fields are cleared below.
        val minCal = Calendar.getInstance().apply {
            add(Calendar.YEAR, -2)
        }
        val maxCal = Calendar.getInstance()
        if (maxCal != null && minCal.after(maxCal)) {
             // Ignore
        } else {
            // Both bounds are cut to midnight so the calendar compares whole days; otherwise the
            // time of day would decide whether today or the first day counts as in range.
            minCal.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            calendarView.minDate = minCal
            if (maxCal != null) {
                maxCal.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                calendarView.maxDate = maxCal
            }
            val adapter = calendarView.weekAdapter
            // The week data is submitted only after minDate and maxDate are set, so the first
            // render already respects the bounds.
            adapter.submitDates(calendarView.weekDates(calendarView.currentCalendar), calendarView.selectedDate, WeekCalendarListener(calendarView))
        }

        binding.hrContainer.setOnClickListener(BpClickListener(this, 2))
        binding.hrDetectMark.setOnClickListener(HrDetectClickListener(this, 3))
        binding.bpContainer.setOnClickListener(CloseClickListener(this, 1))
        binding.bpDetectMark.setOnClickListener(MultiActionClickListener(this, 2))
        binding.bgContainer.setOnClickListener(OpenWebClickListener(this, 1))
        binding.bgDetectMark.setOnClickListener(OpenLgcClickListener(this, 1))

        // The prompt text follows hrLoaded alone; blood pressure and blood sugar do not affect it.
        viewModel.hrLoaded.observe(viewLifecycleOwner) { loaded ->
            binding.prompt.setText(getString(if (loaded) R.string.test_record_complete else R.string.test_record_not_complete))
        }

        viewModel.dateDesc.observe(viewLifecycleOwner) { desc ->
            binding.date.setText(desc)
        }

        // The finish and detect marks are set as opposites, so for each measure exactly one of the
        // two is visible; the bp and bg observers below repeat this pattern.
        viewModel.hrRecord.observe(viewLifecycleOwner) { hasRecord ->
            binding.hrFinishMark.setVisibility(if (hasRecord) View.VISIBLE else View.GONE)
            binding.hrDetectMark.setVisibility(if (hasRecord) View.GONE else View.VISIBLE)
        }

        viewModel.bpRecord.observe(viewLifecycleOwner) { hasRecord ->
            binding.bpFinishMark.setVisibility(if (hasRecord) View.VISIBLE else View.GONE)
            binding.bpDetectMark.setVisibility(if (hasRecord) View.GONE else View.VISIBLE)
        }

        viewModel.bgRecord.observe(viewLifecycleOwner) { hasRecord ->
            binding.bgFinishMark.setVisibility(if (hasRecord) View.VISIBLE else View.GONE)
            binding.bgDetectMark.setVisibility(if (hasRecord) View.GONE else View.VISIBLE)
        }

        // Load native ad
        AdManager.logAdChance("hr_measure_nat")
        // A cached NativeAd takes priority over a rendered MaxNativeAdView. If the cache holds
        // neither, loaded stays false and the cache is neither cleared nor preloaded.
        if (MeasureNativeAdManager.hasValidAd()) {
            val adCache = MeasureNativeAdManager.state
            val nativeAd = adCache.ad
            val loaded = when {
                nativeAd != null -> {
                    onNativeAdLoaded(nativeAd)
                    true
                }
                else -> {
                    val adView = adCache.view
                    if (adView != null) {
                        onNativeViewRendered(adView)
                        true
                    } else {
                        false
                    }
                }
            }

            AppLog.log("hr measure nat ad show: $loaded")
            if (loaded) {
                AdManager.trackKwaiAdShow()
                // The shown ad is cleared from the cache and expireTime is reset, so it is not shown
                // again; a replacement is then preloaded.
                adCache.ad = null
                adCache.view = null
                adCache.expiresAt = 0L
                context?.let {
                    MeasureNativeAdManager.preload(it.applicationContext)
                }
                AdManager.logAdImpression("hr_measure_nat")
            }
        } else {
            // With no valid ad, this visit shows nothing and only starts a load for a later visit.
            // requireContext does not throw here because onViewCreated runs while attached.
            MeasureNativeAdManager.preload(requireContext().applicationContext)
        }
    }

    /**
     * removeAllViews first, so an ad view added earlier is replaced and not stacked.
     */
    override fun onNativeViewRendered(adView: MaxNativeAdView) {
        binding.natAdContainer.removeAllViews()
        binding.natAdContainer.addView(adView)
        binding.natAdContainer.setVisibility(View.VISIBLE)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Each call inflates a new ad layout with the fragment's inflater; the old one is
        // discarded by removeAllViews below.
        val adViewBinding = NativeAdBinding.inflate(layoutInflater)
        // Every asset is optional. A missing icon, text or media leaves that view with its layout
        // default instead of failing.
        nativeAd.getIcon()?.getDrawable()?.let { drawable ->
            adViewBinding.icon.setImageDrawable(drawable)
        }
        nativeAd.getHeadline()?.let { headline ->
            adViewBinding.headline.setText(headline)
        }
        nativeAd.getBody()?.let { body ->
            adViewBinding.body.setText(body)
        }
        nativeAd.getCallToAction()?.let { cta ->
            adViewBinding.callToAction.setText(cta)
        }
        nativeAd.getMediaContent()?.let { mediaContent ->
            adViewBinding.media.setMediaContent(mediaContent)
            adViewBinding.media.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }

        // The asset views are registered before setNativeAd, which is the order the Google Mobile
        // Ads NativeAdView expects for linking the ad to its views.
        val nativeAdView = adViewBinding.adView
        nativeAdView.setIconView(adViewBinding.icon)
        nativeAdView.setHeadlineView(adViewBinding.headline)
        nativeAdView.setBodyView(adViewBinding.body)
        nativeAdView.setCallToActionView(adViewBinding.callToAction)
        nativeAdView.setMediaView(adViewBinding.media)
        nativeAdView.setNativeAd(nativeAd)

        binding.natAdContainer.removeAllViews()
        binding.natAdContainer.addView(adViewBinding.root)
        binding.natAdContainer.setVisibility(View.VISIBLE)
    }

    /**
     * hasBg true or bgSynced false both go to the host's onBgClick. BGAnalysisActivity opens only
     * when hasBg is false and bgSynced is true. The event name also depends on hasBg.
     */
    fun onBloodSugarClick(hasBg: Boolean) {
        val eventName = if (hasBg) "date_bs_bt_click" else "date_bs_click"
        AppLog.log("event track: event=$eventName")
        Analytics.logEvent(EventLogger.forEvent(eventName), eventName)
        if (hasBg) {
            listener?.onBgClick()
            return
        }
        if (!viewModel.bgSynced) {
            listener?.onBgClick()
            return
        }
        // Null when the fragment is detached, in which case the click logs its event but starts
        // nothing.
        activity?.let {
            it.startActivity(Intent(it, BGAnalysisActivity::class.java))
        }
    }

    /**
     * The sync check is the reverse of the other two handlers: when hasHr is false, hrSynced true
     * opens HRAnalysisActivity and false requests camera permission; hasHr true always requests
     * permission.
     */
    fun onHeartRateClick(hasHr: Boolean) {
        val eventName = if (hasHr) "date_heart_bt_click" else "date_heart_click"
        AppLog.log("event track: event=$eventName")
        Analytics.logEvent(EventLogger.forEvent(eventName), eventName)
        if (hasHr) {
            listener?.requestCameraPermission()
            return
        }
        if (viewModel.hrSynced) {
            activity?.let {
                it.startActivity(Intent(it, HRAnalysisActivity::class.java))
            }
            return
        }
        listener?.requestCameraPermission()
    }

    /**
     * Same order of checks as onBloodSugarClick: hasBp true or bpSynced false calls onBpClick, and
     * only hasBp false with bpSynced true opens BPAnalysisActivity.
     */
    fun onBloodPressureClick(hasBp: Boolean) {
        val eventName = if (hasBp) "date_bp_bt_click" else "date_bp_click"
        AppLog.log("event track: event=$eventName")
        Analytics.logEvent(EventLogger.forEvent(eventName), eventName)
        if (hasBp) {
            listener?.onBpClick()
            return
        }
        if (!viewModel.bpSynced) {
            listener?.onBpClick()
            return
        }
        activity?.let {
            it.startActivity(Intent(it, BPAnalysisActivity::class.java))
        }
    }
}
