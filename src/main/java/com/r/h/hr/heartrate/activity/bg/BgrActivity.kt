/*
 * Lets the user enter or edit one blood glucose reading, with its unit, measuring status and time,
 * then stores it and opens a result screen. onCreate takes a record from the intent extras or
 * builds a default one at the current minute. applyUnit converts the value and rebuilds the ruler
 * and evaluation texts each time the unit is chosen. Saving goes through saveRecord, and the
 * returned id is kept in savedId for openResultPage. Leaving runs through onBackRequested and
 * finishWithResult, which may show an interstitial first; its dismissal returns through
 * onAdDismissed, which finishes or shows loading depending on the ad key.
 */
package com.r.h.hr.heartrate.activity.bg

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bg.activity.BgEvaluationUtils
import app.bg.activity.BgStatusType
import app.bg.activity.BgrLoadingObserver
import app.bg.activity.BgrDoInsertCoroutine
import app.bg.activity.BgrRecordUpdater
import app.bg.activity.BgrViewModel
import app.bg.activity.GlucoseUnit
import app.bg.activity.BackClickListener
import app.bg.activity.SaveClickListener
import app.bg.activity.StatusPopupClickListener
import app.bg.activity.MgUnitClickListener
import app.bg.activity.MmolUnitClickListener
import app.health.GlucoseRecord
import app.health.HealthDataRegistry
import app.heartrate.databinding.BgrActivityBinding
import app.dialog.ConfirmDialog
import app.dialog.NoticeDialog
import app.dialog.ResultListener
import base.BaseActivity
import onboarding.NewUserFlags
import timing.AdTimestamps
import ads.AdDismissListener
import ads.AdManager
import ads.InterstitialManager
import referrer.ReferrerCheck
import analytics.PageTracker
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.view.ruler.RulerView
import com.tencent.mmkv.MMKV
import ui.ActionClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BgrActivity : BaseActivity(), AdDismissListener, ResultListener {

    private val viewModel by viewModels<BgrViewModel>()

    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    private var currentUnit = GlucoseUnit.MG

    @JvmField
    val calendar: Calendar = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @JvmField
    var statusPopup: PopupWindow? = null
    var saveDialog: NoticeDialog? = null
    var timePopup: PopupWindow? = null
    /**
     * Snapshot of the incoming record, kept apart from bgRecord so onBackRequested can use
     * equality to tell whether anything was edited.
     */
    var initialRecord: GlucoseRecord? = null
    lateinit var bgRecord: GlucoseRecord
    lateinit var binding: BgrActivityBinding
    var confirmDialog: ConfirmDialog? = null
    /**
     * Id returned by the last insert; openResultPage copies it into the record it passes on.
     */
    var savedId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackRequested()
            }
        })
        binding = BgrActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.container, binding.tcontainer)
        // Restores the unit last written by applyUnit under the same key.
        currentUnit = GlucoseUnit.GlucoseUnitParser.parse(MMKV.defaultMMKV().decodeString("last_bg_unit"))
        // The typed getSerializable overload exists only from API 33; older devices use the
        // untyped call, where as? yields null on a type mismatch.
        val initRecord = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) intent.extras?.getSerializable("record_info") as? GlucoseRecord
        else intent.extras?.getSerializable("record_info", GlucoseRecord::class.java))
        if (initRecord != null) {
            // A copy is needed because bgRecord becomes this same object and applyUnit mutates its
            // glucose and unit.
            initialRecord = initRecord.copy()
        }
        // With no incoming record, the default is 81 for mg or 4.5 for mmol, which agree under the
        // factor of 18.
        bgRecord = initRecord ?: GlucoseRecord(
            if (currentUnit == GlucoseUnit.MG) 81f else 4.5f,
            currentUnit.label,
            BgStatusType.Default.label,
            calendar.timeInMillis
        )
        binding.back.setOnClickListener(BackClickListener(this, 0))
        binding.dtcontainer.setOnClickListener(ActionClickListener(this, 1))
        binding.cscontainer.setOnClickListener(StatusPopupClickListener(this, 0))
        binding.mg.setOnClickListener(MgUnitClickListener(this, 0))
        binding.mmol.setOnClickListener(MmolUnitClickListener(this, 0))
        binding.save.setOnClickListener(SaveClickListener(this, 0))
        binding.dt.text = dateFormat.format(bgRecord.time)
        binding.cs.text = getString(
            BgStatusType.BgStatusHelper.getStringRes(
                BgStatusType.BgStatusHelper.parse(
                    bgRecord.status
                )
            )
        )
        // Uses the record's own unit, falling back to MG when its label matches no GlucoseUnit.
        applyUnit(GlucoseUnit.values().find { it.label == bgRecord.unit } ?: GlucoseUnit.MG)
        viewModel.mutableLoading.observe(this, BgrLoadingObserver(this))
        PageTracker.track("page_bg_show")
    }

    companion object {
        /** Saves the record, keeps its id and shows the saved prompt on the main thread. */
        suspend fun doInsert(activity: BgrActivity, record: GlucoseRecord) {
            activity.savedId = activity.saveRecord(record)
            withContext(Dispatchers.Main) { BgrDoInsertCoroutine(activity).invoke() }
        }
    }

    fun applyUnit(unit: GlucoseUnit) {
        MMKV.defaultMMKV().encode("last_bg_unit", unit.label)
        binding.mg.isSelected = unit == GlucoseUnit.MG
        binding.mmol.isSelected = unit == GlucoseUnit.MMOL
        binding.statusBar.setCurrentUnit(unit)
        // 1 mmol/L is taken as 18 mg/dL
        if (unit == GlucoseUnit.MG && bgRecord.unit == "mmol") {
            // Truncates to a whole number: 4.5 mmol becomes 81.0 mg.
            bgRecord.glucose = (bgRecord.glucose * 18).toInt().toFloat()
        } else if (unit == GlucoseUnit.MMOL && bgRecord.unit == "mg") {
            // Truncates to one decimal: 100 mg gives 100 / 18 * 10 = 55.55, toInt 55, then 5.5
            // mmol.
            bgRecord.glucose = (bgRecord.glucose / 18 * 10).toInt().toFloat() / 10
        }
        bgRecord.unit = unit.label
        // The status bar is always fed mg; 5.5 mmol is passed as 99.0, not 100, because of the
        // earlier truncation.
        binding.statusBar.setCurrentBGM(if (unit == GlucoseUnit.MMOL) bgRecord.glucose * 18 else bgRecord.glucose)
        binding.status.text = getString(
            if (unit == GlucoseUnit.MMOL) BgEvaluationUtils.getEvaluationResFromMmol(
                bgRecord.glucose,
                bgRecord.status
            )
            else BgEvaluationUtils.getEvaluationRes(bgRecord.glucose, bgRecord.status)
        )
        binding.statusEva.text = getString(
            if (unit == GlucoseUnit.MMOL) BgEvaluationUtils.getDescriptionResFromMmol(
                bgRecord.glucose,
                bgRecord.status
            )
            else BgEvaluationUtils.getDescriptionRes(bgRecord.glucose, bgRecord.status)
        )
        // Locale.US keeps the decimal point as "." so the value has the same format as the ruler
        // item strings.
        val value = String.format(Locale.US, "%.1f", bgRecord.glucose)
        (layoutInflater.inflate(R.layout.ruler_content, null, false) as RulerView).apply ruler@{
            setOnItemSelectedListener(BgrRecordUpdater(this@BgrActivity))
            setCurrentItem(value)
            when (unit) {
                GlucoseUnit.MMOL -> {
                    // 341 items from 1.0 to 35.0 in 0.1 steps; the float drift from repeated steps
                    // is removed by the one-decimal formatting.
                    val items = (0..340).map { 1.0f + it * 0.1f }
                    setItems(5, items.map { String.format(Locale.US, "%.1f", it) })
                }

                else -> {
                    // 611 items from 20.0 to 630.0 in steps of 1.
                    val items = (0..610).map { 20.0f + it * 1.0f }
                    setItems(10, items.map { String.format(Locale.US, "%.1f", it) })
                }
            }
            binding.rulerContainer.apply {
                // Each unit change replaces the previous ruler instead of stacking another one.
                removeAllViews()
                addView(this@ruler)
            }
        }
        binding.glucose.text = value
    }

    override fun onAdDismissed(adKey: String?) {
        // Back-to-main ads set the timestamp that finishWithResult checks for its 20-second
        // spacing, and the activity finishes only now that the ad is gone.
        if (adKey == "newuser_backmain_int" || adKey == "int_backmain") {
            AdTimestamps.lastShown = System.currentTimeMillis()
            finish()
        } else if (adKey == "int_bssave" || adKey == "int_newuser_bssave") {
            // Save ads report the saving with the new-user flag before loading is shown; any other
            // key only shows loading.
            HealthDataRegistry.notifySaving(NewUserFlags.newUserBs)
            viewModel.showLoading()
        } else {
            viewModel.showLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the new-user flag so later screens do not take the new-user path.
        NewUserFlags.newUserBs = false
    }

    override fun onResult(requestCode: Int, data: Any?) {
        when (requestCode) {
            124 -> {
                // Anything other than a Long, or -1, is ignored; the insert runs on IO and the UI
                // step is moved back to the main thread.
                val id = data as? Long ?: return
                if (id == -1L) return
                lifecycleScope.launch(Dispatchers.IO) {
                    val record = bgRecord.copy(id = id)
                    val newId = saveRecord(record)
                    savedId = newId
                    withContext(Dispatchers.Main) {
                        BgrDoInsertCoroutine(this@BgrActivity).invoke()
                    }
                }
            }

            123 -> {
                // 123 is the request code put on the save prompt in onBackRequested.
                finishWithResult()
            }
        }
    }

    /**
     * The insert's id is returned after every listener in deleteListeners has been told via
     * onUpdate.
     */
    private suspend fun saveRecord(record: GlucoseRecord): Long {
        val id = HealthDataRegistry.repository.glucoseDao.insert(record)
        for (listener in HealthDataRegistry.deleteListeners) {
            listener.onUpdate()
        }
        return id
    }

    fun openResultPage() {
        viewModel.hideLoading()
        // The result screen gets the record with the stored id; finish then removes this editor
        // from the back stack.
        val intent = Intent(this, BgrResultActivity::class.java).apply {
            putExtras(Bundle().apply {
                putSerializable(
                    "record_info",
                    bgRecord.copy(id = savedId),
                )
            })
        }
        startActivity(intent)
        finish()
    }

    fun onBackRequested() {
        val initial = initialRecord
        // An existing record left unchanged exits without a prompt; a new record (initialRecord
        // null) always gets the prompt.
        if (initial != null && bgRecord == initial) {
            finishWithResult()
            return
        }
        // Stops repeated back presses from stacking a second prompt.
        if (saveDialog?.isAdded == true) return
        saveDialog = NoticeDialog().apply {
            arguments = Bundle().apply {
                putInt("request_code", 123)
                putString("prompt_text", this@BgrActivity.getString(R.string.bg_save_prompt_text))
            }
        }
        saveDialog?.show(supportFragmentManager, "SP")
    }

    private fun finishWithResult() {
        // Ad path only when showBackMainAd is set and at least 20 s have passed since the last ad;
        // abs tolerates a clock set backwards. Example: an ad 10 s ago skips straight to the plain
        // finish below.
        if (showBackMainAd && abs(System.currentTimeMillis() - AdTimestamps.lastShown) >= 20 * 1000L) {
            if (NewUserFlags.newUserBs) {
                // New users from an organic install finish without an ad.
                if (ReferrerCheck.isOrganic()) {
                    if (NewUserFlags.newUserBs) {
                        setResult(RESULT_OK)
                    }
                    finish()
                    return
                }
            }
            val adKey = if (NewUserFlags.newUserBs) "newuser_backmain_int" else "int_backmain"
            AdManager.logAdChance(adKey)
            // With a cached ad, finishing waits for onAdDismissed; without one, ads are loaded for
            // later and the activity finishes now.
            if (InterstitialManager.isCacheValid()) {
                InterstitialManager.showInterstitial(this, adKey)
            } else {
                InterstitialManager.loadAds(this)
                if (NewUserFlags.newUserBs) {
                    setResult(RESULT_OK)
                }
                finish()
            }
            return
        }
        // RESULT_OK is set only in the new-user flow; otherwise the result stays unset.
        if (NewUserFlags.newUserBs) {
            setResult(RESULT_OK)
        }
        finish()
    }
}
