/*
 * Wraps one RecommendType as a tab entry, and equality follows that category alone.
 */
package app.analysis.adapter

import app.heartrate.recommend.RecommendType

data class RecommendCategory(val category: RecommendType)
