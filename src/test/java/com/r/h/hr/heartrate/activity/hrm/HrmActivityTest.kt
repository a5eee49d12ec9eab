package com.r.h.hr.heartrate.activity.hrm

import androidx.camera.core.FrameSource
import androidx.camera.core.ImageProxy
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.assertOnScreen
import testing.colourAt
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HrmActivityTest {
    // A fingertip on the lit lens: deep red, a little darker on each pulse. The chroma comes as NV21 pairs, as most
    // cameras deliver it, or as separate U and V planes.
    private fun frame(luma: Int, planar: Boolean = false): ImageProxy {
        val y = ByteArray(16 * 16) { luma.toByte() }
        if (planar) return FrameSource.yuv420(16, 16, ByteBuffer.wrap(y), 16,
            ByteBuffer.wrap(ByteArray(8 * 8) { 90.toByte() }), ByteBuffer.wrap(ByteArray(8 * 8) { 240.toByte() }), 8, 1)
        val vu = ByteArray(8 * 16) { if (it % 2 == 0) 240.toByte() else 90.toByte() }
        return FrameSource.yuv420(16, 16, ByteBuffer.wrap(y), 16,
            ByteBuffer.wrap(vu, 1, 127).slice(), ByteBuffer.wrap(vu, 0, 127).slice(), 16, 2)
    }

    // A pulse of 72 a minute, on the app's own clock: each beat darkens the frames for 100 ms. Gives the bpm shown.
    private fun measure(screen: HrmActivity, planar: Boolean = false): Int {
        val start = System.currentTimeMillis()
        while (screen.viewModel.bpm.value.let { it == null || it == 0 } && System.currentTimeMillis() - start < 12_000) {
            assertTrue(FrameSource.deliver(frame(if ((System.currentTimeMillis() - start) % 833 < 100) 70 else 82, planar)))
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS)
            Thread.sleep(30)
        }
        return screen.binding.title.text.toString().toIntOrNull() ?: 0
    }

    @Test
    fun withoutAFingerTheHintAndTipsShowThenRedFramesFromTheCameraGiveARateAndProgress() {
        val screen = Robolectric.buildActivity(HrmActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // help opens the tips, valueText the duration, hintText asks for a finger.
        with(screen.binding) { assertOnScreen(iconLeft, valueText, labelBottom, hintText) }
        assertTrue(measure(screen) in 55..90)
        assertTrue(screen.viewModel.progressData.value!! in 10f..99f)
        // The progress ring shows while measuring.
        assertEquals(View.VISIBLE, screen.binding.progressBar.visibility)
    }

    @Test
    fun framesWithSeparateChromaPlanesGiveARateToo() {
        val screen = Robolectric.buildActivity(HrmActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue(measure(screen, planar = true) in 55..90)
    }

    @Test
    fun aNewMeasurementDrawsItsTraceFromTheLeftAgainAfterTheLastOneWrapped() {
        val screen = Robolectric.buildActivity(HrmActivity::class.java).setup().get()
        val trace = screen.binding.heartBeatView
        trace.visibility = View.VISIBLE
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        // Drawn once past the right edge, as a measurement does, then from 0 as the next one starts.
        trace.progress = trace.width + trace.width / 2
        colourAt(trace, 0, 0)
        trace.progress = 20
        assertNotEquals(0, colourAt(trace, 5, trace.height / 2))
    }
}
