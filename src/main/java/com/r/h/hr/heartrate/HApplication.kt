/*
 * Sets up the process: MMKV, the Room health database, the ad SDK, the event tracker's URLs and
 * services, and the notification dispatcher. It then launches tracking work on IO and
 * initCoroutine on Main. A process-wide lifecycle observer sets inBackground in onStop, and the
 * next onStart after such a stop opens LActivity as a hot start.
 */
package com.r.h.hr.heartrate

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.PowerManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import android.telephony.TelephonyManager
import androidx.room.Room
import app.health.CreateBgTableMigration
import app.health.CreateBpTableMigration
import app.health.HealthDataRegistry
import app.tba.CloakCoroutine
import app.tba.EventTracker
import app.tba.ReferrerCheckCoroutine.referrerCheck
import app.tba.SessionCoroutine
import app.tba.loadAdId
import app.tba.loadUserAgent
import app.startup.initCoroutine
import com.r.h.hr.heartrate.activity.l.LActivity
import com.r.h.hr.heartrate.notify.ForegroundNotifyObserver
import notify.NotifyDispatcher
import com.applovin.sdk.AppLovinSdk
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.room.RecordDB
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID
import repository.HealthRepository

class HApplication : Application() {
    /**
     * SupervisorJob keeps one failing child, such as the IO startup block, from cancelling the
     * others; children run on Main unless they pick another dispatcher.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** True while no screen of the app is started. */
    var inBackground = false

    /** Set when an ad closes while the app is in the background; a screen opened from a notification clears it. */
    var idle = false

    fun markIdle() {
        idle = false
    }

    override fun onCreate() {
        super.onCreate()
        // MMKV must be initialized before defaultMMKV or any other MMKV call.
        MMKV.initialize(this)
        val mmkv = MMKV.defaultMMKV()
        // decodeLong gives 0 for a missing key, so the install time is written only on the first
        // launch and kept after that.
        if (mmkv.decodeLong("install_time") == 0L) mmkv.encode("install_time", System.currentTimeMillis())
        // The repository is set before any work below that may read HealthDataRegistry; the
        // migrations let Room open databases built with older schemas.
        HealthDataRegistry._repository = HealthRepository(
            Room.databaseBuilder(this, RecordDB::class.java, "heart_rate.db")
                .addMigrations(CreateBpTableMigration(), CreateBgTableMigration())
                .build()
        )
        AppLovinSdk.getInstance(this).initializeSdk()
        // TbaPostCoroutine and the other tracking calls read serverUrl and cloakUrl, so both are
        // filled before the IO block launches.
        EventTracker.serverUrl = getString(R.string.tba_url)
        EventTracker.cloakUrl = getString(R.string.cloak_url)
        EventTracker.telephonyManager = getSystemService(TelephonyManager::class.java)
        EventTracker.countryCode = Locale.getDefault().country
        EventTracker.sessionId = UUID.randomUUID().toString()
        // In this block the ad id and the user agent load one after the other; referrerCheck then
        // runs as a concurrent child, while cloak and then session follow in order.
        applicationScope.launch(Dispatchers.IO) {
            loadAdId(this@HApplication)
            loadUserAgent(this@HApplication)
            launch { referrerCheck(this@HApplication) }
            CloakCoroutine.cloak()
            SessionCoroutine.session()
        }
        NotifyDispatcher.application = this
        NotifyDispatcher.powerManager = getSystemService(PowerManager::class.java)
        NotifyDispatcher.notificationManager = getSystemService(NotificationManager::class.java)
        applicationScope.launch { initCoroutine() }
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundNotifyObserver())
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Back from the background: the loading screen shows the launch ad, then closes.
                if (inBackground) {
                    // An Application context can start an activity only with
                    // FLAG_ACTIVITY_NEW_TASK.
                    startActivity(
                        Intent(this@HApplication, LActivity::class.java)
                            .putExtra("hot_start", true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                // Resetting after the check means only the first start after a stop opens
                // LActivity; at a cold launch the flag is false and nothing opens.
                inBackground = false
            }

            override fun onStop(owner: LifecycleOwner) {
                inBackground = true
            }
        })
    }
}
