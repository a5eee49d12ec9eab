/*
 * Shows one heart-rate measurement and controls how the screen is left. onCreate builds the view
 * binding by hand and reads the record from the intent. For an unsaved or rechecked record it
 * grades the bpm into a level from age and activity status, then fills the views through
 * bindRecord; bindActionEvaluations later fills the advice texts for that level. Leaving goes
 * through confirmSaveOrExit, which asks about saving while the result is unsaved, and
 * exitWithInterstitial, which may show an interstitial first; ad dismissals and dialog results
 * come back through onAdDismissed and onResult. Native ads from two callbacks share one container,
 * and a Play in-app review is launched for ratings of 4.5 or more.
 */
package com.r.h.hr.heartrate.activity.hrm

import ads.AdDismissListener
import ads.AdManager
import ads.InterstitialAdManager
import ads.MeasureNativeAdManager
import ads.NativeAdCallback
import ads.NativeAdViewListener
import analytics.PageTracker
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.bg.activity.BackClickListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.review.ReviewManagerFactory
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.HApplication
import com.r.h.hr.heartrate.view.HRIndicator
import com.tencent.mmkv.MMKV
import common.HrHelper
import onboarding.NewUserFlags
import app.heartrate.databinding.DetailBinding
import app.heartrate.databinding.NativeAdBinding
import app.dialog.EvaluateDialog
import app.heartrate.hrm.evaluateCheckCoroutine
import app.dialog.NoticeDialog
import app.dialog.PermissionDialog
import app.dialog.RatingListener
import app.dialog.ResultListener
import app.heartrate.hrm.ActivityFinisher
import hrmresult.Gender
import hrmresult.HrLevel
import app.heartrate.hrm.HrmResultViewModel
import app.heartrate.hrm.ReviewCompleteListener
import app.heartrate.hrm.ScrollColorListener
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import app.analysis.ui.ActionClickListener
import app.analysis.ui.ResultClickListener
import app.analysis.ui.HeartRateResultClickListener
import app.analysis.ui.HrmResultClickListener
import model.HrmStatus
import timing.AdTimestamps
import parser.StatusParser
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.health.HealthDataRegistry
import app.health.HeartRateRecord
import referrer.ReferrerCheck
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import androidx.viewbinding.ViewBindings

/**
 * The activity is its own native-ad, ad-dismiss, dialog-result and rating listener, so every one
 * of those callbacks lands in the methods below and works on the same binding and record.
 */
class HrmResultActivity : BaseActivity(), NativeAdCallback, NativeAdViewListener, AdDismissListener,
    ResultListener, RatingListener {
    @JvmField
    var evaluateDialog: EvaluateDialog? = null
    /**
     * The record on screen. For an unsaved or rechecked result, onCreate replaces it with a copy
     * that carries the computed level, and bindActionEvaluations and openHrmActivity read that
     * copy.
     */
    @JvmField
    var record: HeartRateRecord? = null
    val viewModel: HrmResultViewModel by viewModels()
    lateinit var binding: DetailBinding
    lateinit var reviewManager: ReviewManager
    /**
     * onRatingChanged launches the review flow only once this is non-null.
     */
    @JvmField
    var reviewInfo: ReviewInfo? = null

    @JvmField
    var permissionDialog: PermissionDialog? = null

    /**
     * Held so confirmSaveOrExit can see whether its prompt is still shown and avoid opening a
     * second one on repeated back presses.
     */
    @JvmField
    var savePromptDialog: NoticeDialog? = null

    /**
     * Every branch calls finish() except the one that shows a cached interstitial; there the
     * activity stays open and onAdDismissed carries on once the ad closes.
     */
    fun exitWithInterstitial() {
        // Show the back interstitial only when at least 20 seconds passed since the last ad
        if (showBackMainAd && Math.abs(System.currentTimeMillis() - AdTimestamps.lastShown) >= 20 * 1000) {

            // New users who arrived organically leave without any back ad.
            if (NewUserFlags.newUserHr && ReferrerCheck.isOrganic()) {
                finish()
            } else {
                // New users get their own placement name, so the logged chance and the shown ad
                // are reported under it.
                val interstitial = if (!NewUserFlags.newUserHr) "int_backmain" else "newuser_backmain_int"
                AdManager.logAdChance(interstitial)
                // Without a cached ad nothing is shown now: loadAds fills the cache for a later
                // exit and the screen closes at once.
                if (InterstitialAdManager.hasValidCachedAd()) {
                    InterstitialAdManager.showAd(this, interstitial)
                } else {
                    InterstitialAdManager.loadAds(this)
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the new-user flag so later screens use the regular placement and page names.
        NewUserFlags.newUserHr = false
    }

    /**
     * Called when an interstitial closes; only the review-unlock placement keeps the screen as it
     * is, and every other placement, null included, goes on to the loading step.
     */
    override fun onAdDismissed(placementId: String?) {

        when (placementId) {

            "hr_unlockreview_int" -> {

                // The safe cast yields null for any other application class, and then nothing is
                // rebound.
                val app = application as? HApplication

                // Only update the evaluations while the app is in the foreground
                app?.let {
                    if (!it.inBackground) {
                        bindActionEvaluations()
                    }
                }
            }

            else -> {
                // Only the two save placements notify the registry, passing whether this was a
                // new-user save.
                if (placementId == "int_newuser_hrsave" || placementId == "int_hrsave") {
                    HealthDataRegistry.notifySaving(NewUserFlags.newUserHr)
                }

                // Resets the 20 second gap that exitWithInterstitial checks. showLoading drives
                // the mutableLoading LiveData, which onCreate observes with ActivityFinisher.
                AdTimestamps.lastShown = System.currentTimeMillis()
                viewModel.showLoading()
            }
        }

    }


    /**
     * Starts a new measurement and closes this result so it is not left under the new screen.
     */
    fun openHrmActivity() {
        val intent = Intent(this, HrmActivity::class.java)
        record?.let {
            // An id of 0 is what onCreate treats as not yet saved, so only a stored record passes
            // its id along.
            if (it.id != 0L)
                intent.putExtra("record_id", it.id)
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every back press goes through the save prompt logic instead of closing the screen
        // directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmSaveOrExit()
            }
        })

        // Inflated without a parent and bound one view at a time, rather than through a generated
        // inflate method.
        val view = layoutInflater.inflate(R.layout.hrm_result_activity, null, false)

        // Looks up a view of the layout; a missing one is reported by its resource name
        fun <T : View> findRequired(id: Int): T {
            // The cast is unchecked inside the generic function, so a view of the wrong class
            // fails with a ClassCastException only where a typed result is used. Calls that drop
            // the result only check that the id exists.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        val acontainer = findRequired<LinearLayoutCompat>(R.id.acontainer)
        val actionImg = findRequired<AppCompatImageView>(R.id.action_img)
        val age = findRequired<AppCompatTextView>(R.id.age)
        val assessmentPrompt = findRequired<AppCompatTextView>(R.id.assessment_prompt)
        val back = findRequired<AppCompatImageView>(R.id.back)
        val bpm1 = findRequired<AppCompatTextView>(R.id.bpm1)
        val bpm2 = findRequired<AppCompatTextView>(R.id.bpm2)
        findRequired<LinearLayoutCompat>(R.id.cage)
        findRequired<LinearLayoutCompat>(R.id.cgender)
        val conditionPrompt = findRequired<AppCompatTextView>(R.id.condition_prompt)
        val root = view as ConstraintLayout
        findRequired<AppCompatImageView>(R.id.cpb)
        findRequired<LinearLayoutCompat>(R.id.cstatus)
        findRequired<LinearLayoutCompat>(R.id.ctime)
        val datacontainer = findRequired<ConstraintLayout>(R.id.datacontainer)
        val dietaryPrompt = findRequired<AppCompatTextView>(R.id.dietary_prompt)
        val durationPrompt = findRequired<AppCompatTextView>(R.id.duration_prompt)
        val effectPrompt = findRequired<AppCompatTextView>(R.id.effect_prompt)
        val eva1 = findRequired<AppCompatTextView>(R.id.eva1)
        val eva2 = findRequired<AppCompatTextView>(R.id.eva2)
        val evaPrompt = findRequired<AppCompatTextView>(R.id.eva_prompt)
        val evaTitle = findRequired<AppCompatTextView>(R.id.eva_title)
        val gender = findRequired<AppCompatTextView>(R.id.gender)
        findRequired<AppCompatTextView>(R.id.healthy)
        val maskcontainer = findRequired<ConstraintLayout>(R.id.maskcontainer)
        val medicalPrompt = findRequired<AppCompatTextView>(R.id.medical_prompt)
        findRequired<AppCompatImageView>(R.id.mi)
        findRequired<AppCompatImageView>(R.id.mii)
        findRequired<AppCompatImageView>(R.id.mli)
        val monitorPrompt = findRequired<AppCompatTextView>(R.id.monitor_prompt)
        val natAdContainer = findRequired<FrameLayout>(R.id.nat_ad_container)
        val nscontainer = findRequired<NestedScrollView>(R.id.nscontainer)
        val prompt = findRequired<AppCompatTextView>(R.id.prompt)
        val rdelete = findRequired<AppCompatImageView>(R.id.rdelete)
        val recheck = findRequired<AppCompatImageView>(R.id.recheck)
        val reminderPrompt = findRequired<AppCompatTextView>(R.id.reminder_prompt)
        findRequired<AppCompatTextView>(R.id.result_text)
        val save = findRequired<AppCompatButton>(R.id.save)
        val scontainer = findRequired<LinearLayoutCompat>(R.id.scontainer)
        val stabilityPrompt = findRequired<AppCompatTextView>(R.id.stability_prompt)
        val status = findRequired<AppCompatTextView>(R.id.status)
        val statusBar = findRequired<HRIndicator>(R.id.status_bar)
        val statusImg = findRequired<AppCompatImageView>(R.id.status_img)
        val tcontainer = findRequired<LinearLayoutCompat>(R.id.tcontainer)
        val time = findRequired<AppCompatTextView>(R.id.time)
        val volumePrompt = findRequired<AppCompatTextView>(R.id.volume_prompt)

        // The arguments are positional and root appears twice; reordering them changes which view
        // each binding property refers to.
        binding = DetailBinding(
            root, acontainer, actionImg, age, assessmentPrompt, back, bpm1, bpm2,
            conditionPrompt, root, datacontainer, dietaryPrompt, durationPrompt, effectPrompt,
            eva1, eva2, evaPrompt, evaTitle, gender, maskcontainer, medicalPrompt, monitorPrompt,
            natAdContainer, nscontainer, prompt, rdelete, recheck, reminderPrompt, save,
            scontainer, stabilityPrompt, status, statusBar, statusImg, tcontainer, time, volumePrompt
        )

        setContentView(root)


        applyWindowInsets(binding.container, binding.tcontainer)

        intent.extras?.let {
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // with a safe cast.
            val record = if (Build.VERSION.SDK_INT < 33) {
                it.getSerializable("record_info") as? HeartRateRecord
            } else {
                it.getSerializable(
                    "record_info",
                    HeartRateRecord::class.java
                )
            }
            val recheckFlag = intent.getBooleanExtra("record_recheck", false)
            // Without a record nothing is bound and the views keep their layout defaults.
            if (record != null) {
                this.record = record
                // A record with id 0 (not yet saved), or one opened to be rechecked, is graded
                // again here. A stored record keeps the level it already has.
                if (record.id == 0L || recheckFlag) {
                    // A status value that matches no HrmStatus becomes UNKNOWN, which is not
                    // exercising and so falls into the resting bands.
                    val recordStatus = HrmStatus.values().firstOrNull { s -> s.value == record.status }
                        ?: HrmStatus.UNKNOWN
                    val exercising = when (recordStatus) {
                        HrmStatus.WALK, HrmStatus.RUNNING, HrmStatus.SWIM,
                        HrmStatus.TRAINING, HrmStatus.CLIMB -> true
                        else -> false
                    }
                    val level = if (exercising) {
                        // Share of the estimated maximum heart rate (220 - age)
                        val ratio = record.bpm.toFloat() / (220 - record.age)
                        // Example: age 30 and 150 bpm give 150 / 190 ≈ 0.79, which is above 0.7
                        // and at most 0.8, so AEROBIC. Anything above 0.9 is EFFORT.
                        when {
                            ratio <= 0.5F -> HrLevel.PREPARATION
                            ratio <= 0.6F -> HrLevel.WARM
                            ratio <= 0.7F -> HrLevel.BURNING
                            ratio <= 0.8F -> HrLevel.AEROBIC
                            ratio <= 0.9F -> HrLevel.ANAEROBIC
                            else -> HrLevel.EFFORT
                        }
                    } else {
                        // Resting heart-rate bands by age group
                        val recordAge = record.age
                        val bpm = record.bpm
                        // The age groups are checked from youngest up, and the first match wins.
                        // Example: age 40 and 110 bpm fall in the up-to-64 group; 110 is neither
                        // below 100 nor 120 or more, so HIGH. Ages of 1 or less, including 0, use
                        // the first group.
                        when {
                            recordAge <= 1 -> when {
                                bpm < 80 -> HrLevel.VERY_LOW
                                bpm < 100 -> HrLevel.LOW
                                bpm < 160 -> HrLevel.NORMAL
                                bpm >= 180 -> HrLevel.VERY_HIGH
                                else -> HrLevel.HIGH
                            }
                            recordAge <= 2 -> when {
                                bpm < 70 -> HrLevel.VERY_LOW
                                bpm < 90 -> HrLevel.LOW
                                bpm < 150 -> HrLevel.NORMAL
                                bpm >= 170 -> HrLevel.VERY_HIGH
                                else -> HrLevel.HIGH
                            }
                            recordAge <= 9 -> when {
                                bpm < 60 -> HrLevel.VERY_LOW
                                bpm < 80 -> HrLevel.LOW
                                bpm < 140 -> HrLevel.NORMAL
                                bpm >= 160 -> HrLevel.VERY_HIGH
                                else -> HrLevel.HIGH
                            }
                            recordAge <= 17 -> when {
                                bpm < 50 -> HrLevel.VERY_LOW
                                bpm < 70 -> HrLevel.LOW
                                bpm < 100 -> HrLevel.NORMAL
                                bpm >= 120 -> HrLevel.VERY_HIGH
                                else -> HrLevel.HIGH
                            }
                            recordAge <= 64 -> when {
                                bpm < 50 -> HrLevel.VERY_LOW
                                bpm < 60 -> HrLevel.LOW
                                bpm < 100 -> HrLevel.NORMAL
                                bpm >= 120 -> HrLevel.VERY_HIGH
                                else -> HrLevel.HIGH
                            }
                            else -> when {
                                bpm < 50 -> HrLevel.VERY_LOW
                                bpm < 60 -> HrLevel.LOW
                                bpm < 90 -> HrLevel.NORMAL
                                bpm >= 100 -> HrLevel.VERY_HIGH
                                else -> HrLevel.HIGH
                            }
                        }
                    }

                    // A new record that matches the old one except for the level value, which
                    // takes the second slot that bindActionEvaluations later reads as eva.
                    val updated = HeartRateRecord(
                        record.id,
                        level.value,
                        record.bpm,
                        record.age,
                        record.status,
                        record.gender,
                        record.time
                    )
                    this.record = updated
                    bindRecord(updated)

                    // A visible actionButton marks the result as unsaved; confirmSaveOrExit checks
                    // exactly this to decide whether to ask about saving.
                    binding.panelLayout.visibility = View.GONE
                    binding.actionButton.visibility = View.VISIBLE

                    // Get the LayoutParams of the View
                    val lp = binding.datacontainer.layoutParams as ViewGroup.MarginLayoutParams

                    // Set a 100dp bottom margin
                    val marginDp = 100  // The target margin
                    // Converted with the system display metrics; at a density of 2.75, for
                    // example, 100dp becomes 275px.
                    val marginPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        marginDp.toFloat(),
                        Resources.getSystem().displayMetrics
                    ).toInt()

                    lp.bottomMargin = marginPx

                    // Apply modifications
                    binding.datacontainer.layoutParams = lp
                } else {
                    // A saved record is shown with its stored level, and the panel and action
                    // button keep their layout visibility.
                    bindRecord(record)
                }
            }
        }

        binding.trailingIcon.setOnClickListener(ActionClickListener(this, 1))
        binding.panelLayout.setOnClickListener(ResultClickListener(this, 1))
        binding.endIcon.setOnClickListener(HeartRateResultClickListener(this, 1))
        binding.maskContainer.setOnClickListener(HrmResultClickListener(this, 1))
        binding.actionButton.setOnClickListener(BackClickListener(this, 1))
        binding.scrollView.setOnScrollChangeListener(ScrollColorListener(this))

        // Posted so it runs after layout, when tcontainer has a height. The mask shows only while
        // the scroll view can still move down; bindActionEvaluations hides it again.
        binding.rootView.post {
            scrollRange = binding.tcontainer.height
            binding.maskContainer.visibility =
                if (binding.scrollView.canScrollVertically(1)) View.VISIBLE else View.GONE
        }

        // Tied to this activity's lifecycle, so the observer stops when the activity is destroyed.
        viewModel.mutableLoading.observe(this, ActivityFinisher(this))

        // The chance is logged before availability is checked, so it counts even when no ad can be
        // shown.
        AdManager.logAdChance("hr_measure_nat")

        // A cached ad is shown now; otherwise one is preloaded with the application context for a
        // later screen.
        if (MeasureNativeAdManager.hasValidAd()) {
            MeasureNativeAdManager.showAd(this, null)
        } else {
            MeasureNativeAdManager.preload(applicationContext)
        }

        // New users get their own page name; onDestroy clears the flag afterwards.
        if (NewUserFlags.newUserHr)
            PageTracker.track("start_page_rate_result")
        else
            PageTracker.track("page_rate_result_show")


        // The review setup runs only while the stored app_evaluate flag is false, and defaults to
        // false when the key is missing.
        if (!MMKV.defaultMMKV().decodeBool("app_evaluate", false)) {
            // reviewManager is assigned only here. onRatingChanged touches it only after it finds
            // a non-null reviewInfo.
            reviewManager = ReviewManagerFactory.create(applicationContext ?: this@HrmResultActivity)
            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this@HrmResultActivity))

            lifecycleScope.launch {
                // The dialog is kept in evaluateDialog so it can be reached after it is shown.
                evaluateCheckCoroutine(this@HrmResultActivity)
            }
        }
    }

    /**
     * While the result is unsaved this asks about saving; otherwise it goes straight to
     * exitWithInterstitial.
     */
    fun confirmSaveOrExit() {
        binding.also {
            if (it.actionButton.visibility == View.VISIBLE) {
                val dialog = savePromptDialog

                // A prompt that is still added returns early, so repeated back presses never stack
                // dialogs.
                if (dialog != null && dialog.isAdded) {
                    return
                }

                val noticeDialog = NoticeDialog()
                // Request code 128 comes back through onResult, which then runs
                // exitWithInterstitial.
                noticeDialog.arguments = Bundle().also { args ->
                    args.putInt("request_code", 128)
                    args.putString("prompt_text", getString(R.string.hr_save_prompt_text))
                }
                savePromptDialog = noticeDialog
                noticeDialog.show(supportFragmentManager, "SP")
            } else {
                exitWithInterstitial()
            }
        }
    }

    /**
     * Replaces whatever ad the container held before and makes it visible; onNativeAdLoaded uses
     * the same container.
     */
    override fun onNativeViewRendered(adView: MaxNativeAdView) {
        val container = binding.adContainer

        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE

    }

    /**
     * Needs a record; with none it returns before changing any view, the mask included.
     */
    fun bindActionEvaluations() {
        val result = record ?: return

        val status = HrmStatus.values().firstOrNull { it.value == result.status } ?: HrmStatus.UNKNOWN
        val exercising = when (status) {
            HrmStatus.WALK, HrmStatus.RUNNING, HrmStatus.SWIM,
            HrmStatus.TRAINING, HrmStatus.CLIMB -> true
            else -> false
        }

        // Reads the level stored in eva; a value that matches no HrLevel becomes UNKNOWN.
        val level = HrLevel.values().firstOrNull { it.value == result.eva } ?: HrLevel.UNKNOWN

        if (exercising) {
            binding.stillPanel.visibility = View.GONE
            binding.actionHeader.visibility = View.VISIBLE
            binding.actionPanel.visibility = View.VISIBLE

            // Only the six exercise levels have texts. A resting level, or UNKNOWN, gives null,
            // and then the panels switch but their texts stay as they were.
            val actionActions = when (level) {
                HrLevel.PREPARATION -> resources.getStringArray(R.array.action_preparation_evaluations)
                HrLevel.WARM -> resources.getStringArray(R.array.action_warm_evaluations)
                HrLevel.BURNING -> resources.getStringArray(R.array.action_burning_evaluations)
                HrLevel.AEROBIC -> resources.getStringArray(R.array.action_aerobic_evaluations)
                HrLevel.ANAEROBIC -> resources.getStringArray(R.array.action_anaerobic_evaluations)
                HrLevel.EFFORT -> resources.getStringArray(R.array.action_effort_evaluations)
                else -> null
            }

            // The texts are set only when the array has exactly five entries; any other size
            // leaves the earlier texts in place.
            if (actionActions != null && actionActions.size == 5) {
                binding.captionOne.text = actionActions[0]
                binding.captionTwo.text = actionActions[1]
                binding.captionThree.text = actionActions[2]
                binding.detailText.text = actionActions[3]
                binding.bodyText.text = actionActions[4]
            }

        } else {
            binding.actionPanel.visibility = View.GONE
            binding.actionHeader.visibility = View.GONE
            binding.stillPanel.visibility = View.VISIBLE

            val stillActions = when (level) {
                HrLevel.VERY_LOW -> resources.getStringArray(R.array.still_verylow_evaluations)
                HrLevel.LOW -> resources.getStringArray(R.array.still_low_evaluations)
                HrLevel.NORMAL -> resources.getStringArray(R.array.still_normal_evaluations)
                HrLevel.HIGH -> resources.getStringArray(R.array.still_high_evaluations)
                HrLevel.VERY_HIGH -> resources.getStringArray(R.array.still_veryhigh_evaluations)
                else -> null
            }
            // The resting texts need exactly seven entries, in this fixed order of views.
            if (stillActions != null && stillActions.size == 7) {
                binding.titleOne.text = stillActions[0]
                binding.detailSubtext.text = stillActions[1]
                binding.hintText.text = stillActions[2]
                binding.footerText.text = stillActions[3]
                binding.sideText.text = stillActions[4]
                binding.badgeText.text = stillActions[5]
                binding.suffixText.text = stillActions[6]
            }
        }

        // The mask is hidden once the evaluations are shown, whichever panel was chosen.
        binding.maskContainer.visibility = View.GONE
    }


    /**
     * Fills every summary view from one record. It can run again later, and each call overwrites
     * the texts it sets.
     */
    fun bindRecord(result: HeartRateRecord) {
        binding.let {
            it.valueText.text = result.bpm.toString()
            it.valueUnit.text = result.bpm.toString()
            // The level text comes from the record's eva through HrHelper, so it follows whatever
            // level onCreate stored.
            val levelText = getString(HrHelper.levelTextRes(HrHelper.levelOf(result.eva)))
            it.statusTitle.text = levelText
            it.subtitleOne.text = levelText

            val gender = Gender.values().firstOrNull { g -> g.value == result.gender } ?: Gender.UNKNOWN
            it.gender.text = getString(
                when (gender) {
                    Gender.MALE -> R.string.gender_male
                    Gender.WOMEN -> R.string.gender_women
                    Gender.BINARY -> R.string.gender_binary
                    Gender.OTHER -> R.string.gender_other
                    else -> R.string.unknown_text
                }
            )
            // The age goes into a formatted string resource as its argument.
            it.scrollFooter.text = resources.getString(R.string.age_holder_text, result.age)

            // An unmatched status gives null, and then the status image keeps whatever it showed
            // before.
            val statusIcon = when (HrmStatus.values().firstOrNull { s -> s.value == result.status }
                ?: HrmStatus.UNKNOWN) {
                HrmStatus.REST -> R.mipmap.resti
                HrmStatus.SITTING -> R.mipmap.sittingi
                HrmStatus.STAND -> R.mipmap.standi
                HrmStatus.LYING -> R.mipmap.lyingi
                HrmStatus.MEDITATION -> R.mipmap.meditationi
                HrmStatus.WALK -> R.mipmap.wakli
                HrmStatus.RUNNING -> R.mipmap.runningi
                HrmStatus.SWIM -> R.mipmap.swimi
                HrmStatus.TRAINING -> R.mipmap.trainingi
                HrmStatus.CLIMB -> R.mipmap.climbi
                else -> null
            }
            statusIcon?.let { icon ->
                binding.statusImg.setImageResource(icon)
            }

            // Uses StatusParser.parse, unlike the values() lookups above; an unmatched result
            // shows the unknown text.
            it.status.text = getString(
                when (StatusParser.parse(result.status)) {
                    HrmStatus.REST -> R.string.hrm_status_rest
                    HrmStatus.SITTING -> R.string.hrm_status_sitting
                    HrmStatus.STAND -> R.string.hrm_status_stand
                    HrmStatus.LYING -> R.string.hrm_status_lying
                    HrmStatus.MEDITATION -> R.string.hrm_status_meditation
                    HrmStatus.WALK -> R.string.hrm_status_walk
                    HrmStatus.RUNNING -> R.string.hrm_status_running
                    HrmStatus.SWIM -> R.string.hrm_status_swim
                    HrmStatus.TRAINING -> R.string.hrm_status_training
                    HrmStatus.CLIMB -> R.string.hrm_status_climb
                    else -> R.string.unknown_text
                }
            )
            // A new formatter is built on each call and uses the device's default locale.
            it.dateText.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(result.time)

            it.statusBar.currentBPM = result.bpm

            // Example: 150 bpm at age 30 gives 15000 / 190 ≈ 78.9, and toInt truncates it to 78
            // percent. Resting statuses show a fixed text.
            it.actionText.text = when (StatusParser.parse(result.status)) {
                HrmStatus.WALK, HrmStatus.RUNNING, HrmStatus.SWIM,
                HrmStatus.TRAINING, HrmStatus.CLIMB ->
                    getString(
                        R.string.action_max_effort_text,
                        (result.bpm.toFloat() * 100 / (220 - result.age)).toInt()
                    )
                else -> getString(R.string.still_normal_range_text)
            }
        }
    }

    /**
     * Builds a Google native ad view. Each asset is set only when the ad supplies it, so missing
     * assets keep their layout defaults.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adBinding = NativeAdBinding.inflate(layoutInflater)

        nativeAd.icon?.drawable?.let { adBinding.icon.setImageDrawable(it) }

        nativeAd.headline?.let { adBinding.headline.text = it }

        nativeAd.body?.let { adBinding.body.text = it }

        nativeAd.callToAction?.let { adBinding.callToAction.text = it }

        nativeAd.mediaContent?.let { adBinding.media.setMediaContent(it)

            adBinding.media.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }

        // The asset views are registered before setNativeAd, which is the order the native ad view
        // expects so it can track clicks and impressions on them.
        adBinding.adView.apply {
            setIconView(adBinding.icon)
            setHeadlineView(adBinding.headline)
            setBodyView(adBinding.body)
            setCallToActionView(adBinding.callToAction)
            setMediaView(adBinding.media)

            setNativeAd(nativeAd)
        }

        // Replaces any ad already in the container, including one added through
        // onNativeViewRendered.
        binding.adContainer.let {
            it.removeAllViews()
            it.addView(adBinding.rootView)
            it.visibility = View.VISIBLE
        }
    }


    @JvmField
    var retryCount = 0

    /** Scroll distance over which the top bar colour fades in, set once laid out. */
    @JvmField
    var scrollRange = 0

    /**
     * Ratings below 4.5 do nothing; for example, 4.0 returns early, while 4.5 or 5 launches the
     * in-app review.
     */
    override fun onRatingChanged(rating: Float) {

        if (rating < 4.5F) {
            return
        }

        val info = reviewInfo ?: return

        reviewManager.launchReviewFlow(this, info)
    }

    /**
     * Request codes other than 128 and 129 are ignored.
     */
    override fun onResult(requestCode: Int, result: Any?) {
        when (requestCode) {
            128 -> exitWithInterstitial()

            129 -> {
                // Asks for the camera permission and opens a new measurement only when every
                // requested permission is granted.
                val permissionRequest = XXPermissions.with(this)
                permissionRequest.permission(android.Manifest.permission.CAMERA)
                permissionRequest.request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) {
                            openHrmActivity()
                        }
                    }

                    // Only a permanent denial leads anywhere: it opens the app's permission
                    // settings page through XXPermissions. A plain denial leaves the screen as it
                    // is.
                    override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                        if (neverAskAgain) {
                            val activity = this@HrmResultActivity
                            XXPermissions.startPermissionActivity(activity, ArrayList<String>(0))
                        }
                    }
                })
            }
        }
    }
}
