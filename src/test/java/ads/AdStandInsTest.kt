package ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdStandInsTest {
    @Test
    fun admobInterstitialLoadsThenShowsAndIsDismissed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        var loaded: InterstitialAd? = null
        InterstitialAd.load(activity, "unit", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loaded = ad
            }
        })
        ShadowLooper.idleMainLooper()
        val ad = loaded!!
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events.add("shown") }
            override fun onAdDismissedFullScreenContent() { events.add("dismissed") }
        }
        ad.onPaidEventListener = OnPaidEventListener { events.add("paid ${it.valueMicros}") }
        ad.show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("shown", "paid 0", "dismissed"), events)
    }

    @Test
    fun maxInterstitialLoadsThenShowsAndIsHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val ad = MaxInterstitialAd("unit", activity)
        ad.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) { events.add("loaded ${ad.adUnitId}") }
            override fun onAdDisplayed(ad: MaxAd) { events.add("displayed") }
            override fun onAdHidden(ad: MaxAd) { events.add("hidden") }
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) { events.add("failed") }
        })
        ad.loadAd()
        ShadowLooper.idleMainLooper()
        ad.showAd()
        ShadowLooper.idleMainLooper()
        ad.showAd()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded unit", "displayed", "hidden", "failed"), events)
    }

    @Test
    fun advertisingIdFailsWithoutPlayServices() {
        var error: Throwable? = null
        // The real play-services-ads-identifier runs here: with no Play services it fails at once, off the main thread.
        val thread = Thread {
            error = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()) }
                .exceptionOrNull()
        }
        thread.start()
        thread.join(20000)
        assertNotNull(error)
    }
}
