package com.r.h.hr.heartrate.activity.analysis

/**
 * One share of an analysis ring: its label string, its fraction of all records (0..1) and colour.
 */
data class AnalysisInfo(val descId: Int, val percent: Float, val color: Int)
