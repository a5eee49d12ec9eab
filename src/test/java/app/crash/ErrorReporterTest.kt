/*
 * Checks that ErrorReporter.report disables only the object it is given, and only while reporting
 * is enabled.
 */
package app.crash

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {
    /**
     * enabled is global state on the reporter object, so it is switched back off after each test
     * to keep other tests from inheriting it.
     */
    @After
    fun reset() {
        ErrorReporter.enabled = false
    }

    @Test
    fun aReportMarksTheObjectOnlyWhileEnabled() {
        val ignored = Any()
        ErrorReporter.report(ignored, IllegalStateException("off"))
        assertFalse(ErrorReporter.isDisabled(ignored))

        ErrorReporter.enabled = true
        val failing = Any()
        ErrorReporter.report(failing, IllegalStateException("on"))
        assertTrue(ErrorReporter.isDisabled(failing))
        // An object that was never reported stays enabled.
        assertFalse(ErrorReporter.isDisabled(Any()))
    }
}
