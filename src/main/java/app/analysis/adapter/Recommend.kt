/*
 * Holds one recommendation entry: its category, an image resource id, the description text and a
 * link.
 */
package app.analysis.adapter

import app.heartrate.recommend.RecommendType

data class Recommend(
    val category: RecommendType,
    val imgResId: Int,
    val desc: String,
    val url: String,
)
