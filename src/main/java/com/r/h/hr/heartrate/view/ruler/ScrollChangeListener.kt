package com.r.h.hr.heartrate.view.ruler

/**
 * RulerState requires one of these at construction and keeps it as scrollChange.
 */
interface ScrollChangeListener {
    fun onScrollChanged(position: Int)
}
