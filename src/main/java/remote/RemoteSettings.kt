package remote

/** The sessions settings that a settings server hands out: the sampling rate, or null when it has none. */
fun interface RemoteSettings {
    suspend fun samplingRate(): Double?
}
