/*
 * Checks that the app starts from its manifest with the expected package name and app name. It
 * also checks that the prompt layout inflates under AppTheme, and that the binding's promptText
 * field is the view with id prompt.
 */
package com.heart.rat.detection.record

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.heartrate.databinding.PromptBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun appStartsFromManifestAndInflatesItsLayouts() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.heart.rat.detection.record", app.packageName)
        assertEquals("Heart Rate", app.getString(R.string.app_name))

        val binding = PromptBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))
        assertSame(binding.promptText, binding.root.findViewById(R.id.prompt))
    }
}
