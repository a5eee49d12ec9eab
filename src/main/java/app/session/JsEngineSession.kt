package app.session

import java.util.concurrent.ConcurrentHashMap

class JsEngineSession : ReadyCallback<Any> {

    val sessionStore: Any

    constructor() {
        this.sessionStore = ConcurrentHashMap<Any, Any>()
    }

    constructor(store: SessionHolder) {
        this.sessionStore = store
    }

    /**
     * session must be a JsEngine and sessionStore a SessionHolder, otherwise the casts throw
     * ClassCastException.
     */
    override fun onReady(session: Any) {
        val jsEngine = session as JsEngine
        AdsLog.verbose("Getting a new session for JS Engine.")
        // 通过 JS Engine 获取新的会话对象
        val data = jsEngine.newSession()
        (sessionStore as SessionHolder).setSession(data)
    }
}
