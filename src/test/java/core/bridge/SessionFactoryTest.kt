/*
 * Checks SessionFactory.create against Robolectric's camera manager. With camera "0" not
 * registered, create fails with a SessionException whose cause is an AuthException. Once "0" is
 * added, the returned entries map that id to its characteristics.
 */
package core.bridge

import android.content.Context
import android.hardware.camera2.CameraManager
import errors.AuthException
import errors.SessionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class SessionFactoryTest {
    @Test
    fun aSessionReadsEachCameraAndAnUnknownOneBecomesASessionException() {
        val context = RuntimeEnvironment.getApplication()
        val cameras = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // runCatching turns the throw into a value, so both the exception type and its cause can
        // be checked.
        val failure = runCatching { SessionFactory().create(context, cameras, setOf("0")) }.exceptionOrNull()
        assertTrue(failure is SessionException && failure.cause is AuthException)

        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(cameras).addCamera("0", characteristics)
        // The map is compared by equality, so the entry must hold the same characteristics that
        // were registered for "0".
        assertEquals(mapOf("0" to characteristics), SessionFactory().create(context, cameras, setOf("0")).entries)
    }
}
