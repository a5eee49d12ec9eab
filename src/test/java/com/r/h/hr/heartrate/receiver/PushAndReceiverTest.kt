/*
 * Checks the manifest wiring for push messages and for HRReceiver. It then sends a push broadcast
 * and waits until a MESSAGING_EVENT service start reaches FCMService.
 */
package com.r.h.hr.heartrate.receiver

import android.content.ComponentName
import android.content.Intent
import com.r.h.hr.heartrate.service.FCMService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushAndReceiverTest {
    @Test
    fun aPushReachesTheRegisteredPushServiceAndTheReceiverIsRegistered() {
        val app = RuntimeEnvironment.getApplication()
        // Exactly one service in the package may handle MESSAGING_EVENT. A second handler would
        // make the list comparison fail.
        val push = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        )
        assertEquals(listOf(FCMService::class.java.name), push.map { it.serviceInfo.name })
        // getReceiverInfo throws NameNotFoundException when the component is not declared, so this
        // lookup alone checks that HRReceiver is in the manifest.
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, HRReceiver::class.java), 0)
        assertEquals(HRReceiver::class.java.name, receiver.name)

        // A push as Google Play services, which holds the send permission, broadcasts it reaches FCMService through
        // firebase-messaging's receiver.
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND")
        app.sendBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("google.message_id", "m1").putExtra("from", "1")
        )
        // allStartedServices returns the recorded starts without removing them, so the lambda can
        // be called again on every poll and for the final check.
        val pushed = { shadowOf(app).allStartedServices.firstOrNull { it.action == "com.google.firebase.MESSAGING_EVENT" } }
        // Up to 50 rounds of idling the looper and sleeping 100 ms give the broadcast's background
        // work about five seconds to start the service.
        repeat(50) { if (pushed() == null) { ShadowLooper.idleMainLooper(); Thread.sleep(100) } }
        assertEquals(FCMService::class.java.name, pushed()!!.component!!.className)
    }
}
