package dispatcher.config

import ads.AdManager

import fb.FbDispatcher

/**
 *  广告配置.
 *
 *  RC key: `hr_ad_config`.
 *  解析见 [AdManager.parseAdConfig].
 */
suspend fun FbDispatcher.loadAdConfig() {
    val result = getString("hr_ad_config")
    // A blank value returns early and never reaches parseAdConfig.
    if (result.isBlank()) return
    AdManager.parseAdConfig(result)
}
