package com.r.h.hr.heartrate.view.ruler

class RulerState(val scrollChange: ScrollChangeListener) {

    /**
     * Half the view width
     */
    var halfWidth: Int = 0

    /**
     * Current selected item
     */
    var selectedItem: String? = null

    /**
     * Number of ticks
     */
    var itemCount: Int = 0

    /**
     * Group of the tick being drawn
     */
    var groupIndex: Int = -1

    /**
     * Ticks per group
     */
    var groupSize: Int = 10

    var tickPositions: ArrayList<Int> = ArrayList()

    /**
     * Total items on the ruler
     */
    var items: ArrayList<String> = ArrayList()

    /**
     * Out-of-range indices, negative or at least items.size, are ignored and leave selectedItem as
     * it was; valid indices run 0 to items.size - 1.
     */
    fun selectItem(x: Int) {
        if (x >= 0 && x < items.size)
            selectedItem = items[x]
    }
}
