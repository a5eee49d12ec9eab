/*
 * Bundles a list of Int values, an image resource Int and a NotifyAction.
 */
package com.r.h.hr.heartrate.notify

import androidx.annotation.Keep
import notify.NotifyAction

/**
 * descTextRes and extra are mutable, start null and can be set after construction.
 */
@Keep
data class NotifyInfo(
    val descList: List<Int>,
    val imgRes: Int,
    val action: NotifyAction,
    var descTextRes: Int? = null,
    var extra: String? = null,
) {
    override fun toString(): String {
        return "NotifyInfo(descList=$descList, imgRes=$imgRes, action=$action, descTextRes=$descTextRes, extra=$extra)"
    }
}
