/*
 * Runs an ongoing foreground notification with three shortcut buttons labelled for heart rate,
 * blood pressure and blood glucose. onCreate creates the "hr_service" channel on Android O and
 * later and builds the notification from two custom layouts through buildRemoteViews. It stores
 * the result in the notification field and calls startForeground with id 11211. Each later
 * onStartCommand reposts that stored notification under the same id. buildRemoteViews picks one
 * target activity from MMKV flags and PageDefaults, then attaches three PendingIntents from
 * createActionIntent that differ only in request code and NotifyAction.
 */
package com.r.h.hr.heartrate.service

import logging.AppLog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.heartrate.defaults.PageDefaults
import app.locale.LocaleUtils

import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.g.GActivity
import com.r.h.hr.heartrate.activity.l.LgActivity
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.activity.p.PmActivity
import com.r.h.hr.heartrate.activity.s.SActivity
import com.tencent.mmkv.MMKV

import notify.NotifyAction


class HRService : Service() {

    /**
     * Set only by onCreate after a successful build; stays null when notifications are blocked or
     * building fails, and then onStartCommand posts nothing.
     */
    var notification: Notification? = null

    companion object {
        /**
         * Builds an activity PendingIntent that carries the NotifyAction, the request code and a
         * notify_start flag. Extras do not make PendingIntents distinct, so the separate request
         * codes 1, 2 and 3 keep the three buttons from overwriting one another.
         */
        @JvmStatic
        fun createActionIntent(
            context: Context, cla: Class<*>,
            code: Int, notifyAction: NotifyAction,
        ): PendingIntent {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent;
            // FLAG_IMMUTABLE is added only on M and later, where the constant exists.
            return PendingIntent.getActivity(
                context, code, Intent(context, cla).apply {
                    // Launches into a fresh task and clears any existing one, because the launch
                    // comes from outside an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtras(Bundle().apply {
                        putSerializable("notify_action", notifyAction)
                    })
                    putExtra("request_code", code)
                    putExtra("notify_start", true)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_IMMUTABLE else 0
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Uses the same id, 11211, that startForeground used, so this updates the existing
        // notification rather than adding a second one.
        notification?.let {
            NotificationManagerCompat.from(this).notify(
                11211, it
            )
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        try {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // On N and later, returns early when the user has blocked notifications, so there is
            // no channel, no stored notification and no startForeground call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (nm.areNotificationsEnabled().not()) {
                    return
                }
            }
            // Channels exist only from O; this id must match the one passed to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "hr_service",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.description = "hr service notification"
                notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                nm.createNotificationChannel(notificationChannel)
            }
            NotificationCompat.Builder(this, "hr_service").apply {
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                setContentTitle(
                    getString(R.string.app_name)
                )
                setSmallIcon(R.mipmap.ic_launcher)
                setCustomContentView(buildRemoteViews(R.layout.s_normal_notify))
                setCustomBigContentView(buildRemoteViews(R.layout.s_big_notify))
                setOngoing(true)
                setGroup("hr_service_notify")
                setGroupSummary(false)
                setOnlyAlertOnce(true)
                priority = NotificationCompat.PRIORITY_DEFAULT
                // The notification is stored before startForeground so that onStartCommand can
                // repost it.
                val built = build()
                this@HRService.notification = built
                startForeground(11211, built)
            }
        } catch (e: Throwable) {
            // Any failure, including one from startForeground, is logged and swallowed so creation
            // does not crash.
            AppLog.error("hr service create failed", e)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * onCreate calls this once per layout, and each call reads the MMKV flags again.
     */
    fun buildRemoteViews(layout: Int): RemoteViews {
        val remoteViews = RemoteViews(packageName, layout)
        val wrapContext = LocaleUtils.wrapContext(baseContext)
        remoteViews.setTextViewText(R.id.hr_tv, wrapContext.getString(R.string.hr_text))
        remoteViews.setTextViewText(R.id.bp_tv, wrapContext.getString(R.string.bp_text))
        remoteViews.setTextViewText(R.id.bg_tv, wrapContext.getString(R.string.blood_glucose_text))
        val cls: Class<out Activity>
        // Checks pages in a fixed order: SActivity, LgActivity, GActivity, PmActivity, else
        // MActivity. Missing boolean keys default to true, so on a fresh install with every
        // PageDefaults flag on, the buttons open SActivity.
        if (MMKV.defaultMMKV().decodeBool("empty_data", true)
            && PageDefaults.defaultPage.showStartPage
        ) {
            cls = SActivity::class.java
        } else {
            val localeLanguageCode = MMKV.defaultMMKV().decodeString("config_locale")
            // A stored locale that is missing or only whitespace counts as unset.
            if ((localeLanguageCode == null || localeLanguageCode.isBlank()) && PageDefaults.defaultPage.showLanguagePage) {
                cls = LgActivity::class.java
            } else if (MMKV.defaultMMKV().decodeBool("page_guide", true)
                && PageDefaults.defaultPage.showConcisePage
            ) {
                cls = GActivity::class.java
            } else if (MMKV.defaultMMKV().decodeBool("permission_declare", true)
                && PageDefaults.defaultPage.showCameraPage
            ) {
                cls = PmActivity::class.java
            } else {
                cls = MActivity::class.java
            }
        }
        // All three buttons open the same activity and are told apart only by request code (1, 2,
        // 3) and NotifyAction (HR, BP, BG).
        remoteViews.setOnClickPendingIntent(
            R.id.hr,
            createActionIntent(applicationContext, cls, 1, NotifyAction.HR)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.bp,
            createActionIntent(applicationContext, cls, 2, NotifyAction.BP)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.bg,
            createActionIntent(applicationContext, cls, 3, NotifyAction.BG)
        )
        return remoteViews
    }

}
