/*
 * Measures heart rate from the camera and walks the user through a short questionnaire before the
 * result is shown. processFrame converts each frame into one packed YUV buffer and averages the
 * red of strongly red pixels. While that average stays in 190..255 it counts dips below the recent
 * average and turns them into beats per minute once a window lasts at least a second. The rate is
 * smoothed twice, first in recentRates and then in the view model's sampleBuffer, and posted to
 * mutableBpm. Separately, currentStep drives showStep and nextStep through the status, age and
 * gender steps, and age and gender are persisted in MMKV. Back presses open a save dialog whose
 * result (request code 127) decides between an interstitial ad and finishing.
 */
package com.r.h.hr.heartrate.activity.hrm

import ads.AdDismissListener
import ads.AdManager
import ads.InterstitialAdManager
import ads.MeasureNativeAdManager
import analytics.Analytics
import onboarding.NewUserFlags
import base.BaseActivity
import androidx.camera.core.ImageProxy as CameraFrame
import camera.CameraTask
import androidx.core.content.ContextCompat
import app.heartrate.databinding.GenderBinding
import app.heartrate.databinding.HrmActivityBinding
import app.heartrate.databinding.StatusBinding
import app.heartrate.databinding.StepBinding
import app.dialog.DurationDialog
import app.dialog.DurationListener
import app.dialog.ResultListener
import app.dialog.NoticeDialog
import enums.EnumIndex
import image.BufferSlicer
import logging.AppLog
import app.heartrate.hrm.HeartRateTextUpdater
import app.heartrate.hrm.DismissWindowListener
import app.heartrate.hrm.DurationClickListener
import app.heartrate.hrm.EnumMappers
import app.heartrate.hrm.ImportancePromptClickListener
import app.heartrate.hrm.promptCheckCoroutine
import app.heartrate.hrm.MeasureViewModel
import app.heartrate.hrm.MeasureToggleHandler
import app.heartrate.hrm.MeditationClickListener
import app.heartrate.hrm.OtherGenderClickListener
import app.heartrate.hrm.PopupDismissClickListener
import app.heartrate.hrm.HrmProgressCallback
import app.heartrate.hrm.ResultOpener
import app.heartrate.hrm.RecordClickListener
import app.heartrate.hrm.IndexedClickListener
import app.heartrate.hrm.PositionClickListener
import app.heartrate.hrm.WheelSelectListener
import app.health.HeartRateRecord
import referrer.ReferrerCheck
import timing.AdTimestamps
import status.ActivityStatuses
import androidx.viewbinding.ViewBindings
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import analytics.EventLogger
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.flexbox.FlexboxLayout
import com.google.common.util.concurrent.ListenableFuture
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.view.CircularProgressBar
import com.r.h.hr.heartrate.view.HeartBeatView
import com.r.h.hr.heartrate.view.RoundView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * The three listener interfaces are served by onAdDismissed, onResult and onDurationChanged
 * further down.
 */
class HrmActivity : BaseActivity(), AdDismissListener, ResultListener,
    DurationListener {
    /**
     * Assigned in onCreate, so it is ready by the time onResume adds a CameraTask listener to it.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Assigned in onCreate and used only by the companion vibrate function.
     */
    lateinit var vibrator: Vibrator

    lateinit var binding: HrmActivityBinding

    /**
     * Next slot to write in recentRedAverages. It wraps to 0 when it reaches 4, just before a
     * write, so it ranges 0..4 between frames.
     */
    var redAverageIndex = 0

    /**
     * Cancelled by stopMeasuring.
     */
    var heartBeatJob: Job? = null

    var vibrateJob: Job? = null

    /**
     * Start in milliseconds of the current beat-counting window. 0 means no window is open yet, so
     * the first finger frame only opens one.
     */
    var beatStartTime = 0L

    /**
     * Direct buffer holding the last converted frame. processFrame reuses it when it is still
     * large enough, which avoids allocating on every frame.
     */
    var frameBuffer: ByteBuffer? = null

    /**
     * Dismissed by showStep once the steps are over, and checked by showImportancePrompt so the
     * two popups never stack.
     */
    var promptPopup: PopupWindow? = null

    var measureTimeJob: Job? = null

    var pagerScrollJob: Job? = null

    // 亮度是否低于近期均值
    var belowAverage = false

    /*save*/

    var saveDialog: NoticeDialog? = null

    /**
     * Next slot in recentRates, wrapping to 0 when it reaches 3.
     */
    var recentRateIndex = 0

    /**
     * Number of moves into a dip (reading below the recent average) seen since beatStartTime.
     */
    var beatPeakCount = 0

    var durationDialog: DurationDialog? = null

    var pulseAnimator: ObjectAnimator? = null

    /**
     * Popup created by showImportancePrompt. A showing instance blocks a second one from opening.
     */
    var tipPopup: PopupWindow? = null

    val viewModel: MeasureViewModel by viewModels()

    // --- 多级平滑缓冲区---

    val recentRedAverages = IntArray(4) // 缓存最近4帧的红色均值

    /**
     * Zero entries count as empty, so averages over this array skip them until all three slots are
     * filled.
     */
    val recentRates = IntArray(3) // 缓存最近3个心率值

    /**
     * Passed to ActivityStatuses.nameOf in openResult. nextStep overwrites it after the status
     * step with the chosen index, or with 1 when the step is not confirmed.
     */
    var activityType = 11

    /**
     * Starts at 1, matching the rest option that showStep marks as selected.
     */
    var selectedActivityType = 1

    /**
     * Read through EnumIndex.ordinal. Ordinals 0, 1 and 2 select the status, age and gender steps,
     * and any other ordinal ends the questionnaire.
     */
    var currentStep = 1

    /**
     * -1 when no age has been stored, which the step logic treats as unknown.
     */
    var age = MMKV.defaultMMKV().decodeInt("store_age", -1)

    /**
     * Matches the wheel's default value of 35 in the age step.
     */
    var selectedAge = 35

    // 5 表示尚未选择性别
    var gender = run {

        // Stored as a string label (see nextStep). It is read back through
        // EnumMappers.genderCodeOf, and a missing entry becomes 0.
        val code = MMKV.defaultMMKV().decodeString("store_gender")

        val value = if (code == null) 0 else EnumMappers.genderCodeOf(code)

        // A code of 0 is turned into 5 so that "not chosen" has a single value for the step
        // checks.
        if (value == 0) 5 else value

    }

    /**
     * Also the fallback nextStep uses when the gender step is not confirmed.
     */
    var selectedGender = 4

    val pagerAdapter by lazy { StepPagerAdapter(this) }


    /**
     * Works like a radio group. It records the index and marks exactly one of the ten labels for
     * indices 1..10, while any other index clears them all. For example, index 4 selects
     * secondText only.
     */
    fun selectStatus(statusBinding: StatusBinding, index: Int) {
        selectedActivityType = index
        statusBinding.fourthText.isSelected = index == 1
        statusBinding.sixthText.isSelected = index == 2
        statusBinding.seventhText.isSelected = index == 3
        statusBinding.secondText.isSelected = index == 4
        statusBinding.thirdText.isSelected = index == 5
        statusBinding.tenthText.isSelected = index == 6
        statusBinding.fifthText.isSelected = index == 7
        statusBinding.eighthText.isSelected = index == 8
        statusBinding.ninthText.isSelected = index == 9
        statusBinding.firstText.isSelected = index == 10
    }

    /**
     * Same radio-group scheme for the four gender views, indices 1..4. Any other index leaves all
     * of them unselected.
     */
    fun selectGender(genderBinding: GenderBinding, index: Int) {
        selectedGender = index
        genderBinding.roundView2.isSelected = index == 1
        genderBinding.roundView4.isSelected = index == 2
        genderBinding.roundView.isSelected = index == 3
        genderBinding.roundView3.isSelected = index == 4
    }


    /**
     * Wires back handling, the camera provider, a hand-built view binding, the pager and the
     * LiveData observers, in that order, then preloads the native ad and logs the page view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back never finishes directly. It always goes through the save dialog, whose answer
        // arrives in onResult.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showSaveDialog()

            }
        })

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // Inflated with no parent and bound by hand. Each lookup below throws a
        // NullPointerException naming the resource when a required view is absent.
        val view = layoutInflater.inflate(R.layout.hrm_activity, null, false)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as AppCompatImageView?
            ?: throw missingView(R.id.back)
        val bpm = ViewBindings.findChildViewById<View>(view, R.id.bpm) as AppCompatTextView?
            ?: throw missingView(R.id.bpm)
        // cbg and pcontainer are only checked for presence and are not kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.cbg) as AppCompatImageView?
            ?: throw missingView(R.id.cbg)
        val layout = view as ConstraintLayout
        val cpb = ViewBindings.findChildViewById<View>(view, R.id.cpb) as CircularProgressBar?
            ?: throw missingView(R.id.cpb)
        val hbv = ViewBindings.findChildViewById<View>(view, R.id.hbv) as HeartBeatView?
            ?: throw missingView(R.id.hbv)
        val help = ViewBindings.findChildViewById<View>(view, R.id.help) as AppCompatImageView?
            ?: throw missingView(R.id.help)
        val mf = ViewBindings.findChildViewById<View>(view, R.id.mf) as AppCompatImageView?
            ?: throw missingView(R.id.mf)
        ViewBindings.findChildViewById<View>(view, R.id.pcontainer) as LinearLayoutCompat?
            ?: throw missingView(R.id.pcontainer)
        val pdetail = ViewBindings.findChildViewById<View>(view, R.id.pdetail) as AppCompatTextView?
            ?: throw missingView(R.id.pdetail)
        val preview = ViewBindings.findChildViewById<View>(view, R.id.preview) as PreviewView?
            ?: throw missingView(R.id.preview)
        val progress = ViewBindings.findChildViewById<View>(view, R.id.progress) as AppCompatTextView?
            ?: throw missingView(R.id.progress)
        val prompt = ViewBindings.findChildViewById<View>(view, R.id.prompt) as AppCompatTextView?
            ?: throw missingView(R.id.prompt)
        val pvp = ViewBindings.findChildViewById<View>(view, R.id.pvp) as ViewPager2?
            ?: throw missingView(R.id.pvp)
        val tcontainer = ViewBindings.findChildViewById<View>(view, R.id.tcontainer) as LinearLayoutCompat?
            ?: throw missingView(R.id.tcontainer)
        val tswitch = ViewBindings.findChildViewById<View>(view, R.id.tswitch) as AppCompatTextView?
            ?: throw missingView(R.id.tswitch)

        // The root layout fills two constructor slots, so binding.container is the same view as
        // the root.
        binding = HrmActivityBinding(
            layout, back, bpm, layout, cpb, hbv, help, mf, pdetail,
            preview, progress, prompt, pvp, tcontainer, tswitch
        )
        setContentView(layout)

        applyWindowInsets(binding.container, binding.tabLayout)


        binding.imageBack.setOnClickListener { showSaveDialog() }

        binding.iconLeft.setOnClickListener(ImportancePromptClickListener(this))

        // A duration of exactly 20000 ms shows the short label, and any other value shows the long
        // one, the same rule onDurationChanged applies.
        binding.valueText.text = getString(
            if (viewModel.duration == 20000L) R.string.duration_short_text else R.string.duration_long_text
        )

        binding.valueText.setOnClickListener(DurationClickListener(this, 0))



        binding.viewPager.apply {

            adapter = pagerAdapter

            val repeatCount = 500

            val baseItemCount = pagerAdapter.items.size

            // Starts in the middle of items × 500 so the pager has room to scroll both ways. For
            // example, 4 items give 4 × 500 / 2 = 1000.
            val startPosition = if (baseItemCount == 0) 0 else (baseItemCount * repeatCount) / 2

            // 起始位置对齐到第一项
            val safeStartPosition = if (baseItemCount != 0 && startPosition % baseItemCount != 0) {

                (startPosition..Int.MAX_VALUE).first { it % baseItemCount == 0 }

            } else startPosition

            // Jumps without animation, so no pages scroll past on start.
            setCurrentItem(safeStartPosition, false)

        }

        viewModel.apply {
            // Each observer hands its value to a helper object bound to this activity. Being tied
            // to the activity's lifecycle, they stop delivering once it is destroyed.
            measuring.observe(this@HrmActivity, MeasureToggleHandler(this@HrmActivity)::invoke)

            this.bpm.observe(this@HrmActivity, HeartRateTextUpdater(this@HrmActivity)::invoke)

            progressData.observe(this@HrmActivity) { HrmProgressCallback(this@HrmActivity).invoke(it) }

            mutableLoading.observe(this@HrmActivity, ResultOpener(this@HrmActivity)::invoke)
        }

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { promptCheckCoroutine(this@HrmActivity) }


        MeasureNativeAdManager.preload(applicationContext)

        // New users get the "start_" variant of the event name. The flag is cleared when the
        // activity finishes through onResult or onAdDismissed.
        val event = if (NewUserFlags.newUserHr) "start_page_rate_show" else "page_rate_show"
        AppLog.log("event track: event=$event")

        Analytics.logEvent(EventLogger.forEvent(event), event)


    }


    /**
     * For the two back-to-main tags it records the show time that onResult's 20-second check
     * reads, clears the new-user flag and finishes. Any other tag switches the view model into its
     * loading state, which ResultOpener observes.
     */
    override fun onAdDismissed(tag: String?) {
        when (tag) {
            "newuser_backmain_int", "int_backmain" -> {
                AdTimestamps.lastShown = System.currentTimeMillis()
                NewUserFlags.newUserHr = false
                finish()
            }

            else -> viewModel.showLoading()
        }
    }


    /**
     * Replaces the content of overlayFrame with the view for the current step and sets the step's
     * progress and message. New users also get a step event logged.
     */
    fun showStep(stepBinding: StepBinding) {
        when (EnumIndex.ordinal(currentStep)) {
            0 -> {

                if (NewUserFlags.newUserHr) {
                    AppLog.log("event track: event=start_page_rate_state")

                    Analytics.logEvent(EventLogger.forEvent("start_page_rate_state"), "start_page_rate_state")

                }


                // The parent is passed only for layout parameters. The view is attached later,
                // after removeAllViews.
                val inflated = layoutInflater.inflate(
                    R.layout.mss_content,
                    stepBinding.overlayFrame,
                    false
                )

                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: ".plus(inflated.resources.getResourceName(id)))

                // action and stillness are only checked for presence.
                ViewBindings.findChildViewById<View>(inflated, R.id.action) as FlexboxLayout?
                    ?: throw missingView(R.id.action)
                val climb = ViewBindings.findChildViewById<View>(inflated, R.id.climb) as AppCompatTextView?
                    ?: throw missingView(R.id.climb)
                val lying = ViewBindings.findChildViewById<View>(inflated, R.id.lying) as AppCompatTextView?
                    ?: throw missingView(R.id.lying)
                val meditation = ViewBindings.findChildViewById<View>(inflated, R.id.meditation) as AppCompatTextView?
                    ?: throw missingView(R.id.meditation)
                val rest = ViewBindings.findChildViewById<View>(inflated, R.id.rest) as AppCompatTextView?
                    ?: throw missingView(R.id.rest)
                val running = ViewBindings.findChildViewById<View>(inflated, R.id.running) as AppCompatTextView?
                    ?: throw missingView(R.id.running)
                val sitting = ViewBindings.findChildViewById<View>(inflated, R.id.sitting) as AppCompatTextView?
                    ?: throw missingView(R.id.sitting)
                val stand = ViewBindings.findChildViewById<View>(inflated, R.id.stand) as AppCompatTextView?
                    ?: throw missingView(R.id.stand)
                ViewBindings.findChildViewById<View>(inflated, R.id.stillness) as FlexboxLayout?
                    ?: throw missingView(R.id.stillness)
                val swim = ViewBindings.findChildViewById<View>(inflated, R.id.swim) as AppCompatTextView?
                    ?: throw missingView(R.id.swim)
                val training = ViewBindings.findChildViewById<View>(inflated, R.id.training) as AppCompatTextView?
                    ?: throw missingView(R.id.training)
                val walk = ViewBindings.findChildViewById<View>(inflated, R.id.walk) as AppCompatTextView?
                    ?: throw missingView(R.id.walk)

                val root = inflated as LinearLayoutCompat

                val statusBinding = StatusBinding(
                    root, climb, lying, meditation, rest, running,
                    sitting, stand, swim, training, walk
                )

                // Preselects rest to match the default selectedActivityType of 1 without calling
                // selectStatus.
                rest.isSelected = true
                rest.setOnClickListener { selectStatus(statusBinding, 1) }
                sitting.setOnClickListener { selectStatus(statusBinding, 2) }
                stand.setOnClickListener(RecordClickListener(0, this, statusBinding))
                lying.setOnClickListener { selectStatus(statusBinding, 4) }
                meditation.setOnClickListener(MeditationClickListener(this, statusBinding))
                walk.setOnClickListener(PositionClickListener(0, this, statusBinding))
                running.setOnClickListener { selectStatus(statusBinding, 7) }
                swim.setOnClickListener(IndexedClickListener(0, this, statusBinding))
                training.setOnClickListener { selectStatus(statusBinding, 9) }
                climb.setOnClickListener { selectStatus(statusBinding, 10) }

                // Shows how far through the questionnaire the user is. With both age and gender
                // unknown, three steps remain and the bar shows 33. With one unknown it shows 50,
                // and with both known this is the only step and it shows 100.
                stepBinding.progressBar.progress = when {
                    age == -1 && gender == 5 -> 33
                    age == -1 || gender == 5 -> 50
                    else -> 100
                }



                stepBinding.messageText.text = getString(R.string.current_status_text)

                stepBinding.overlayFrame.apply {
                    removeAllViews()
                    addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }


            // Age step, shown only when nextStep routes here.
            1 -> {

                if (NewUserFlags.newUserHr) {
                    AppLog.log("event track: event=start_page_rate_age")

                    Analytics.logEvent(EventLogger.forEvent("start_page_rate_age"), "start_page_rate_age")

                }
                val inflated = layoutInflater.inflate(
                    R.layout.msa_content,
                    stepBinding.overlayFrame,
                    false
                )

                val wheel = ViewBindings.findChildViewById<View>(inflated, R.id.awheel) as WheelView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(R.id.awheel))
                    )

                val root = inflated as ConstraintLayout

                // Offers ages 0..100 inclusive, 101 values, with 35 preset to match selectedAge.
                wheel.setData((0..100).toList())

                wheel.setDefaultValue(35)

                wheel.setOnWheelChangedListener(WheelSelectListener(this))

                stepBinding.progressBar.progress = 66

                stepBinding.messageText.text = getString(R.string.age_text)

                stepBinding.overlayFrame.apply {

                    removeAllViews()

                    addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                }


            }


            // Gender step, always the last step shown, so the progress is 100.
            2 -> {
                if (NewUserFlags.newUserHr) {
                    AppLog.log("event track: event=start_page_rate_gender")

                    Analytics.logEvent(EventLogger.forEvent("start_page_rate_gender"), "start_page_rate_gender")

                }

                val inflated = layoutInflater.inflate(
                    R.layout.msg_content,
                    stepBinding.overlayFrame,
                    false
                )

                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: ".plus(inflated.resources.getResourceName(id)))

                val binary = ViewBindings.findChildViewById<View>(inflated, R.id.binary) as RoundView?
                    ?: throw missingView(R.id.binary)
                val male = ViewBindings.findChildViewById<View>(inflated, R.id.male) as RoundView?
                    ?: throw missingView(R.id.male)
                val other = ViewBindings.findChildViewById<View>(inflated, R.id.other) as RoundView?
                    ?: throw missingView(R.id.other)
                val women = ViewBindings.findChildViewById<View>(inflated, R.id.women) as RoundView?
                    ?: throw missingView(R.id.women)

                val root = inflated as LinearLayoutCompat

                val genderBinding = GenderBinding(root, binary, male, other, women)

                // 设置性别选择点击事件

                male.setOnClickListener { selectGender(genderBinding, 1) }

                women.setOnClickListener { selectGender(genderBinding, 2) }

                binary.setOnClickListener { selectGender(genderBinding, 3) }

                // Preselected without calling selectGender. selectedGender keeps its default of 4
                // until the user taps.
                other.isSelected = true

                other.setOnClickListener(OtherGenderClickListener(this, genderBinding))


                stepBinding.progressBar.progress = 100

                stepBinding.messageText.text = getString(R.string.gender_text)

                stepBinding.overlayFrame.apply {

                    removeAllViews()

                    addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                }
            }

            else -> promptPopup?.dismiss()
        }
    }

    /**
     * Saves the answer of the current step and moves on. When confirmed is false the defaults are
     * used instead: status 1, age 35, gender 4. The age and gender defaults are persisted just
     * like real answers.
     */
    fun nextStep(stepBinding: StepBinding, confirmed: Boolean) {

        // 按序号查找步骤，找不到时返回 0
        fun stepAt(target: Int): Int =
            EnumIndex.values(4).firstOrNull { EnumIndex.ordinal(it) == target } ?: 0

        // Target used when no later step is found or needed.
        var next = 4

        when (EnumIndex.ordinal(currentStep)) {
            0 -> {
                activityType = if (confirmed) selectedActivityType else 1
                // Only asks further questions when something is unknown. An offset of 2 skips the
                // age step when only gender is missing. For example, with age 40 and gender 5 the
                // next step is the gender step.
                if (age == -1 || gender == 5) {
                    // 已知年龄时跳过年龄步骤
                    val offset = if (age != -1 && gender == 5) 2 else 1
                    val found = stepAt(EnumIndex.ordinal(currentStep) + offset)
                    if (found != 0) next = found
                }
            }

            1 -> {
                // Persisted right away, so later visits start with a known age and skip this step.
                age = if (confirmed) selectedAge else 35
                MMKV.defaultMMKV().encode("store_age", age)
                val found = stepAt(EnumIndex.ordinal(currentStep) + 1)
                if (found != 0) next = found
            }

            2 -> {
                gender = if (confirmed) selectedGender else 4
                // Stored as a label string. The gender initializer turns it back into a code with
                // genderCodeOf.
                MMKV.defaultMMKV().encode("store_gender", EnumMappers.genderLabel(gender))
                val found = stepAt(EnumIndex.ordinal(currentStep) + 1)
                if (found != 0) next = found
            }

            else -> next = currentStep
        }

        // showStep renders whichever step was chosen. For a non-step value it dismisses
        // promptPopup.
        currentStep = next
        showStep(stepBinding)
    }

    /**
     * Hands the measurement to HrmResultActivity as a HeartRateRecord and finishes this screen. A
     * nonzero record_id in the launching intent marks the result as a recheck.
     */
    fun openResult() {
        viewModel.hideLoading()

        val recordId = intent.getLongExtra("record_id", 0L)

        val resultIntent = Intent(this, HrmResultActivity::class.java)

        val bundle = Bundle()

        // A bpm that was never posted becomes 0 in the record.
        val bpmValue = viewModel.bpm.value ?: 0

        bundle.putSerializable(
            "record_info",
            HeartRateRecord(
                recordId,
                "",
                bpmValue,
                age,
                ActivityStatuses.nameOf(activityType),
                EnumMappers.genderName(gender),
                System.currentTimeMillis()
            )
        )

        resultIntent.putExtras(bundle)
        resultIntent.putExtra("record_recheck", recordId != 0L)
        resultIntent.putExtra("show_back_main_ad", showBackMainAd)
        startActivity(resultIntent)
        finish()
    }

    /**
     * Clears keep-screen-on while paused. onResume adds it back.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Waits 200 ms and then checks the activity is still resumed, so a quick pause inside the
     * delay neither keeps the screen on nor rebinds the camera.
     */
    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            delay(200)
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                val progress = viewModel.progressData.value
                // 测量未完成时重新绑定相机
                if (progress != 100f) {
                    // The camera is rebound unless progress is exactly 100f. A null progress value
                    // therefore also rebinds.
                    cameraProviderFuture.addListener(
                        CameraTask(this@HrmActivity, 3),
                        ContextCompat.getMainExecutor(this@HrmActivity)
                    )
                }

            }
        }


    }

    /**
     * Cancels heartBeatJob and resets and hides the progress bar.
     */
    fun stopMeasuring() {
        heartBeatJob?.cancel()
        binding.progressBar.setProgress(0)
        binding.progressBar.visibility = View.GONE
    }


    /**
     * Handles one camera frame in three passes. First it copies the Y, U and V planes, without row
     * padding, into frameBuffer, as planar Y-U-V when chroma pixel stride is 1 and as interleaved
     * NV21 when it is 2. Then it converts every pixel to RGB and averages the red of strongly red
     * pixels. Last it counts dips in that average and converts them to a smoothed heart rate.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun processFrame(frame: CameraFrame) {

        // A frame with no underlying image is skipped without touching any state.
        val image = frame.image ?: return

        val previousBuffer = frameBuffer

        val width = image.width
        val height = image.height
        val yPlane = image.planes[0]
        val ySrc = yPlane.buffer
        val yRowStride = yPlane.rowStride
        val yPixelStride = yPlane.pixelStride
        // Chroma is taken as half width and half height. For example, a 640×480 frame has 320×240
        // chroma samples per plane.
        val chromaRowStride = width / 2
        val chromaHeight = height / 2
        val uPlane = image.planes[1]
        val uSrc = uPlane.buffer
        val uRowStride = uPlane.rowStride
        val uPixelStride = uPlane.pixelStride
        val vPlane = image.planes[2]
        val vSrc = vPlane.buffer
        val vRowStride = vPlane.rowStride
        val vPixelStride = vPlane.pixelStride


        // Each require throws IllegalArgumentException, so frames with unsupported layouts abort
        // processing.
        require(yPixelStride == 1) { "Pixel stride for Y plane must be 1 but got $yPixelStride instead." }

        require(uPixelStride == vPixelStride && uRowStride == vRowStride) {
            "U and V planes must have the same pixel and row strides but got pixel=$uPixelStride row=$uRowStride for U" +
                    " and pixel=$vPixelStride and row=$vRowStride for V"
        }

        require(uPixelStride == 1 || uPixelStride == 2) { "Supported pixel strides for U and V planes are 1 and 2" }


        // U、V 分离存储时按平面复制，交错存储时按 NV21 复制
        val outputFormat = if (uPixelStride == 1) ImageFormat.YUV_420_888 else ImageFormat.NV21

        // Luma plus two quarter-size chroma planes. For example, 640×480 needs 307200 + 2 × 76800
        // = 460800 bytes.
        val requiredCapacity = image.width * image.height * 3 / 2

        // The old buffer is reused only when it is direct, writable and at least the required
        // size. Otherwise a new direct buffer is allocated.
        val nv21 =
            if (previousBuffer == null || previousBuffer.capacity() < requiredCapacity || previousBuffer.isReadOnly || !previousBuffer.isDirect)
                ByteBuffer.allocateDirect(requiredCapacity)
            else previousBuffer

        (nv21 as Buffer).rewind()


        // Chroma data starts right after the width × height luma bytes. chromaBufferLength is the
        // size of one chroma plane, for example 76800 bytes at 640×480.
        val uvOffset = height * width
        val chromaBufferLength = chromaRowStride * chromaHeight

        // Padded rows are copied width bytes at a time so the stride padding is dropped. Unpadded
        // luma is copied in one bulk put.
        if (yRowStride > width) {
            require(yPixelStride == 1) { "use removePaddingCompact with pixelStride == 1" }
            (nv21 as Buffer).position(0)
            for (row in 0 until height) {
                nv21.put(BufferSlicer.slice(ySrc, row * yRowStride, width))
            }
        } else {
            (nv21 as Buffer).position(0)
            nv21.put(ySrc)
        }

        // Planar output: the U plane at uvOffset, then the V plane one chromaBufferLength later.
        if (outputFormat == ImageFormat.YUV_420_888) {
            if (uRowStride > chromaRowStride) {
                require(uPixelStride == 1) { "use removePaddingCompact with pixelStride == 1" }
                (nv21 as Buffer).position(uvOffset)
                for (row in 0 until chromaHeight) {
                    nv21.put(BufferSlicer.slice(uSrc, row * uRowStride, chromaRowStride))
                }

                // V starts right after the full U plane.
                val vOffset = uvOffset + chromaBufferLength
                require(vPixelStride == 1) { "use removePaddingCompact with pixelStride == 1" }
                (nv21 as Buffer).position(vOffset)
                for (row in 0 until chromaHeight) {
                    nv21.put(BufferSlicer.slice(vSrc, row * vRowStride, chromaRowStride))
                }
            } else {
                // UV行紧凑，可直接copy
                (nv21 as Buffer).position(uvOffset)
                nv21.put(uSrc)
                (nv21 as Buffer).position(uvOffset + chromaBufferLength)
                nv21.put(vSrc)
            }
        } else { // nv21
            // An interleaved row holds two bytes per chroma sample, so it is as long as the image
            // width.
            val rowBytes = chromaRowStride * 2
            // In the padded case every row but the last is copied from the V buffer. The last row
            // is copied from the U buffer starting one byte before that row's offset.
            if (uRowStride > rowBytes) {
                require(uPixelStride == 2) { "use removePaddingNotCompact pixelStride == 2" }
                (nv21 as Buffer).position(uvOffset)
                val lastRow = chromaHeight - 1
                for (row in 0 until lastRow) {
                    nv21.put(BufferSlicer.slice(vSrc, row * uRowStride, rowBytes))
                }
                nv21.put(BufferSlicer.slice(uSrc, lastRow * uRowStride - 1, rowBytes))
            } else {
                (nv21 as Buffer).position(uvOffset)
                // Total V bytes minus one. The buffer is sliced to this length only when it holds
                // more than that, otherwise it is copied whole.
                val vLength = chromaHeight * vRowStride - 1
                nv21.put(if (vSrc.capacity() > vLength) BufferSlicer.slice(vSrc, 0, vLength) else vSrc)
                // V 平面少一个字节，由 U 平面的最后一个字节补齐
                val lastU = uSrc.get(uSrc.capacity() - 1)
                // Absolute put into the final byte, which leaves the buffer position unchanged.
                nv21.put(nv21.capacity() - 1, lastU)
            }
        }


        // Restore buffer to a readable state

        (nv21 as Buffer).rewind()

        // Kept so the next frame can reuse the allocation.
        frameBuffer = nv21

        // Copies the packed frame into a heap array for per-pixel reads, then rewinds the buffer
        // again.
        val byteArray: ByteArray? = ByteArray(requiredCapacity).also { nv21.get(it); (nv21 as Buffer).rewind() }
        val frameWidth = frame.width
        val frameHeight = frame.height

        // Average of the red channel over sufficiently red pixels

        val redAverage: Int

        if (byteArray == null) {

            redAverage = 0

        } else {

            val yDataSize = frameWidth * frameHeight
            val interleaved = outputFormat == ImageFormat.NV21

            var redSum = 0

            var pY = 0

            // A pixel counts only when its red is at least 100 above its green. Other pixels add 0
            // to the sum.
            val redMargin = 100

            // Walks luma bytes row by row with pY. pUV follows the interleaved chroma row that
            // serves this luma row.
            for (j in 0 until frameHeight) {

                // NV21 chroma rows start after width × height luma bytes. Each chroma row is width
                // bytes long and serves two luma rows, hence j shr 1.
                var pUV = (j shr 1) * frameWidth + yDataSize

                var vValue = 0

                var uValue = 0

                for (k in 0 until frameWidth) {

                    // Luma is shifted down by 16 and floored at 0 before conversion.
                    var y = (byteArray[pY].toInt() and 0xFF) - 16

                    if (y < 0) y = 0

                    // Chroma is read V first, then U, from NV21 pairs or from the two planes. It is refreshed only on
                    // even columns, so each pair is shared by two neighbouring pixels.
                    if ((k and 1) == 0) {

                        // Planar frames hold the U plane, then the V plane, each of half-width rows.
                        val planarU = uvOffset + (j shr 1) * chromaRowStride + (k shr 1)

                        // For planar frames V is read one plane after U at the same offset. For
                        // NV21, pUV is advanced past both bytes of the pair.
                        vValue = (byteArray[if (interleaved) pUV++ else planarU + chromaBufferLength].toInt() and 0xFF) - 128

                        uValue = (byteArray[if (interleaved) pUV++ else planarU].toInt() and 0xFF) - 128

                    }

                    // Fixed-point BT.601 YUV-to-RGB with coefficients scaled by 1024. For example,
                    // luma byte 116 (y = 100) with V byte 228 (v = 100) gives r = 163400 + 119200
                    // = 282600. That is clamped to 262143, giving red 255, while g = 119200 −
                    // 83300 = 35900 gives green 35 when u is 0.
                    val y1192 = y * 1192

                    val r = vValue * 1634 + y1192

                    val g = y1192 - vValue * 833 - uValue * 400

                    val b = uValue * 2066 + y1192

                    // 262143 is the largest 8-bit value × 1024 that fits in 18 bits. Clamping
                    // keeps each channel in 0..255 after the shifts below.
                    val clampedRed = if (r < 0) 0 else if (r > 262143) 262143 else r

                    val clampedGreen = if (g < 0) 0 else if (g > 262143) 262143 else g

                    val clampedBlue = if (b < 0) 0 else if (b > 262143) 262143 else b

                    // Each shift moves a channel's top 8 bits into its byte of an opaque ARGB int.
                    // For example, r shl 6 masked by 0xFF0000 equals (r shr 10) shl 16.
                    val rgb =

                        -0x1000000 or (clampedRed shl 6 and 0xFF0000) or (clampedGreen shr 2 and 0xFF00) or (clampedBlue shr 10 and 0xFF)

                    var redComponent = rgb shr 16 and 0xFF

                    // With the example above, red 255 is not below green 35 + 100, so the pixel
                    // counts. A pixel with red 150 and green 90 is zeroed.
                    if (redComponent < (rgb shr 8 and 0xFF) + redMargin) {

                        redComponent = 0

                    }

                    redSum += redComponent

                    pY++

                }

            }

            // Divides by every pixel, zeroed ones included, so the average is 0..255 and reaches
            // 190 only when most of the frame is strongly red.
            redAverage = redSum / yDataSize

        }


        // Finger covers the camera

        if (redAverage in 190..255) {


            val now = System.currentTimeMillis()

            // Recorded once, on the first finger frame, and cleared again when the finger is lost.
            if (viewModel.measureStartTime == null) {

                viewModel.measureStartTime = now

            }

            var count = 0

            var total = 0

            for (value in recentRedAverages) {

                if (value > 0) {

                    total += value

                    count++

                }

            }

            // Average of the stored non-zero readings, before the current one is stored. With
            // nothing stored yet it is 0, so the first reading is never a dip.
            val average = if (count > 0) total / count else 0

            // Detect heartbeat pulse using trend analysis

            var inDip = belowAverage

            // A beat is counted only when a reading moves from not-in-dip to below the average.
            // Further low readings don't recount, and a reading equal to the average keeps the
            // previous state. For example, readings 200, 198, 197, 205 against an average of 200
            // count one beat.
            if (redAverage < average) {

                if (!inDip) {

                    beatPeakCount++

                }

                inDip = true

            } else if (redAverage > average) {

                inDip = false

            }


            // Store recent readings for smoothing

            if (redAverageIndex == 4) {

                // Wraps before writing, so the array acts as a ring of the last four finger
                // readings.
                redAverageIndex = 0

            }

            // Stored after the comparison so a reading is never compared with itself.
            recentRedAverages[redAverageIndex] = redAverage

            redAverageIndex++

            belowAverage = inDip

            // The first finger frame only opens a counting window, with a zero count, and then
            // returns.
            if (beatStartTime == 0L) {

                beatStartTime = System.currentTimeMillis()

                beatPeakCount = 0

                return

            }

            // Elapsed window time as a fraction, so 1200 ms becomes 1.2.
            val durationSeconds = (System.currentTimeMillis() - beatStartTime) / 1000.0

            if (durationSeconds >= 1.0) {

                // For example, 2 dips in 1.2 s give 2 / 1.2 × 60 = 100 bpm.
                val rawBpm = (beatPeakCount / durationSeconds * 60.0).toInt()

                // Rates outside 30..180 throw away the window and start a new one. Nothing is
                // stored or posted.
                if (rawBpm < 30 || rawBpm > 180) {

                    beatStartTime = System.currentTimeMillis()

                    beatPeakCount = 0

                    return

                }

                // recentRates works as a ring of the last three accepted rates.
                if (recentRateIndex == 3) {

                    recentRateIndex = 0

                }

                recentRates[recentRateIndex] = rawBpm

                recentRateIndex++

                var rateTotal = 0

                var rateCount = 0

                for (rate in recentRates) {

                    if (rate > 0) {

                        rateTotal += rate

                        rateCount++

                    }

                }

                // rateCount is at least 1 here because the rate just stored is at least 30.
                val smoothedBpm = rateTotal / rateCount


                // Posts only on a change, so observers are not re-notified on every window.
                if (viewModel.fingerDetected.value != true) {

                    viewModel.fingerDetected.postValue(true)

                }

                // Smooth current heart rate

                val buffer = viewModel.sampleBuffer

                // samples and sum are kept in step: every add also adds to sum, and dropping the
                // oldest sample past capacity subtracts it.
                buffer.samples.offer(smoothedBpm)

                buffer.sum += smoothedBpm.toDouble()

                if (buffer.samples.size > buffer.capacity) {

                    val removed = buffer.samples.poll()

                    if (removed != null) {

                        buffer.sum -= removed.toDouble()

                    }

                }

                // Posts 0 until the buffer holds more than minCount samples, then posts the mean.
                // For example, four samples summing 300 post 75 when minCount is below four.
                viewModel.mutableBpm.postValue(
                    (if (buffer.samples.size > buffer.minCount) buffer.sum / buffer.samples.size else 0.0).toInt()
                )

                // Every computed rate starts a new window, so each rate covers at least one second
                // of frames.
                beatStartTime = System.currentTimeMillis()

                beatPeakCount = 0

            }

        } else {


            // Losing the finger resets the start time, the sample buffer, the finger flag and the
            // progress. recentRates, recentRedAverages and the beat window are left as they are.
            viewModel.measureStartTime = null

            viewModel.sampleBuffer.sum = 0.0

            viewModel.sampleBuffer.samples.clear()

            viewModel.fingerDetected.postValue(false)

            viewModel.mutableProgress.postValue(0f)

        }

    }


    /**
     * Persists the duration under the view model's durationKey only when it changed. The label is
     * refreshed either way, with the same 20000 ms rule as onCreate.
     */
    override fun onDurationChanged(value: Long) {

        viewModel.apply {
            if (duration != value) {
                duration = value
                MMKV.defaultMMKV().encode(durationKey, value)
            }
        }

        binding.valueText.text = getString(
            if (value == 20000L) R.string.duration_short_text
            else R.string.duration_long_text
        )

    }


    /**
     * Only request code 127, the one showSaveDialog sets, is handled. Other codes are ignored.
     */
    override fun onResult(
        requestCode: Int,
        data: Any?
    ) {
        when (requestCode) {

            127 -> {

                // True within 20 s either side of the last back-to-main ad, which onAdDismissed
                // records. abs also treats a future timestamp as recent.
                val justShowed = Math.abs(System.currentTimeMillis() - AdTimestamps.lastShown) < 20_000L

                // A back-to-main ad is tried only when showBackMainAd is set and none was shown
                // recently. Otherwise the activity just finishes.
                if (showBackMainAd && !justShowed) {

                    // New users whose install ReferrerCheck reports as organic leave without an
                    // ad.
                    if (NewUserFlags.newUserHr && ReferrerCheck.isOrganic()) {

                        NewUserFlags.newUserHr = false

                        finish()

                    } else {

                        val adTag = if (NewUserFlags.newUserHr) "newuser_backmain_int" else "int_backmain"

                        // The ad chance is logged whether or not an ad is available.
                        AdManager.logAdChance(adTag)

                        // With a cached ad the activity stays open. onAdDismissed finishes it when
                        // that tag comes back. Without one it starts a load and finishes right
                        // away.
                        if (InterstitialAdManager.hasValidCachedAd()) {

                            InterstitialAdManager.showAd(
                                this,
                                if (!NewUserFlags.newUserHr) "int_backmain" else "newuser_backmain_int"
                            )

                        } else {

                            InterstitialAdManager.loadAds(this)

                            NewUserFlags.newUserHr = false

                            finish()

                        }
                    }
                } else {

                    NewUserFlags.newUserHr = false

                    finish()

                }

            }

        }
    }

    /**
     * A new dialog is created only when none is currently added, so repeated back presses don't
     * stack dialogs. Request code 127 routes its answer to onResult.
     */
    fun showSaveDialog() {

        if (saveDialog?.isAdded != true) {
            saveDialog = NoticeDialog().apply {
                arguments = Bundle().apply {
                    putInt("request_code", 127)
                    putString("prompt_text", this@HrmActivity.getString(R.string.hr_save_prompt_text))
                }
            }
            saveDialog?.show(supportFragmentManager, "SP")
        }

    }


    /**
     * Does nothing while either popup is showing or the activity is finishing.
     */
    fun showImportancePrompt() {

        if (tipPopup?.isShowing == true || promptPopup?.isShowing == true || isFinishing) return


        val popupView = layoutInflater.inflate(R.layout.mt_pop, null, false)

        val know = ViewBindings.findChildViewById<View>(popupView, R.id.know) as AppCompatButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.know))
            )

        val prompt = ViewBindings.findChildViewById<View>(popupView, R.id.prompt) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.prompt))
            )

        val root = popupView as ConstraintLayout


        val fullText = getString(R.string.mt_prompt_one_text)

        val highlight = getString(R.string.mt_prompt_one_importance_text)

        // Colours the text from the first occurrence of the highlight phrase to the end of the
        // prompt.
        val spannable = SpannableString(fullText).apply {

            setSpan(

                ForegroundColorSpan(Color.parseColor("#FA4D5E")),

                fullText.indexOf(highlight),

                length,

                Spanned.SPAN_INCLUSIVE_EXCLUSIVE

            )

        }

        prompt.text = spannable

        // Full-screen and focusable, so touches go to the popup until it is dismissed, and outside
        // touches don't close it.
        val popupWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        know.setOnClickListener(PopupDismissClickListener(popupWindow))



        popupWindow.apply {

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            isOutsideTouchable = false

            // DismissWindowListener is bound to this activity and runs when the popup closes.
            setOnDismissListener(DismissWindowListener(this@HrmActivity))

            showAsDropDown(binding.root, Gravity.TOP, 0, 0)

        }


        // 弹窗显示时让背景变暗
        window.apply {

            // Dims and fades the window to 0.7 alpha behind the popup.
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            attributes = attributes.apply { alpha = 0.7f }

        }

        // Kept so later calls see the popup is showing and return early.
        tipPopup = popupWindow

    }


    companion object {

        /**
         * Does nothing on devices without a vibrator. From API 26 it plays a 64 ms one-shot at
         * amplitude 240 of 255, and before that it uses the duration-only call.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun vibrate(activity: HrmActivity) {
            if (activity.vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val effect = VibrationEffect.createOneShot(64L, 240)
                    activity.vibrator.vibrate(effect)
                } else {
                    activity.vibrator.vibrate(64L)
                }
            }
        }

    }


}
