/*
 * Opens WActivity with a link extra and checks two things. Its WebView must have loaded exactly
 * that link, and clicking the close icon must finish the page.
 */
package com.r.h.hr.heartrate.activity.w

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WActivityTest {
    @Test
    fun pageShowsTheLinkItIsGivenAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WActivity::class.java)
            .putExtra("link", "https://policies.example/privacy")
        val page = Robolectric.buildActivity(WActivity::class.java, intent).setup().get()

        // lastLoadedUrl is the URL recorded by Robolectric's WebView shadow for the last load
        // call.
        assertEquals("https://policies.example/privacy", shadowOf(page.binding.webView).lastLoadedUrl)

        page.binding.closeIcon.performClick()
        assertTrue(page.isFinishing)
    }
}
