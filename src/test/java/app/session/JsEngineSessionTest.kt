package app.session

import com.google.android.gms.internal.ads.zzbnx
import com.google.android.gms.internal.ads.zzbow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsEngineSessionTest {
    @Test
    fun eachEngineHandedInGivesTheStoreAFreshSession() {
        var opened = 0
        val engine = object : zzbnx { override fun zzj() = "session ${++opened}" }
        val store = zzbow()
        val session = JsEngineSession(store)
        session.zza(engine)
        session.zza(engine)
        assertEquals("session 2", store.session)
    }
}
