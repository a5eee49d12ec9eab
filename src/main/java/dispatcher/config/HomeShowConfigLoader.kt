/*
 * Reads heart_home_show and stores it in GuideConfig.homeShow only when the text parses as an Int.
 */
package dispatcher.config

import android.util.Log

import fb.FbDispatcher
import guide.GuideConfig

/**
 * 加载 heart_home_show: 解析为整数后写入 [GuideConfig.homeShow].
 */
suspend fun FbDispatcher.loadHomeShowConfig() {
    val result = getString("heart_home_show")
    if (result.isBlank()) return
    // Non-numeric text such as "3.5" is only logged, and homeShow keeps its previous value.
    runCatching { result.toInt() }
        .onFailure { Log.e("heart-rate", "guide rc error", it) }
        .getOrNull()?.let { GuideConfig.homeShow = it }
}
