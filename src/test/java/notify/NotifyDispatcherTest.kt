/*
 * Loads a notification config from Remote Config defaults and then calls
 * NotifyDispatcher.dispatchNotify by hand, changing one condition at a time. The conditions
 * exercised are the app being in the foreground, the interval since the last show, the day's
 * count, the time since install, and whether the install is organic. dispatch clears the manager
 * first, so each call reports only what that call posted.
 */
package notify

import android.app.NotificationManager
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import base.BaseActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.r.h.hr.heartrate.activity.m.MActivity
import com.r.h.hr.heartrate.protect.Protect
import com.tencent.mmkv.MMKV
import dispatcher.config.loadNotifyConfig
import fb.FbDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import referrer.ReferrerCheck
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotifyDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)
    private val posted = shadowOf(manager)
    private val mmkv = MMKV.defaultMMKV()

    private fun dispatch(): Int {
        manager.cancelAll()
        // The hr_pop_time config is passed with the prefix time_, which is why the MMKV keys reset
        // below are time_notify_show and time_notify_count.
        NotifyDispatcher.dispatchNotify(NotifyDispatcher.notifyConfig.hr_pop_time.copy(prefix = "time_"))
        return posted.size()
    }

    @Test
    fun aReminderPostsOnlyWhileEveryGatePasses() {
        // Setting up this provider starts process lifecycle tracking, so stopping the activity
        // below moves the app to the background.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Firebase.remoteConfig.setDefaultsAsync(mapOf("hr_pop" to """{"hr_pop":1,"hr_pop_time":{"first":30,"time":10,"limit":2}}"""))
        runBlocking { FbDispatcher.loadNotifyConfig() }
        // The timed loop would dispatch on its own after 1.5 s; the test dispatches by hand.
        NotifyDispatcher.timeNotifyJob!!.cancel()
        // An install an hour old, a non-organic referrer, the guide flag off and a saved locale
        // open every condition except the foreground one for the first dispatch.
        mmkv.encode("install_time", System.currentTimeMillis() - 60 * 60_000L)
        ReferrerCheck.protect = Protect()
        mmkv.encode("referrer_record", "gclid=Cj0KCQ")
        mmkv.encode("page_guide", false)
        mmkv.encode("config_locale", "en")

        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup()
        // While the activity is resumed, nothing is posted.
        assertEquals(0, dispatch())
        screen.pause().stop()
        // The process lifecycle reports the background only after a short delay, so one second is
        // idled before dispatching again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, dispatch())
        // savedIntent is the intent held inside the notification's tap PendingIntent.
        val tap = shadowOf(posted.getNotification(11311).contentIntent).savedIntent
        assertEquals(MActivity::class.java.name, tap.component!!.className)
        assertEquals(NotifyAction.BP, tap.getSerializableExtra("notify_action"))

        // Inside the 10-minute interval.
        assertEquals(0, dispatch())
        // Zeroing the last-show time reopens the interval without touching the day's count.
        mmkv.encode("time_notify_show", 0L)
        assertEquals(1, dispatch())
        // Two shown today, the daily limit.
        mmkv.encode("time_notify_show", 0L)
        assertEquals(0, dispatch())
        // Clearing the stored count lifts the daily limit, so the zero that follows is caused by
        // an install time of now.
        mmkv.encode("time_notify_count", "")
        mmkv.encode("install_time", System.currentTimeMillis())
        assertEquals(0, dispatch())
        // An install time of 1 ms passes the install check, which leaves the organic referrer as
        // the only reason for the final zero.
        mmkv.encode("install_time", 1L)
        mmkv.encode("referrer_record", "utm_medium=organic")
        assertEquals(0, dispatch())
    }
}
