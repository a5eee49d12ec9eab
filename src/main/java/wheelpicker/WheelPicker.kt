package wheelpicker

class WheelPicker(val scrollChange: ScrollChangeListener) {

    /**
     * Item width
     */
    var itemWidth: Int = 0

    /**
     * Current selected item
     */
    var selectedItem: String? = null

    /**
     * Scroll offset for the picker
     */
    var scrollOffset: Int = 0

    /**
     * Index of current selected item
     */
    var selectedIndex: Int = -1

    /**
     * Item count that are visible in picker
     */
    var visibleItemCount: Int = 10

    var labels: ArrayList<Int> = ArrayList()

    /**
     * Total items in wheel picker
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
