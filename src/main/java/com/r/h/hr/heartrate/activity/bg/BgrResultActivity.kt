/*
 * Shows one blood glucose reading from the launching intent, with evaluation text, advice lists, a
 * history bar chart and a native ad slot. onCreate builds a ReportBinding by hand from the
 * inflated layout and fails fast if any required child view is absent. It then reads a
 * GlucoseRecord from the "record_info" extra and fills the text views from string and array
 * resources chosen by the reading's value and status. Scrolling the content fades in a coloured
 * top bar and the status bar over that bar's height, which is measured after the first layout. The
 * ad manager either shows a cached ad or preloads one, and both callback methods put whichever ad
 * view arrives into the binding's content frame, replacing what was there.
 */
package com.r.h.hr.heartrate.activity.bg

import ads.AdManager
import ads.MeasureNativeAdManager
import ads.NativeAdCallback
import ads.NativeAdViewListener
import analytics.PageTracker
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import base.BaseActivity
import app.bg.activity.BarChartUpdater
import app.bg.activity.BgEvaluationUtils
import app.bg.activity.BgStatusType
import app.bg.activity.BgrResultViewModel
import app.bg.activity.MenuClickListener
import app.bg.activity.ResultClickListener
import app.bg.activity.CloseResultClickListener
import app.heartrate.databinding.NativeAdBinding
import app.heartrate.databinding.ReportBinding
import app.health.GlucoseRecord
import android.graphics.Color
import android.os.Build
import androidx.core.graphics.ColorUtils
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.gms.ads.nativead.NativeAd
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.view.BGIndicator
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.viewbinding.ViewBindings

/**
 * Implements both ad callback interfaces, so either a rendered MaxNativeAdView or a raw NativeAd
 * can be handed back, and both end up in the same frame.
 */
class BgrResultActivity : BaseActivity(), NativeAdCallback, NativeAdViewListener {

    companion object {
        /**
         * Passed as the flag argument to each click listener built in onCreate.
         */
        const val FLAG_NONE = 0
    }

    lateinit var binding: ReportBinding
    private val viewModel: BgrResultViewModel by viewModels()
    /**
     * Set only when the intent carries a decodable record. Otherwise it stays null, and none of
     * the reading-specific text is filled in.
     */
    @JvmField
    var bgRecord: GlucoseRecord? = null
    /** Scroll distance over which the top bar colour fades in. */
    var scrollRange = 0
    var state = 0
    /**
     * Uses the device's default locale, a 24-hour clock and minute precision.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so it is removed on destroy. Back just
        // finishes the activity, with no confirmation and no result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        // Inflated without a parent, and the binding below is assembled from its children by id
        // rather than by a generated inflate call.
        val view = layoutInflater.inflate(R.layout.bgr_result_activity, null, false)

        // 缺少必需的子视图时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts to the expected widget type. An absent id reaches missingView and
        // throws with the resource name, while a view of the wrong class fails the cast with
        // ClassCastException instead.
        val actionPrompt = ViewBindings.findChildViewById<View>(view, R.id.action_prompt) as AppCompatTextView?
            ?: missingView(R.id.action_prompt)
        val actionTitle = ViewBindings.findChildViewById<View>(view, R.id.action_title) as AppCompatTextView?
            ?: missingView(R.id.action_title)
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as AppCompatImageView?
            ?: missingView(R.id.back)
        val bgm = ViewBindings.findChildViewById<View>(view, R.id.bgm) as AppCompatTextView?
            ?: missingView(R.id.bgm)
        // Some ids are only checked for presence and not kept, because the binding constructor
        // takes no parameter for them.
        if (ViewBindings.findChildViewById<View>(view, R.id.ccontainer) == null) missingView(R.id.ccontainer)
        val chart = ViewBindings.findChildViewById<View>(view, R.id.chart) as BarChart?
            ?: missingView(R.id.chart)
        // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
        // here.
        val layout = view as ConstraintLayout
        if (ViewBindings.findChildViewById<View>(view, R.id.cpb) == null) missingView(R.id.cpb)
        if (ViewBindings.findChildViewById<View>(view, R.id.datacontainer) == null) missingView(R.id.datacontainer)
        val dietaryPrompt = ViewBindings.findChildViewById<View>(view, R.id.dietary_prompt) as AppCompatTextView?
            ?: missingView(R.id.dietary_prompt)
        val dt = ViewBindings.findChildViewById<View>(view, R.id.dt) as AppCompatTextView?
            ?: missingView(R.id.dt)
        if (ViewBindings.findChildViewById<View>(view, R.id.dtcontainer) == null) missingView(R.id.dtcontainer)
        val eva = ViewBindings.findChildViewById<View>(view, R.id.eva) as AppCompatTextView?
            ?: missingView(R.id.eva)
        val evaDesc = ViewBindings.findChildViewById<View>(view, R.id.eva_desc) as AppCompatTextView?
            ?: missingView(R.id.eva_desc)
        if (ViewBindings.findChildViewById<View>(view, R.id.gi) == null) missingView(R.id.gi)
        val medicalAdvicePrompt =
            ViewBindings.findChildViewById<View>(view, R.id.medical_advice_prompt) as AppCompatTextView?
                ?: missingView(R.id.medical_advice_prompt)
        val natAdContainer = ViewBindings.findChildViewById<View>(view, R.id.nat_ad_container) as FrameLayout?
            ?: missingView(R.id.nat_ad_container)
        val nsContainer = ViewBindings.findChildViewById<View>(view, R.id.nscontainer) as NestedScrollView?
            ?: missingView(R.id.nscontainer)
        val prompt = ViewBindings.findChildViewById<View>(view, R.id.prompt) as AppCompatTextView?
            ?: missingView(R.id.prompt)
        val psychologicalMeasuresPrompt =
            ViewBindings.findChildViewById<View>(view, R.id.psychological_measures_prompt) as AppCompatTextView?
                ?: missingView(R.id.psychological_measures_prompt)
        val rDelete = ViewBindings.findChildViewById<View>(view, R.id.rdelete) as AppCompatImageView?
            ?: missingView(R.id.rdelete)
        val recheck = ViewBindings.findChildViewById<View>(view, R.id.recheck) as AppCompatImageView?
            ?: missingView(R.id.recheck)
        val restExercisePrompt =
            ViewBindings.findChildViewById<View>(view, R.id.rest_exercise_prompt) as AppCompatTextView?
                ?: missingView(R.id.rest_exercise_prompt)
        if (ViewBindings.findChildViewById<View>(view, R.id.result_text) == null) missingView(R.id.result_text)
        if (ViewBindings.findChildViewById<View>(view, R.id.scontainer) == null) missingView(R.id.scontainer)
        val status = ViewBindings.findChildViewById<View>(view, R.id.status) as AppCompatTextView?
            ?: missingView(R.id.status)
        val statusBar = ViewBindings.findChildViewById<View>(view, R.id.status_bar) as BGIndicator?
            ?: missingView(R.id.status_bar)
        val suggest = ViewBindings.findChildViewById<View>(view, R.id.suggest) as AppCompatTextView?
            ?: missingView(R.id.suggest)
        val tContainer = ViewBindings.findChildViewById<View>(view, R.id.tcontainer) as LinearLayoutCompat?
            ?: missingView(R.id.tcontainer)
        val unit = ViewBindings.findChildViewById<View>(view, R.id.unit) as AppCompatTextView?
            ?: missingView(R.id.unit)

        // The root layout is passed twice, as the root and as a later argument. The order must
        // match the constructor exactly, because many parameters share a type and a swap would
        // still compile.
        binding = ReportBinding(
            layout, actionPrompt, actionTitle, back, bgm, chart, layout, dietaryPrompt, dt,
            eva, evaDesc, medicalAdvicePrompt, natAdContainer, nsContainer, prompt,
            psychologicalMeasuresPrompt, rDelete, recheck, restExercisePrompt, status,
            statusBar, suggest, tContainer, unit
        ).apply {
            // The content view is set before the intent is read, so the screen shows even when no
            // record arrives.
            setContentView(layout)
            applyWindowInsets(chartContainer, legendLayout)
        }

        val extras = intent.extras
        if (extras != null) {
            // getSerializable with a class argument exists only from API 33. Older devices use the
            // untyped call, where the safe cast yields null for a missing or mismatched extra
            // instead of throwing.
            val item = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable("record_info") as? GlucoseRecord
            } else {
                extras.getSerializable("record_info", GlucoseRecord::class.java)
            }
            item?.let {
                bgRecord = it
                binding.apply {
                    // The range text comes from the helper's parse of the status label, while the
                    // thresholds below use their own label lookup.
                    BgStatusType.BgStatusHelper.parse(it.status).also { statusType ->
                        rangeText.setText(getString(BgStatusType.BgStatusHelper.getStringRes(statusType)))
                    }

                    // Shown in the record's own unit, without conversion.
                    valueText.setText(it.glucose.toString())

                    // Any unit other than the literal "mmol" is treated as mg/dL.
                    unitText.setText(
                        getString(
                            if (it.unit == "mmol") R.string.blood_glucose_unit_mmol
                            else R.string.blood_glucose_unit_mg
                        )
                    )

                    maxText.setText(formatter.format(it.time))

                    // The indicator always receives mg/dL; for example, 5.5 mmol becomes 99.
                    indicator.setCurrentBGM(if (it.unit == "mmol") it.glucose * 18 else it.glucose)

                    // Evaluation and description resources are picked by separate mmol and mg
                    // functions, so these two texts do not follow the thresholds below.
                    minText.setText(
                        getString(
                            if (it.unit == "mmol") BgEvaluationUtils.getEvaluationResFromMmol(
                                it.glucose,
                                it.status
                            )
                            else BgEvaluationUtils.getEvaluationRes(it.glucose, it.status)
                        )
                    )

                    legendText.setText(
                        getString(
                            if (it.unit == "mmol") BgEvaluationUtils.getDescriptionResFromMmol(
                                it.glucose,
                                it.status
                            )
                            else BgEvaluationUtils.getDescriptionRes(it.glucose, it.status)
                        )
                    )

                    // An unknown status label falls back to Default, which uses the general
                    // bounds.
                    val bgStatusType =
                        BgStatusType.entries.find { type -> type.label == it.status } ?: BgStatusType.Default
                    // mmol/L 换算为 mg/dL
                    val glucose = if (it.unit == "mmol") it.glucose * 18 else it.glucose

                    // 按状态类型确定正常和糖尿病前期的上限（mg/dL）
                    val normalMax = when (bgStatusType) {
                        // Each bound is exclusive and is checked after the shared low cutoff of
                        // 72, so a value exactly equal to normalMax falls into the next band.
                        BgStatusType.AfterMeal1 -> 141f
                        BgStatusType.AfterMeal2 -> 86f
                        else -> 99f
                    }

                    // Only AfterMeal1 raises this bound. AfterMeal2 keeps 127 even though its
                    // normal bound is lower.
                    val preDiabeteMax = when (bgStatusType) {
                        BgStatusType.AfterMeal1 -> 154f
                        else -> 127f
                    }

                    // Worked example: 5.0 mmol converts to 90. With Default status, 90 is not
                    // below 72 but is below 99, so the normal suggestion is chosen. Tagged
                    // AfterMeal2, the same reading is past 86 but below 127, so it gets the
                    // prediabetes suggestion.
                    val suggestResId = when {
                        glucose < 72f -> R.string.bg_low_suggest
                        glucose < normalMax -> R.string.bg_normal_suggest
                        glucose < preDiabeteMax -> R.string.bg_prediabetes_suggest
                        else -> R.string.bg_diabetes_suggest
                    }

                    // The same four-band cascade repeats for every resource below. Each when block
                    // must keep the same order and bounds, or the sections of the screen will
                    // disagree about the band.
                    val actionResId = when {
                        glucose < 72f -> R.string.bg_low_action
                        glucose < normalMax -> R.string.bg_normal_action
                        glucose < preDiabeteMax -> R.string.bg_prediabetes_action
                        else -> R.string.bg_diabetes_action
                    }

                    footerText.setText(getString(suggestResId))
                    subtitleText.setText(getString(actionResId))

                    // Each array holds several entries, which are joined with newlines into one
                    // text view rather than shown as a list.
                    val actionPromptArrayId = when {
                        glucose < 72f -> R.array.bg_low_action_prompt
                        glucose < normalMax -> R.array.bg_normal_action_prompt
                        glucose < preDiabeteMax -> R.array.bg_prediabetes_action_prompt
                        else -> R.array.bg_diabetes_action_prompt
                    }

                    val dietaryArrayId = when {
                        glucose < 72f -> R.array.bg_low_dietary_recommendations
                        glucose < normalMax -> R.array.bg_normal_dietary_recommendations
                        glucose < preDiabeteMax -> R.array.bg_prediabetes_dietary_recommendations
                        else -> R.array.bg_diabetes_dietary_recommendations
                    }

                    val restExerciseArrayId = when {
                        glucose < 72f -> R.array.bg_low_rest_exercise
                        glucose < normalMax -> R.array.bg_normal_rest_exercise
                        glucose < preDiabeteMax -> R.array.bg_prediabetes_rest_exercise
                        else -> R.array.bg_diabetes_rest_exercise
                    }

                    val psychologicalArrayId = when {
                        glucose < 72f -> R.array.bg_low_psychological_measures
                        glucose < normalMax -> R.array.bg_normal_psychological_measures
                        glucose < preDiabeteMax -> R.array.bg_prediabetes_psychological_measures
                        else -> R.array.bg_diabetes_psychological_measures
                    }

                    val medicalAdviceArrayId = when {
                        glucose < 72f -> R.array.bg_low_medical_advice
                        glucose < normalMax -> R.array.bg_normal_medical_advice
                        glucose < preDiabeteMax -> R.array.bg_prediabetes_medical_advice
                        else -> R.array.bg_diabetes_medical_advice
                    }

                    val promptResId = when {
                        glucose < 72f -> R.string.bg_low_prompt
                        glucose < normalMax -> R.string.bg_normal_prompt
                        glucose < preDiabeteMax -> R.string.bg_prediabetes_prompt
                        else -> R.string.bg_diabetes_prompt
                    }

                    // An empty array joins to an empty string, which leaves the view blank.
                    titleText.setText(
                        resources.getStringArray(actionPromptArrayId)
                            .joinToString("\n")
                    )

                    averageText.setText(
                        resources.getStringArray(dietaryArrayId)
                            .joinToString("\n")
                    )

                    heartRateText.setText(
                        resources.getStringArray(restExerciseArrayId)
                            .joinToString("\n")
                    )

                    statusText.setText(
                        resources.getStringArray(psychologicalArrayId)
                            .joinToString("\n")
                    )

                    dateText.setText(
                        resources.getStringArray(medicalAdviceArrayId)
                            .joinToString("\n")
                    )

                    timeText.setText(getString(promptResId))
                    // History for the chart is requested here only when a record was read from the
                    // intent.
                    viewModel.loadRecord()

                }
            }
        }
        // Each listener gets this activity and FLAG_NONE; what happens on click is decided inside
        // those classes.
        binding.headerImage.setOnClickListener(CloseResultClickListener(this, FLAG_NONE))

        binding.leftIcon.setOnClickListener(ResultClickListener(this, FLAG_NONE))

        binding.rightIcon.setOnClickListener(MenuClickListener(this, FLAG_NONE))

        // Alpha grows linearly with scroll inside the range and is full beyond it. With
        // scrollRange 200, scrollY 50 gives fraction 0.25 and alpha 63, and scrollY 300 gives 255.
        // Before measurement the range is 0, so scrollY 0 gives 0 divided by 0, which is NaN, and
        // toInt turns that into alpha 0.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val fraction = if (scrollY in 0..scrollRange) scrollY.toFloat() / scrollRange else 1f
            val color = ColorUtils.setAlphaComponent(Color.parseColor("#0F67FE"), (fraction * 255).toInt())
            binding.legendLayout.setBackgroundColor(color)
            // The status bar gets the same colour, so both bars fade together.
            window.statusBarColor = color
        })
        // Posted so the height is read after the first layout pass; any earlier it would still be
        // 0.
        binding.root.post { scrollRange = binding.legendLayout.height }
        // The updater is bound once. Each list the LiveData emits while this activity is at least
        // started redraws the chart.
        viewModel.getRecordsLiveData().observe(this, BarChartUpdater(this)::invoke)
        // The ad opportunity is logged under the placement key whether or not an ad is available.
        AdManager.logAdChance("hr_bs_nat")
        // A cached ad is shown at once. Otherwise a load starts with the application context,
        // which outlives this activity.
        if (MeasureNativeAdManager.hasValidAd()) {
            MeasureNativeAdManager.showAd(this@BgrResultActivity, "hr_bs_nat")
        } else {
            MeasureNativeAdManager.preload(applicationContext)
        }
        PageTracker.track("page_bg_result")
    }

    /**
     * Clearing first leaves exactly one ad view in the frame, even when the callback repeats.
     */
    override fun onNativeViewRendered(view: com.applovin.mediation.nativeAds.MaxNativeAdView) {
        binding.contentFrame.apply {
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
    }

    /**
     * A fresh layout is inflated for each ad. Assets the ad lacks leave the layout's defaults in
     * place.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val nativeBinding = NativeAdBinding.inflate(layoutInflater)

        nativeAd.icon?.drawable?.let {
            nativeBinding.icon.setImageDrawable(it)
        }

        nativeAd.headline?.let {
            nativeBinding.headline.text = it
        }

        nativeAd.body?.let {
            nativeBinding.body.text = it
        }

        nativeAd.callToAction?.let {
            nativeBinding.callToAction.text = it
        }

        // CENTER_INSIDE keeps the whole media visible without cropping, scaling down only when it
        // is larger than the view.
        nativeAd.mediaContent?.let {
            nativeBinding.media.mediaContent = it
            nativeBinding.media.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }

        // Asset views are registered before setNativeAd, because the Google Mobile Ads SDK needs
        // them attached to track impressions and clicks on them.
        nativeBinding.adView.apply {
            iconView = nativeBinding.icon
            headlineView = nativeBinding.headline
            bodyView = nativeBinding.body
            callToActionView = nativeBinding.callToAction
            mediaView = nativeBinding.media
        }.also {
            it.setNativeAd(nativeAd)
        }

        // Same swap as the rendered-ad path, so whichever callback arrives last holds the slot.
        binding.contentFrame.apply {
            removeAllViews()
            addView(nativeBinding.rootView)
            visibility = View.VISIBLE
        }
    }
}
