/*
 * Checks under Robolectric that, when the WebView has no support-library glue, the provider holder
 * falls back to the incompatible-APK factory, and that this factory reports no WebView features.
 */
package app.webview.compat

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewProviderLoaderTest {
    @Test
    fun fallsBackWhenTheWebViewHasNoSupportLibraryGlue() {
        val factory = WebViewProviderLoader.ProviderHolder.factory

        assertTrue(factory is IncompatibleApkWebViewProviderFactory)
        assertEquals(0, factory.webViewFeatures.size)
    }
}
