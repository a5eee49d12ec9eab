/*
 * Runs the home screen: a three-page ViewPager2 whose pages change only through navigateToTab,
 * plus the flows that open the heart rate, blood pressure and blood sugar measurement screens or a
 * recommended article. Most of these flows first offer an interstitial ad. When an ad is
 * dismissed, onAdDismissed stores its action name in pendingAdAction and shows loading, and the
 * mutableLoading observer then resumes the matching flow. Guide dialogs, the camera dialog and
 * notifications report back through request codes: 1125 for heart rate, 1126 for blood pressure,
 * and 130 or 131 for the camera. NewUserFlags decide whether a screen is started through the
 * result launcher, whose return runs checkGuide.
 */
package com.r.h.hr.heartrate.activity.m

import ads.AdDismissListener
import ads.AdManager
import ads.InterstitialAdManager
import ads.InterstitialManager
import analytics.Analytics
import base.BaseActivity
import androidx.core.content.ContextCompat
import guide.GuideConfig
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.ChoiceDialog
import app.dialog.DetectDialog
import app.dialog.DialogCallback
import app.dialog.EventCallback
import app.dialog.PermissionDialog
import app.dialog.RecordDialog
import app.dialog.ResultListener
import app.heartrate.recommend.RecommendFragment
import app.ui.fragment.GuideFragment
import app.health.HealthDataRegistry
import app.health.RecordObserver
import date.ui.DatePageFragment
import home.HomeListener
import home.HomePageCallback
import app.startup.DefaultAdLoadingViewModel
import notify.NotifyAction
import onboarding.NewUserFlags
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.analysis.adapter.Recommend
import referrer.ReferrerCheck
import timing.AdTimestamps
import logging.AppLog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import analytics.EventLogger
import app.heartrate.databinding.MActivityBinding
import com.r.h.hr.heartrate.HApplication
import com.r.h.hr.heartrate.activity.bg.BgrActivity
import com.r.h.hr.heartrate.activity.bp.BprActivity
import com.r.h.hr.heartrate.activity.hrm.HrmActivity
import com.r.h.hr.heartrate.activity.i.IActivity
import com.r.h.hr.heartrate.service.HRService
import com.tencent.mmkv.MMKV
import kotlin.math.abs

class MActivity : BaseActivity(), HomeListener, AdDismissListener,
    RecordObserver, ResultListener, EventCallback, DialogCallback {
    /**
     * Set in onCreate before any listener, page callback or tab method can read it.
     */
    lateinit var binding: MActivityBinding
    /**
     * Kept so a second camera dialog is not stacked while one is added; a notification replaces it
     * outright.
     */
    private var cameraFragment: PermissionDialog? = null
    private var bpGuideFragment: RecordDialog? = null
    private var hrGuideFragment: DetectDialog? = null
    @JvmField
    var cardDialog: ChoiceDialog? = null
    /**
     * Action name of the interstitial that was just dismissed; the loading observer consumes it
     * and then clears it.
     */
    private var pendingAdAction: String? = null
    /**
     * Article waiting to open, possibly after an ad; openRecommendActivity clears it once it has
     * started the screen.
     */
    private var pendingRecommend: Recommend? = null
    /**
     * Used only in new-user flows, so that returning from the measurement screen runs checkGuide.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * viewModels returns a Lazy, so every use goes through value.
     */
    private val viewModel = viewModels<DefaultAdLoadingViewModel>()
    private lateinit var mAdapter: HomePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val observers = HealthDataRegistry.observers
        // The contains check keeps a single registration even if onCreate runs again for this
        // instance.
        if (!observers.contains(this)) {
            observers.add(this)
        }
        binding = MActivityBinding.inflate(layoutInflater)
        mAdapter = HomePagerAdapter(this)
        binding.apply {
            setContentView(root)
            applyWindowInsets(mcontainer, cvp)
            // Page indices match HomePagerAdapter: 0 guide, 1 date page, 2 recommendations.
            // Passing true marks the change as a tap, which may earn a tab ad.
            info.setOnClickListener {
                navigateToTab(1, true)
            }

            home.setOnClickListener {
                navigateToTab(0, true)
            }

            recommend.setOnClickListener {
                navigateToTab(2, true)
            }

            add.setOnClickListener {
                requestCameraPermission()
            }

            cvp.apply {
                adapter = this@MActivity.mAdapter
                registerOnPageChangeCallback(HomePageCallback(this@MActivity))
                // Swiping is off, so every page change passes through navigateToTab, where the ad
                // check lives.
                isUserInputEnabled = false
            }
        }


        // Fires when loading becomes true, which happens after an ad is dismissed. Each start
        // method and openRecommendActivity hides the loading itself. An unknown action, or no
        // pending action, hides it here instead.
        viewModel.value.mutableLoading.observe(this) {
            if (it) {
                pendingAdAction?.let { action ->
                    when (action) {
                        "int_bsmeasure", "int_newuser_bsmeasure" -> startBgrActivity()
                        "int_bpmeasure", "int_newuser_bpmeasure" -> startBprActivity()
                        "int_hrmeasure", "int_newuser_hrmeasure" -> startHrMeasureActivity()
                        "hr_news_int" -> {
                            // Stamping the time makes showRecommend and navigateToTab skip ads for
                            // the next 20 seconds.
                            AdTimestamps.lastShown = System.currentTimeMillis()
                            openRecommendActivity()
                        }
                        "hr_tab_int" -> AdTimestamps.lastShown = System.currentTimeMillis()
                        else -> viewModel.value.hideLoading()
                    }
                } ?: viewModel.value.hideLoading()
                // Cleared so that a later loading emission cannot replay the same action.
                pendingAdAction = null
            }
        }

        // Registered during onCreate because result launchers must be registered before the
        // activity is started.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            checkGuide()
        }

        // From Android O onward a service started from here must be a foreground service. A
        // failure is logged instead of crashing the screen.
        runCatching {
            val serviceIntent =
                Intent(this, HRService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }.onFailure {
            AppLog.error("start service failed", it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        HealthDataRegistry.observers.remove(this)
        // Clearing the new-user flags means a later home screen does not inherit a half-finished
        // new-user flow.
        NewUserFlags.newUserHr = false
        NewUserFlags.newUserBp = false
    }

    override fun showBpRecordGuide(v: View) {
        // Returns early if this guide is already showing, so repeated calls do not stack dialogs.
        bpGuideFragment
            ?.takeIf { it.isAdded }
            ?.let {
                return
            }
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // The margin is the view's screen y minus contentOffset. For example, y 600 with an offset
        // of 80 gives a top_margin of 520.
        val top = location[1] - contentOffset
        bpGuideFragment = RecordDialog().apply {
            arguments = Bundle().apply {
                putInt("top_margin", top)
                // 1126 comes back as the item id in onItemSelected when the guide is tapped.
                putInt("request_code", 1126)
            }
            show(supportFragmentManager, "BPG")
        }

        // Increments a show counter; tapping the guide overwrites it with 2.
        val count = MMKV.defaultMMKV().decodeInt("bp_guide_count", 0)
        MMKV.defaultMMKV().encode("bp_guide_count", count + 1)
        AppLog.log("event track: event=start_home_bp_show")
        Analytics.logEvent(EventLogger.forEvent("start_home_bp_show"), "start_home_bp_show")
    }

    override fun showHrDetectGuide(v: View) {
        hrGuideFragment?.takeIf { it.isAdded }?.let {
            return
        }
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val top = location[1] - contentOffset
        hrGuideFragment = DetectDialog().apply {
            arguments = Bundle().apply {
                putInt("top_margin", top)
                // 1125 comes back in onItemSelected. startHrMeasureActivity later writes 2 to
                // hr_guide_count.
                putInt("request_code", 1125)
            }
            show(supportFragmentManager, "HRG")
        }
        val count = MMKV.defaultMMKV().decodeInt("hr_guide_count", 0)
        MMKV.defaultMMKV().encode("hr_guide_count", count + 1)
        AppLog.log("event track: event=start_home_guida_show")
        Analytics.logEvent(EventLogger.forEvent("start_home_guida_show"), "start_home_guida_show")
    }

    override fun showRecommend(recommend: Recommend) {
        pendingRecommend = recommend
        val currentTime = System.currentTimeMillis()
        // If the last interstitial was under 20 seconds ago (for example 12,000 ms), the article
        // opens at once. abs also keeps a clock that moved backwards inside the window. Otherwise
        // a cached ad is shown, and its dismissal reopens the article through the loading
        // observer. Without a cached ad, one is loaded for later and the article opens now.
        if (abs(currentTime - AdTimestamps.lastShown) < 20000L) {
            openRecommendActivity()
        } else {
            AdManager.logAdChance("hr_news_int")
            if (InterstitialManager.isCacheValid()) {
                InterstitialManager.showInterstitial(this, "hr_news_int")
            } else {
                InterstitialManager.loadAds(this)
                openRecommendActivity()
            }
        }
    }

    override fun requestCameraPermission() {
        // Clearing newUserHr first means this path uses the regular heart rate ad names.
        NewUserFlags.newUserHr = false
        if (XXPermissions.isGranted(this, android.Manifest.permission.CAMERA)) {
            requestHrMeasure(true)
        } else {
            cameraFragment?.takeIf { it.isAdded }?.let {
                return
            }
            cameraFragment = PermissionDialog().apply {
                arguments = Bundle().apply {
                    // 130 returns through onResult as a camera request that keeps the ad step.
                    putInt("request_code", 130)
                }
                show(supportFragmentManager, "P")
            }
        }
    }

    fun requestBpMeasure() {
        // Organic installs in the new-user flow go straight to the screen with no ad.
        if (NewUserFlags.newUserBp && ReferrerCheck.isOrganic()) {
            startBprActivity()
            return
        }
        val eventType =
            if (NewUserFlags.newUserBp) "int_newuser_bpmeasure" else "int_bpmeasure"
        AdManager.logAdChance(eventType)
        // With a cached ad, the screen is opened later by the loading observer after dismissal.
        // Without one, an ad is loaded for next time and the screen opens now.
        if (InterstitialAdManager.hasValidCachedAd()) {
            val currentAdType =
                if (NewUserFlags.newUserBp) "int_newuser_bpmeasure" else "int_bpmeasure"
            InterstitialAdManager.showAd(this, currentAdType)
        } else {
            InterstitialAdManager.loadAds(this)
            startBprActivity()
        }
    }

    override fun onBgClick() {
        // newUserBs is cleared before the names are chosen, so here they resolve to int_bsmeasure.
        NewUserFlags.newUserBs = false
        val eventType =
            if (NewUserFlags.newUserBs) "int_newuser_bsmeasure" else "int_bsmeasure"
        AdManager.logAdChance(eventType)
        if (InterstitialAdManager.hasValidCachedAd()) {
            val currentAdType =
                if (NewUserFlags.newUserBs) "int_newuser_bsmeasure" else "int_bsmeasure"
            InterstitialAdManager.showAd(this, currentAdType)
        } else {
            InterstitialAdManager.loadAds(this)
            startBgrActivity()
        }
    }

    /**
     * Goes through onBpClick, so newUserBp is cleared before the measurement request.
     */
    override fun onConfirm() {
        onBpClick()
    }

    /**
     * Cancelling this dialog falls back to the heart rate camera path.
     */
    override fun onCancel() {
        requestCameraPermission()
    }

    /**
     * The item ids are the request codes that showHrDetectGuide and showBpRecordGuide put into
     * their dialogs.
     */
    override fun onItemSelected(itemId: Int) {
        when (itemId) {
            1125 -> {
                NewUserFlags.newUserHr = true
                AppLog.log("event track: event=start_home_guida_click")
                Analytics.logEvent(EventLogger.forEvent("start_home_guida_click"), "start_home_guida_click")
                if (XXPermissions.isGranted(
                        this,
                        android.Manifest.permission.CAMERA
                    )
                ) {
                    requestHrMeasure(true)
                } else {
                    // true keeps the ad step after the permission is granted.
                    requestCameraAccess(true)
                }
            }
            1126 -> {
                NewUserFlags.newUserBp = true
                AppLog.log("event track: event=start_home_bp_click")
                EventLogger.forEvent("start_home_bp_click").logEvent(Bundle(), "start_home_bp_click")
                // Writing 2 marks the blood pressure guide as used.
                MMKV.defaultMMKV().encode("bp_guide_count", 2)
                requestBpMeasure()
            }
        }
    }

    override fun onResult(requestCode: Int, data: Any?) {
        when (requestCode) {
            // 130 comes from the home camera dialog and keeps the ad step. 131 comes from a
            // notification, and after the grant requestHrMeasure(false) opens the screen with no
            // ad.
            130 -> requestCameraAccess(true)
            131 -> requestCameraAccess(false)
        }
    }

    override fun onDismissRequested() {}

    override fun onBpClick() {
        NewUserFlags.newUserBp = false
        requestBpMeasure()
    }

    /**
     * Returning to the date page here passes false, so no tab ad is considered.
     */
    override fun onSavingChanged(isSaving: Boolean) {
        if (!isSaving) {
            navigateToTab(1, false)
        }
    }

    override fun onRefreshingChanged(isRefreshing: Boolean) {
        // Goes to the date page when refreshing ends, or whenever GuideConfig.homeShow is 0,
        // whatever the state.
        if (!isRefreshing || GuideConfig.homeShow == 0) {
            navigateToTab(1, false)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Same as above, but homeShow 1 forces the switch.
        if (!isLoading || GuideConfig.homeShow == 1) {
            navigateToTab(1, false)
        }
    }

    override fun onAdDismissed(adAction: String?) {
        val application = application as? HApplication
        // While the app is in the background, marking it idle stands in for resuming the flow.
        // onResume skips notification handling while idle.
        if (application?.inBackground == true) {
            (application as? HApplication)?.idle = true
        } else {
            pendingAdAction = adAction
            viewModel.value.showLoading()
        }
    }

    fun startHrMeasureActivity() {
        // Loading is hidden first so the overlay is gone when the user comes back.
        viewModel.value.hideLoading()
        MMKV.defaultMMKV().encode("hr_guide_count", 2)
        val intent = Intent(this, HrmActivity::class.java).apply {
            putExtra("show_back_main_ad", true)
        }
        // In the new-user flow the screen is started through the launcher, so checkGuide runs on
        // return.
        if (NewUserFlags.newUserHr) {
            launcher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    fun startBprActivity() {
        viewModel.value.hideLoading()
        val intent = Intent(this, BprActivity::class.java).apply {
            putExtra("show_back_main_ad", true)
        }
        if (NewUserFlags.newUserBp) {
            launcher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    fun startBgrActivity() {
        viewModel.value.hideLoading()
        val intent = Intent(this, BgrActivity::class.java).apply {
            putExtra("show_back_main_ad", true)
        }
        if (NewUserFlags.newUserBs) {
            launcher.launch(intent)
        } else {
            startActivity(intent)
        }
    }

    fun openRecommendActivity() {
        viewModel.value.hideLoading()
        // With no pending article nothing opens, but loading has already been hidden.
        val recommended = pendingRecommend ?: return
        val intent = Intent(this, IActivity::class.java).apply {
            putExtra("desc", recommended.desc)
            putExtra("link", recommended.url)
        }
        startActivity(intent)
        // Cleared so that a second call cannot open the same article again.
        pendingRecommend = null
    }

    fun navigateToTab(tabIndex: Int, isManualNavigation: Boolean) {
        // Selecting the current page does nothing, and no ad is considered.
        if (tabIndex == binding.cvp.currentItem) {
            return
        }
        binding.cvp.setCurrentItem(tabIndex, false)
        // Only taps from non-organic installs can get a tab ad. The page switches first, so the ad
        // appears over the new page. Without a cached ad, one is only loaded for next time.
        if (isManualNavigation && !ReferrerCheck.isOrganic()) {
            val currentTime = System.currentTimeMillis()
            // No tab interstitial within 20 seconds of the last one
            if (abs(currentTime - AdTimestamps.lastShown) < 20000L) {
                return
            }
            AdManager.logAdChance("hr_tab_int")
            if (InterstitialManager.isCacheValid()) {
                InterstitialManager.showInterstitial(this, "hr_tab_int")
            } else {
                InterstitialManager.loadAds(this)
            }
        }
    }


    fun checkGuide() {
        // Guides are shown only while the first page is visible.
        if (binding.cvp.currentItem != 0) {
            return
        }
        val fragment =
            (mAdapter.findFragment("f0") as? GuideFragment)
                ?: return
        fragment.showGuides()
    }


    override fun onResume() {
        val hApplication = application as? HApplication
        if (hApplication != null) {
            // A launch from a notification marks the app idle once. Clearing the extra stops later
            // resumes from doing it again.
            if (intent.getBooleanExtra("notify_start", false)) {
                hApplication.markIdle()
                intent.putExtra("notify_start", false)
            }
            if (!hApplication.idle) {
                // The handled flag stops a notification action from repeating each time the screen
                // resumes.
                if (intent.getBooleanExtra("notify_action_handled", false)) {
                    return super.onResume()
                }
                val action = intent.extras?.let {
                    // The typed getSerializable overload exists only from API 33, so older
                    // versions cast the result.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("notify_action") as? NotifyAction
                    } else {
                        it.getSerializable("notify_action", NotifyAction::class.java)
                    }
                }
                action?.let {
                    intent.putExtra("notify_action_handled", true)
                    when (it) {
                        NotifyAction.HR -> {
                            NewUserFlags.resetFlags()
                            if (XXPermissions.isGranted(
                                    this,
                                    android.Manifest.permission.CAMERA
                                )
                            ) {
                                startHrMeasureActivity()
                            } else {
                                // Any earlier camera dialog is dropped, and a new one with 131 is
                                // shown; after the grant it skips the ad.
                                cameraFragment?.dismissAllowingStateLoss()
                                cameraFragment = PermissionDialog().apply {
                                    arguments = Bundle().apply {
                                        putInt("request_code", 131)
                                    }
                                    show(supportFragmentManager, "P")
                                }
                            }
                        }
                        NotifyAction.RECOMMEND -> {
                            Intent(this, IActivity::class.java).apply {
                                val link = intent.extras?.getString("notify_extra") ?: ""
                                putExtra("link", link)
                                startActivity(this)
                            }
                        }
                        NotifyAction.BG -> {
                            startBgrActivity()
                        }

                        NotifyAction.BP -> {
                            startBprActivity()
                        }

                        else -> {}
                    }
                }
            }
        }
        super.onResume()
    }

    fun requestCameraAccess(startHrMeasure: Boolean) {
        // Camera show and click events are logged only during the new-user heart rate flow.
        if (NewUserFlags.newUserHr) {
            AppLog.log("event track: event=start_home_camera_show")
            Analytics.logEvent(EventLogger.forEvent("start_home_camera_show"), "start_home_camera_show")
        }
        val permissionChecker = XXPermissions.with(this)
        permissionChecker.permission(android.Manifest.permission.CAMERA)
        permissionChecker.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // The measurement starts only when every requested permission was granted.
                if (allGranted) {
                    requestHrMeasure(startHrMeasure)
                    if (NewUserFlags.newUserHr) {
                        AppLog.log("event track: event=start_home_camera_click")
                        Analytics.logEvent(EventLogger.forEvent("start_home_camera_click"), "start_home_camera_click")
                    }
                }
            }

            override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                // A denial in the new-user flow clears the flag and shows the home guides again.
                // Otherwise a permanent denial opens the app's permission settings through
                // XXPermissions.
                if (NewUserFlags.newUserHr) {
                    NewUserFlags.newUserHr = false
                    checkGuide()
                } else {
                    NewUserFlags.newUserHr = false
                    if (neverAskAgain) {
                        XXPermissions.startPermissionActivity(this@MActivity, ArrayList(0))
                    }
                }
            }
        })
    }

    fun requestHrMeasure(startHrMeasure: Boolean) {
        // false skips both the organic check and the ad; it is used after a camera grant from a
        // notification.
        if (!startHrMeasure) {
            startHrMeasureActivity()
            return
        }
        // Organic new users skip the ad entirely.
        if (NewUserFlags.newUserHr && ReferrerCheck.isOrganic()) {
            startHrMeasureActivity()
            return
        }
        val eventType =
            if (NewUserFlags.newUserHr) "int_newuser_hrmeasure" else "int_hrmeasure"
        AdManager.logAdChance(eventType)
        // A cached ad is shown, and the screen opens after it is dismissed. Without one, an ad is
        // loaded and the screen opens at once.
        if (InterstitialAdManager.hasValidCachedAd()) {
            val adType =
                if (NewUserFlags.newUserHr) "int_newuser_hrmeasure" else "int_hrmeasure"
            InterstitialAdManager.showAd(this, adType)
        } else {
            InterstitialAdManager.loadAds(this)
            startHrMeasureActivity()
        }
    }

    /**
     * Supplies three pages: 1 is DatePageFragment, 2 is RecommendFragment, and 0, or any other
     * position, is GuideFragment.
     */
    inner class HomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount() = 3

        override fun createFragment(position: Int) = when (position) {
            1 -> DatePageFragment()
            2 -> RecommendFragment()
            else -> GuideFragment()
        }

        /**
         * Looks the tag up in the activity's fragment manager, which is where FragmentStateAdapter
         * adds its pages.
         */
        fun findFragment(tag: String): Fragment? =
            this@MActivity.supportFragmentManager.findFragmentByTag(tag)
    }
}
