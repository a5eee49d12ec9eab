package app.session

import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.internal.ads.zzbnx
import com.google.android.gms.internal.ads.zzbow
import com.google.android.gms.internal.ads.zzcca
import java.util.concurrent.ConcurrentHashMap

class JsEngineSession : zzcca<Any> {

    val sessionStore: Any

    constructor() {
        this.sessionStore = ConcurrentHashMap<Any, Any>()
    }

    constructor(store: zzbow) {
        this.sessionStore = store
    }

    /**
     * session must be a zzbnx and sessionStore a zzbow, otherwise the casts throw
     * ClassCastException.
     */
    override fun zza(session: Any) {
        val jsEngine = session as zzbnx
        zze.zza("Getting a new session for JS Engine.")
        // 通过 JS Engine 获取新的会话对象
        val data = jsEngine.zzj()
        (sessionStore as zzbow).zzi(data)
    }
}
