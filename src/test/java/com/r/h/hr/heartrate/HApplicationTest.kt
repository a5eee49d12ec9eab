/*
 * Tests HApplication under Robolectric. A second onCreate must keep a stored locale and the
 * install_time written at the first start. inBackground must turn true once the only started
 * screen is paused and stopped. The lifecycle check needs the process lifecycle provider set up by
 * hand first.
 */
package com.r.h.hr.heartrate

import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import base.BaseActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HApplicationTest {
    /**
     * The application that Robolectric created for this test, cast so that inBackground can be
     * read.
     */
    private val app = RuntimeEnvironment.getApplication() as HApplication

    @Test
    fun startKeepsStoredValuesAndTheInstallTime() {
        val mmkv = MMKV.defaultMMKV()
        val installTime = mmkv.decodeLong("install_time")
        // The install time is written during the application's first start, which runs before the
        // test body.
        assertTrue(installTime > 0)
        mmkv.encode("config_locale", "fr")

        // Called a second time by the test, as if the process were starting again.
        app.onCreate()

        assertEquals("fr", MMKV.defaultMMKV().decodeString("config_locale"))
        assertEquals(installTime, MMKV.defaultMMKV().decodeLong("install_time"))
    }

    @Test
    fun knowsWhenNoScreenIsStarted() {
        // Android creates the manifest's providers at start-up; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // The screen is created, started and resumed, so the process counts as being in the
        // foreground.
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup()
        assertFalse(app.inBackground)

        screen.pause().stop()
        // ProcessLifecycleOwner reports the stop only after a short delay, so the main looper is
        // moved a second ahead.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(app.inBackground)
    }
}
