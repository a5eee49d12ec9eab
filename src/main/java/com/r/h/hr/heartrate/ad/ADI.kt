package com.r.h.hr.heartrate.ad

import androidx.annotation.Keep

/** One ad of a placement's waterfall: unit id, network ("admob"/"max"), format ("op"/"int"/"nat"), cache seconds, priority. */
@Keep
data class ADI(
    val lipa: String,
    val guiy: String,
    val opii: String,
    val vytt: Long,
    val tabh: Int?,
)
