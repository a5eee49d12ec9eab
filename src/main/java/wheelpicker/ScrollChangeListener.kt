package wheelpicker

/**
 * WheelPicker requires one of these at construction and keeps it as scrollChange.
 */
interface ScrollChangeListener {
    fun onScrollChanged(position: Int)
}
