/*
 * Edits one blood-pressure reading and decides how the screen closes. onCreate loads a record
 * passed in the intent, or builds a new one at the current minute. It fills both wheels and calls
 * updateViews, which turns the two values into a level, shows that level's texts and colour, and
 * writes the level's label into bpRecord.status. Leaving always goes through exitWithAd, which
 * either finishes at once or shows an interstitial; onAdDismissed then records the ad time and
 * triggers loading. Dialog answers return through onResult by request code, and saveRecord stores
 * a record, notifies listeners, then exits on the main thread.
 */
package com.r.h.hr.heartrate.activity.bp

import android.os.Build
import android.os.Bundle
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.heart.rat.detection.record.R
import ads.AdManager
import ads.AdDismissListener
import ads.InterstitialManager
import app.dialog.ConfirmDialog
import app.dialog.NoticeDialog
import app.dialog.ResultListener
import app.health.BpRecord
import app.health.HealthDataRegistry
import app.heartrate.databinding.BprActivityBinding
import app.heartrate.ui.BloodPressureCategory
import app.heartrate.ui.BpClickListener
import app.heartrate.ui.BpHomeClickListener
import app.heartrate.ui.BpLevelTable
import bloodpressure.BpRecordObserver
import app.heartrate.ui.deleteRecord
import app.heartrate.ui.saveBp
import app.heartrate.ui.DiastolicWheelListener
import app.heartrate.ui.BprViewModel
import app.heartrate.ui.SystolicWheelListener
import base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import referrer.ReferrerCheck
import androidx.core.content.ContextCompat
import onboarding.NewUserFlags
import analytics.PageTracker
import clicks.DeleteClickListener
import clicks.SaveClickListener
import timing.AdTimestamps

/**
 * Request codes sent to dialogs as "request_code" and matched in onResult: REQ_SPEXIT leaves
 * without saving, and REQ_BPR carries a record id to save under.
 */
private const val REQ_SPEXIT = 125
private const val REQ_BPR = 126

/**
 *
 *
 * @description 血压详情页面
 ********************************************************************************/
class BprActivity : BaseActivity(), AdDismissListener, ResultListener {
    /**
     * The 281 values from 20 to 300 inclusive, shared by the systolic and diastolic wheels.
     */
    val bpValues: List<Int> = (20..300).map { it }
    /**
     * Filled from resources in onCreate; updateViews picks an entry by level, taken modulo the
     * array size.
     */
    lateinit var statusEvaluations: Array<String>
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    lateinit var healthAdvices: Array<String>
    lateinit var binding: BprActivityBinding
    /**
     * Seconds and milliseconds are zeroed so a new record's time is a whole minute, matching the
     * minute precision of dateFormat.
     */
    @JvmField
    val selectedCalendar: Calendar = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    lateinit var rangeDesc: Array<String>

    /**
     * 一份修改快照
     */
    var originalRecord: BpRecord? = null
    /**
     * The copy lets later edits to bpRecord leave this unchanged, so comparing the two with ==
     * detects changes; for a new record it stays null, so back always asks first.
     */
    var noticeDialog: NoticeDialog? = null
    val viewModel: BprViewModel by viewModels()
    lateinit var bpRecord: BpRecord
    @JvmField
    var timePopup: PopupWindow? = null
    var confirmDialog: ConfirmDialog? = null


    /**
     * Storing the dismissal time starts the 20000 ms window in which exitWithAd skips ads;
     * showLoading feeds mutableLoading, observed by BpRecordObserver from onCreate.
     */
    override fun onAdDismissed(placement: String?) {
        if (placement == "int_bpsave" || placement == "int_newuser_bpsave") {
            HealthDataRegistry.notifyLoading(NewUserFlags.newUserBp)
        }
        AdTimestamps.lastShown = System.currentTimeMillis()
        viewModel.showLoading()
    }

    /**
     * 返回拦截器
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackRequested()
        }
    }


    fun onBackRequested() {
        // 记录未修改时直接退出，否则先询问是否保存
        if (originalRecord?.let { it == bpRecord } == true) {
            exitWithAd(false)
            return
        }
        // Stops a second prompt from stacking when back is pressed again, and avoids showing a
        // dialog while the activity closes.
        if (noticeDialog?.isAdded == true || isFinishing) return

        // The dialog answers through onResult with REQ_SPEXIT, which exits without saving.
        noticeDialog = NoticeDialog().apply {
            arguments = Bundle().apply {
                putInt("request_code", REQ_SPEXIT)
                putString(
                    "prompt_text", this@BprActivity.getString(R.string.bp_save_prompt_text)
                )
            }
        }
        noticeDialog?.show(supportFragmentManager, "SP")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = BprActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.container, binding.tcontainer)
        val extras = intent.extras
        val record = if (extras != null) {
            // API 33 and up use the typed getSerializable; older versions cast, so any other type
            // yields null and a new record is built.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                extras.getSerializable("record_info") as? BpRecord
            } else {
                extras.getSerializable("record_info", BpRecord::class.java)
            }
        } else {
            null
        }
        record?.let {
            originalRecord = it.copy()
            bpRecord = it
        } ?: run {
            // A new record starts with label 2 and the zeroed current minute.
            bpRecord = BpRecord(status = BloodPressureCategory.getLabel(2), time = selectedCalendar.timeInMillis)
        }
        statusEvaluations = resources.getStringArray(R.array.bp_status_evaluations)
        healthAdvices = resources.getStringArray(R.array.bp_health_advices)
        rangeDesc = resources.getStringArray(R.array.bp_range_desc)
        binding.back.setOnClickListener(BpHomeClickListener(this, 0))
        binding.rdelete.apply {
            // The delete button shows only when the record's id is not 0.
            isVisible = bpRecord.id != 0L
            setOnClickListener(DeleteClickListener(this@BprActivity, 1))
        }
        binding.time.setOnClickListener(BpClickListener(this, 0))
        binding.save.setOnClickListener(SaveClickListener(this, 1))
        binding.systolicwheel.apply {
            setData(bpValues)
            setDefaultValue(bpRecord.sbp)
            setOnWheelChangedListener(SystolicWheelListener(this@BprActivity))
        }
        binding.diastolicwheel.apply {
            setData(bpValues)
            setDefaultValue(bpRecord.dbp)
            setOnWheelChangedListener(DiastolicWheelListener(this@BprActivity))
        }
        binding.time.text = dateFormat.format(bpRecord.time)
        viewModel.mutableLoading.observe(this, BpRecordObserver(this))
        // Run once here so the first screen shows a level and bpRecord.status is set before any
        // wheel change.
        updateViews()
        PageTracker.track(if (NewUserFlags.newUserBp) "start_page_bp_show" else "page_bp_show")
    }


    /** Saves the record over any one at the same time, then leaves with the save ad. */
    suspend fun confirmReplace(record: BpRecord) = saveRecord(this, record)

    fun updateViews() {
        binding.indicator.apply {
            currentSP = bpRecord.sbp
            currentDP = bpRecord.dbp
            postInvalidate()
        }

        // 计算SP所处级别
        val spLevel = BpLevelTable.systolicRanges.indexOfFirst { bpRecord.sbp in it }

        // 计算DP所处级别
        val dpLevel = BpLevelTable.diastolicRanges.indexOfFirst { bpRecord.dbp in it }
        // Example: spLevel 1 and dpLevel 4 make isMild true and nothing above it, so newLevel is
        // 4; only isPre and isNormal need both readings to agree.
        val isHigh = spLevel == 5 || dpLevel == 5
        val isMild = spLevel == 4 || dpLevel == 4
        val isModerate = spLevel == 3 || dpLevel == 3
        val isPre = spLevel == 2 && dpLevel == 1
        val isNormal = spLevel == 1 && dpLevel == 1

        // 优先级：hypertension > stage two > stage one > prehypertension > normal > hypotension
        val newLevel = when {
            isHigh -> 5
            isMild -> 4
            isModerate -> 3
            isPre -> 2
            isNormal -> 1
            else -> 0
        }
        binding.status.apply {
            // Category codes 1..7 are levels 0..6; falls back to the last code when none matches.
            val category = (1..7).firstOrNull { it - 1 == newLevel } ?: 7
            // Writing the label changes bpRecord, so the status also takes part in the == check
            // against originalRecord in onBackRequested.
            bpRecord.status = BloodPressureCategory.labelOf(category)
            val statusRes = (category - 1).let {
                when (it) {
                    0 -> R.string.bpr_status_hypotension
                    1 -> R.string.bpr_status_normal
                    2 -> R.string.bpr_status_prehypertension
                    3 -> R.string.bpr_status_stage_one
                    4 -> R.string.bpr_status_stage_two
                    5 -> R.string.bpr_status_hypertension
                    else -> R.string.unknown_text
                }
            }
            text = getString(statusRes)
            setTextColor(
                ContextCompat.getColor(context, BpLevelTable.levelColors[newLevel % BpLevelTable.levelColors.size])
            )
        }

        binding.range.apply {
            text = rangeDesc[newLevel % rangeDesc.size]
            setTextColor(
                ContextCompat.getColor(context, BpLevelTable.levelColors[newLevel % BpLevelTable.levelColors.size])
            )
        }
        binding.statusEva.text =
            statusEvaluations[newLevel % statusEvaluations.size]
        binding.healthAdvice.text =
            healthAdvices[newLevel % healthAdvices.size]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the new-user flag so later visits count as regular ones for placements and
        // results.
        NewUserFlags.newUserBp = false
    }

    fun exitWithAd(isSave: Boolean) {
        // Finishes without an ad when showBackMainAd is false or the last ad was under 20000 ms
        // ago; abs also treats a clock set backwards as recent.
        if (!showBackMainAd || abs(System.currentTimeMillis() - AdTimestamps.lastShown) < 20000) {
            HealthDataRegistry.notifyLoading(true)
            // RESULT_OK is set only for new users, here and in every other finishing branch.
            if (NewUserFlags.newUserBp) setResult(RESULT_OK)
            finish()
            return
        }
        // New users passing ReferrerCheck.isOrganic() also leave without an ad.
        if (NewUserFlags.newUserBp && ReferrerCheck.isOrganic()) {
            HealthDataRegistry.notifyLoading(true)
            if (NewUserFlags.newUserBp) setResult(RESULT_OK)
            finish()
            return
        }

        // Four placements: save or back, each split into a new-user and a regular name.
        val placement = if (isSave) {
            if (NewUserFlags.newUserBp) "int_newuser_bpsave" else "int_bpsave"
        } else {
            if (NewUserFlags.newUserBp) "newuser_backmain_int" else "int_backmain"
        }
        AdManager.logAdChance(placement)

        // With a valid cached ad it only shows the ad and does not finish here.
        if (InterstitialManager.isCacheValid()) {
            InterstitialManager.showInterstitial(this, placement)
        } else {
            // Without a cached ad it starts loading one for later and finishes at once.
            InterstitialManager.loadAds(this)
            if (placement == "int_bpsave") {
                HealthDataRegistry.notifyLoading(NewUserFlags.newUserBp)
            }
            if (NewUserFlags.newUserBp) setResult(RESULT_OK)
            finish()
        }
    }


    override fun onResult(request: Int, result: Any?) {
        when (request) {
            REQ_SPEXIT -> {
                exitWithAd(false)
            }

            REQ_BPR -> {
                // Any result that is not a Long is ignored.
                val id = result as? Long ?: return
                // -1 means there is no record to replace; nothing is saved.
                if (id == -1L) return
                // The database write runs on IO; saveRecord switches back to Main before exiting.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The reading is stored over the same-day record it replaces.
                    saveRecord(this@BprActivity, bpRecord.copy(id = id))
                }
            }
        }
    }
}

/**
 * Used both by onResult and by confirmReplace; insertOrReplace writes the row, every listener in
 * updateListeners is told, and exitWithAd(true) runs on Main because it touches the activity.
 */
private suspend fun saveRecord(activity: BprActivity, copy: BpRecord) {
    HealthDataRegistry.repository.bpDao.insertOrReplace(copy)
    HealthDataRegistry.updateListeners.forEach { it.onUpdate() }
    withContext(Dispatchers.Main) {
        activity.exitWithAd(true)
    }
}
