/*
 * Parses the ltv_top_rate remote string as JSON into a TopRate with Gson and caches it in
 * LtvConfig.topRate.
 */
package dispatcher.config

import android.util.Log

import com.r.h.hr.heartrate.ltv.TopRate

import fb.FbDispatcher
import com.google.gson.Gson
import ltv.LtvConfig

/**
 * 加载 ltv_top_rate: LTV TopRate 配置.
 *
 * RC key: `ltv_top_rate`.
 * 缓存到 [LtvConfig.topRate].
 */
suspend fun FbDispatcher.loadLtvTopRate() {
    val result = getString("ltv_top_rate")
    if (result.isBlank()) return
    // Malformed JSON is only logged, so LtvConfig.topRate keeps whatever value it held before.
    runCatching { Gson().fromJson(result, TopRate::class.java) as TopRate }
        .onFailure { Log.e("heart-rate", "ltv rc error", it) }
        .getOrNull()?.let { LtvConfig.topRate = it }
}
