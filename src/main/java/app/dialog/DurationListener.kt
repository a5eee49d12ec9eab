/*
 * Host callback that receives a measurement duration in milliseconds.
 */
package app.dialog

interface DurationListener {
    fun onDurationChanged(durationMs: Long)
}
