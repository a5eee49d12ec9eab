/*
 * Decides whether a reminder notification may be shown, then builds and posts it. `dispatchNotify`
 * passes a chain of gates: the disabled flag, screen interactivity, minutes since install, minutes
 * since the last show under the same key prefix, and a per-day count. It then picks the next
 * `NotifyInfo` in rotation, builds the tap intent and custom views, and records the show state in
 * MMKV. `startTimeNotify` drives it from a repeating coroutine. `application`, `powerManager` and
 * `notificationManager` must be assigned first, or nothing is ever posted.
 */
package notify

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.notify.NotifyConfig
import com.r.h.hr.heartrate.notify.NotifyConfigDetail
import com.r.h.hr.heartrate.notify.NotifyInfo
import com.r.h.hr.heartrate.activity.g.GActivity
import com.r.h.hr.heartrate.activity.l.LgActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.activity.p.PmActivity
import com.r.h.hr.heartrate.activity.s.SActivity
import com.tencent.mmkv.MMKV

import app.locale.LocaleUtils
import app.heartrate.defaults.PageDefaults
import logging.AppLog
import referrer.ReferrerCheck

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object NotifyDispatcher {
    /**
     * Read again on every loop pass in `startTimeNotify`, so replacing it changes the next delay
     * and gate values without restarting the job.
     */
    var notifyConfig = NotifyConfig()
    val notifyScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * When null, `dispatchNotify` skips posting but still advances the rotation and show records.
     */
    var application: Application? = null
    var timeNotifyJob: Job? = null
    /**
     * Produces the day part of the stored count string, so the count resets when the formatted day
     * changes.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * When null, `isInteractive != true` holds and every dispatch returns early.
     */
    var powerManager: PowerManager? = null
    var notificationManager: NotificationManager? = null
    var notifyDisabled = false

    /**
     * Maps each recommendation string resource to the URL passed as `notify_extra` when that text
     * is chosen.
     */
    val recommendUrls = mapOf(
        R.string.hr_recommend_about_heart_disease to "https://www.cdc.gov/heart-disease/about/",
        R.string.hr_recommend_about_atrial_fibrillation to "https://www.cdc.gov/heart-disease/about/atrial-fibrillation.html",
        R.string.hr_recommend_arrhythmia to "https://www.nhlbi.nih.gov/health/arrhythmias",
        R.string.hr_recommend_heart_attack to "https://www.cdc.gov/heart-disease/about/heart-attack.html",
        R.string.hr_recommend_about_men_heart_disease to "https://www.cdc.gov/heart-disease/about/men-and-heart-disease.html",
        R.string.hr_recommend_about_women_heart_disease to "https://www.cdc.gov/heart-disease/about/women-and-heart-disease.html",
        R.string.bp_recommend_preventing_high_pressure to "https://www.cdc.gov/high-blood-pressure/prevention/",
        R.string.bp_recommend_managing_high_pressure to "https://www.cdc.gov/high-blood-pressure/living-with/",
        R.string.bp_recommend_measure_high_pressure to "https://www.cdc.gov/high-blood-pressure/measure/",
        R.string.bp_recommend_about_high_pressure to "https://www.cdc.gov/high-blood-pressure/about/",
        R.string.bp_recommend_high_pressure_risk to "https://www.cdc.gov/high-blood-pressure/risk-factors/",
        R.string.bp_recommend_dash_eating_plan to "https://www.nhlbi.nih.gov/education/dash-eating-plan",
        R.string.bp_recommend_kids_and_teens to "https://www.cdc.gov/high-blood-pressure/about/about-high-blood-pressure-in-kids-and-teens.html",
        R.string.bp_recommend_during_pregnancy to "https://www.cdc.gov/high-blood-pressure/about/high-blood-pressure-during-pregnancy.html",
        R.string.bg_recommend_surprising_things to "https://www.cdc.gov/diabetes/living-with/10-things-that-spike-blood-sugar.html",
        R.string.bg_recommend_monitoring to "https://www.cdc.gov/diabetes/diabetes-testing/monitoring-blood-sugar.html",
        R.string.bg_recommend_risk_factors to "https://www.cdc.gov/diabetes/risk-factors/",
        R.string.bg_recommend_hypoglycemia to "https://www.cdc.gov/diabetes/about/low-blood-sugar-hypoglycemia.html",
        R.string.bg_recommend_meal_planning to "https://www.cdc.gov/diabetes/healthy-eating/diabetes-meal-planning.html",
        R.string.bg_recommend_carb_counting to "https://www.cdc.gov/diabetes/healthy-eating/carb-counting-manage-blood-sugar.html",
    )

    /**
     * Uses the locale-wrapped context for both texts, so they follow the app's configured locale
     * rather than the system one; only HR gets `check_text` on the button.
     */
    fun buildNotifyViews(context: Context, info: NotifyInfo): RemoteViews {
        val wrapContext = LocaleUtils.wrapContext(context)
        val views = RemoteViews(context.packageName, R.layout.n_notify)
        views.setImageViewResource(R.id.icon, info.imgRes)
        // A fixed `descTextRes` wins; otherwise a random entry is drawn here, separately from the
        // title-text draw in `dispatchNotify`.
        val descTextRes = info.descTextRes ?: info.descList.random()
        views.setTextViewText(R.id.desc, wrapContext.getString(descTextRes))
        views.setTextViewText(
            R.id.btn, wrapContext.getString(
                when (info.action) {
                    NotifyAction.HR -> R.string.check_text
                    else -> R.string.record_text
                }
            )
        )

        return views
    }

    /**
     * Every gate failure logs the same message and returns before any MMKV write, so a skipped
     * call leaves rotation and counters untouched.
     */
    fun dispatchNotify(detail: NotifyConfigDetail) {
        val mmkv = MMKV.defaultMMKV()
        val now = System.currentTimeMillis()
        val notNotifyMsgTemp = "notify(${detail.prefix}) conditions are not satisfied!"

        if (notifyDisabled) {
            AppLog.log(notNotifyMsgTemp)
            return
        }
        if (powerManager?.isInteractive != true) {
            AppLog.log(notNotifyMsgTemp)
            return
        }

        val appInstallTime = mmkv.decodeLong("install_time")
        // Whole minutes, truncated: 150000 ms since install gives 2. A missing key decodes as 0,
        // which makes the gap huge and passes the gate.
        val pastM = abs(now - appInstallTime) / 1000 / 60
        AppLog.log("notify(${detail.prefix}) install past: $pastM, config install past: ${detail.first}")
        if (pastM < detail.first) {
            AppLog.log(notNotifyMsgTemp)
            return
        }

        val showTimeKey = "${detail.prefix}notify_show"
        val lastShowTime = mmkv.decodeLong(showTimeKey)
        // Keyed by prefix, so `time_`-prefixed calls keep their own last-show time; `detail.time`
        // is the minimum gap in minutes.
        val pastShowTimeM = abs(now - lastShowTime) / 1000 / 60
        AppLog.log("notify($showTimeKey) show interval: $pastShowTimeM, config interval: ${detail.time}")
        if (pastShowTimeM < detail.time) {
            AppLog.log(notNotifyMsgTemp)
            return
        }

        val limit = detail.limit
        val showCountKey = "${detail.prefix}notify_count"
        // Stored as `<day>#<count>`; an absent value splits into one empty element and is treated
        // as zero shows.
        val showCountStr = mmkv.decodeString(showCountKey) ?: ""
        val showCountInfo = showCountStr.split("#")
        val today = dateFormat.format(now)
        var showCountUnder = true
        if (showCountInfo.size != 2) {
            showCountUnder = true
            AppLog.log("notify($showCountKey) show count: 0, config count: $limit")
        } else {
            if (showCountInfo[0] == today) {
                try {
                    AppLog.log("notify($showCountKey) show count: ${showCountInfo[1].toLong()}, config count: $limit")
                    // With limit 3 and stored count 3 for today, this is false and the dispatch
                    // stops; an unparsable count is treated as under the limit.
                    showCountUnder = showCountInfo[1].toLong() < limit
                } catch (e: Throwable) {
                    showCountUnder = true
                }
            } else {
                AppLog.log("notify($showCountKey) show count: 0, config count: $limit")
                // a new day starts the count again
                mmkv.encode(showCountKey, "${today}#0")
                showCountUnder = true
            }
        }

        val referrerIsOrganic = ReferrerCheck.isOrganic()
        // Both the daily limit and an organic referrer stop the dispatch here.
        if (!showCountUnder || referrerIsOrganic) {
            AppLog.log(notNotifyMsgTemp)
            return
        }

        // rotate through the notification infos
        val notifyRecipients = mmkv.decodeInt("notify_index")
        // Four entries give indexes 0 to 3 in order BP, HR, BG, RECOMMEND; a missing
        // `notify_index` decodes as 0 and starts at BP.
        val info = notifyInfos[notifyRecipients % notifyInfos.size]
        // This mutates the shared list entry, so the chosen text and its URL stay set on that
        // entry until the next RECOMMEND dispatch overwrites them.
        if (info.action == NotifyAction.RECOMMEND) {
            info.descTextRes = info.descList.random()
            info.extra = recommendUrls[info.descTextRes]
        }

        val applicationContext = application?.applicationContext
        val notificationManager = notificationManager
        // The enabled check is only consulted from API 24, where `areNotificationsEnabled` exists;
        // older devices always pass.
        if (applicationContext != null && notificationManager != null
            && (
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        ||
                        notificationManager.areNotificationsEnabled()
                )
        ) {
            // Channels exist from API 26; recreating the same id each call keeps the user's
            // settings for that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel("hr_notify", applicationContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = "hr notification"
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(channel)
            }

            val builder = NotificationCompat.Builder(applicationContext, "hr_notify")
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setContentTitle(applicationContext.getString(R.string.app_name))
                .setContentText(applicationContext.getString(info.descTextRes ?: info.descList.random()))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setGroup("hr_group")
                .setGroupSummary(false)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            // Branches are tried in order, and each flag defaults to true when absent, so a fresh
            // install lands on the first page whose `PageDefaults` switch is on.
            val intent = if (mmkv.decodeBool("empty_data", true) && PageDefaults.defaultPage.showStartPage) {
                Intent(applicationContext, SActivity::class.java)
            } else if (mmkv.decodeString("config_locale").isNullOrBlank() && PageDefaults.defaultPage.showLanguagePage
            ) {
                Intent(applicationContext, LgActivity::class.java)
            } else if (mmkv.decodeBool("page_guide", true) && PageDefaults.defaultPage.showConcisePage) {
                Intent(applicationContext, GActivity::class.java)
            } else if (mmkv.decodeBool("permission_declare", true) && PageDefaults.defaultPage.showCameraPage) {
                Intent(applicationContext, PmActivity::class.java)
            } else {
                Intent(applicationContext, MActivity::class.java)
            }
            // Clearing the task means tapping starts the chosen activity in a fresh task instead
            // of on top of existing screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val bundle = Bundle()
            // Enum values are `Serializable`, so the receiving activity reads the action back with
            // `getSerializableExtra`.
            bundle.putSerializable("notify_action", info.action)
            if (info.extra != null) {
                intent.putExtra("notify_extra", info.extra)
            }
            intent.putExtras(bundle)
            intent.putExtra("notify_start", true)

            builder.setContentIntent(
                PendingIntent.getActivity(
                    applicationContext, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )

            builder.setAutoCancel(true)

            val buildNotifyViews = buildNotifyViews(applicationContext, info)
            // Below API 31 the views replace the collapsed content; from 31 they are only set as
            // the expanded view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                builder.setContent(buildNotifyViews)
            } else {
                builder.setCustomBigContentView(buildNotifyViews)
            }

            // A fixed id means each new post replaces the previous one instead of stacking.
            NotificationManagerCompat.from(applicationContext)
                .notify(11311, builder.build())
        }

        // Advances the rotation even when the notification was not posted: index 3 wraps to 0.
        mmkv.encode("notify_index", (notifyRecipients + 1) % notifyInfos.size)
        mmkv.encode(showTimeKey, now)
        val newShowCountStr = dateFormat.format(now)
        // Reads the value again because the new-day branch above may have just reset it to
        // `<day>#0`.
        val newShowCountInfo = (mmkv.decodeString(showCountKey) ?: "").split("#")
        if (newShowCountInfo.size == 2 && newShowCountInfo[0] == newShowCountStr) {
            // `<day>#2` becomes `<day>#3`; if the count does not parse, the exception is swallowed
            // and the stored value stays as it was.
            try {
                mmkv.encode(showCountKey, "${newShowCountStr}#${newShowCountInfo[1].toLong() + 1}")
            } catch (e: Throwable) {
            }
        } else {
            mmkv.encode(showCountKey, "${newShowCountStr}#1")
        }
    }

    /**
     * List order defines the rotation sequence used by `notify_index`; only the RECOMMEND entry
     * has URLs in `recommendUrls`.
     */
    val notifyInfos = listOf(
        NotifyInfo(listOf(R.string.bp_notify_desc_1, R.string.bp_notify_desc_2, R.string.bp_notify_desc_3, R.string.bp_notify_desc_4), R.mipmap.inbpi, NotifyAction.BP),
        NotifyInfo(listOf(R.string.hr_notify_desc_1, R.string.hr_notify_desc_2, R.string.hr_notify_desc_3, R.string.hr_notify_desc_4), R.mipmap.inhri, NotifyAction.HR),
        NotifyInfo(listOf(R.string.bg_notify_desc_1, R.string.bg_notify_desc_2, R.string.bg_notify_desc_3, R.string.bg_notify_desc_4), R.mipmap.inbgi, NotifyAction.BG),
        NotifyInfo(listOf(
            R.string.hr_recommend_about_heart_disease,
            R.string.hr_recommend_about_atrial_fibrillation,
            R.string.hr_recommend_arrhythmia,
            R.string.hr_recommend_heart_attack,
            R.string.hr_recommend_about_men_heart_disease,
            R.string.hr_recommend_about_women_heart_disease,
            R.string.bp_recommend_preventing_high_pressure,
            R.string.bp_recommend_managing_high_pressure,
            R.string.bp_recommend_measure_high_pressure,
            R.string.bp_recommend_about_high_pressure,
            R.string.bp_recommend_high_pressure_risk,
            R.string.bp_recommend_dash_eating_plan,
            R.string.bp_recommend_kids_and_teens,
            R.string.bp_recommend_during_pregnancy,
            R.string.bg_recommend_surprising_things,
            R.string.bg_recommend_monitoring,
            R.string.bg_recommend_risk_factors,
            R.string.bg_recommend_hypoglycemia,
            R.string.bg_recommend_meal_planning,
            R.string.bg_recommend_carb_counting,
        ), R.mipmap.inrei, NotifyAction.RECOMMEND)
    )

    /**
     * Cancelling first means repeated calls keep a single loop, and a zero `hr_pop` stops any
     * running loop without starting a new one.
     */
    fun startTimeNotify() {
        timeNotifyJob?.cancel()
        if (notifyConfig.hr_pop == 0) {
            return
        }

        timeNotifyJob = notifyScope.launch {
            // first check after 1.5s
            delay(1500)
            if (!isActive) {
                return@launch
            }
            // The `time_` prefix gives this loop its own MMKV keys such as `time_notify_show` and
            // `time_notify_count`.
            dispatchNotify(notifyConfig.hr_pop_time.copy(prefix = "time_"))

            while (true) {
                // interval kept between 1 and 2 minutes
                delay(max(min(2 * 1000 * 60L, notifyConfig.hr_pop_time.time * 1000 * 60), 1 * 1000 * 60L))
                // `delay` itself throws on cancellation, so this check mainly stops a dispatch
                // right after a resume.
                if (isActive) {
                    dispatchNotify(notifyConfig.hr_pop_time.copy(prefix = "time_"))
                } else {
                    break
                }
            }
        }
    }
}
