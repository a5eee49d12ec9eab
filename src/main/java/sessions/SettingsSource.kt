package sessions

/** One source of sessions settings: [fetchSettings] brings them up to date, [rate] is the sampling rate, if any. */
interface SettingsSource {
    suspend fun fetchSettings()

    fun rate(): Number?
}
