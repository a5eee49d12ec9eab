package cache

/** Told each sampling rate that the settings cache takes. */
fun interface Subscriber {
    fun onRate(rate: Double)
}
