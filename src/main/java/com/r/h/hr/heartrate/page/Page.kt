/*
 * Holds eight Boolean flags, a page flag and an ad flag each for start, language, concise and
 * camera. With the defaults, only the language and concise ones are true.
 */
package com.r.h.hr.heartrate.page

import androidx.annotation.Keep

@Keep
data class Page(
    val showStartPage: Boolean = false,
    val showLanguagePage: Boolean = true,

    val showConcisePage: Boolean = true,
    val showCameraPage: Boolean = false,

    val showStartAd: Boolean = false,
    val showLanguageAd: Boolean = true,

    val showConciseAd: Boolean = true,
    val showCameraAd: Boolean = false,

    ) {
    /**
     * Prints every flag by name, in declaration order.
     */
    override fun toString(): String {
        return "Page(showStartPage=$showStartPage, showLanguagePage=$showLanguagePage, showConcisePage=$showConcisePage, showCameraPage=$showCameraPage, showStartAd=$showStartAd, showLanguageAd=$showLanguageAd, showConciseAd=$showConciseAd, showCameraAd=$showCameraAd)"
    }
}
