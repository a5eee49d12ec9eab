/*
 * Parses the heart_config_user remote string as JSON into a Protect with Gson and assigns it to
 * ReferrerCheck.protect.
 */
package dispatcher.config

import android.util.Log

import com.r.h.hr.heartrate.protect.Protect

import fb.FbDispatcher
import com.google.gson.Gson
import referrer.ReferrerCheck

/**
 * 加载 heart_config_user: Protect 配置.
 *
 * RC key: `heart_config_user`.
 * 缓存到 [ReferrerCheck.protect].
 */
suspend fun FbDispatcher.loadProtectConfig() {
    val result = getString("heart_config_user")
    // A blank string or malformed JSON leaves ReferrerCheck.protect unchanged, and parse errors
    // are only logged.
    if (result.isBlank()) return
    runCatching { Gson().fromJson(result, Protect::class.java) as Protect }
        .onFailure { Log.e("heart-rate", "protect rc error", it) }
        .getOrNull()?.let { ReferrerCheck.protect = it }
}
