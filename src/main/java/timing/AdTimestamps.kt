package timing

/** When the last interstitial showed; screens show no other within 20 seconds of it. */
object AdTimestamps {
    @JvmField
    var lastShown = 0L
}
