/*
 * Builds MActivity with the saved locale and guide flag preset and takes the service it started.
 * That service must resolve to HRService, declared as a data-sync foreground service. The service
 * is then created and started so its foreground notification can be read, and that notification
 * must be the one posted under id 11211. The expanded view's hr, bp and bg buttons are inflated
 * and clicked in turn. Each must start MActivity carrying its own NotifyAction.
 */
package com.r.h.hr.heartrate.service

import android.app.NotificationManager
import android.content.pm.ServiceInfo
import android.view.View
import android.widget.FrameLayout
import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.m.MActivity
import com.tencent.mmkv.MMKV
import notify.NotifyAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HRServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theHomeScreenStartsItAndItsNotificationButtonsOpenTheAppAtTheirAction() {
        // Both keys are written before MActivity is built so that its setup reads these values.
        MMKV.defaultMMKV().encode("config_locale", "en")
        MMKV.defaultMMKV().encode("page_guide", false)
        // The home screen starts the service; it resolves from the manifest as a data-sync foreground service.
        Robolectric.buildActivity(MActivity::class.java).setup()
        val started = shadowOf(app).nextStartedService
        val declared = app.packageManager.resolveService(started, 0)!!.serviceInfo
        assertEquals(HRService::class.java.name, declared.name)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, declared.foregroundServiceType)
        // startCommand(0, 1) passes no flags and start id 1.
        val service = Robolectric.buildService(HRService::class.java, started).create().startCommand(0, 1).get()
        val posted = shadowOf(service).lastForegroundNotification
        // assertSame requires the object shown by startForeground to be the very one held by the
        // manager under 11211, not merely an equal one.
        assertSame(posted, shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(11211))

        // Applying bigContentView inflates its RemoteViews into real views, so clicking a button
        // fires its pending intent, which the shadow application records.
        val buttons = posted.bigContentView.apply(app, FrameLayout(app))
        for ((id, action) in listOf(R.id.hr to NotifyAction.HR, R.id.bp to NotifyAction.BP, R.id.bg to NotifyAction.BG)) {
            buttons.findViewById<View>(id).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(MActivity::class.java.name, opened.component!!.className)
            assertEquals(action, opened.getSerializableExtra("notify_action"))
        }
    }
}
