package onboarding

/**
 * The new-user flow of each measurement: set when the user starts heart rate, blood pressure or blood sugar from
 * the home guide, cleared when that flow ends. While set, the new-user ad placements and start-page events are
 * used.
 */
object NewUserFlags {
    @JvmField
    var newUserHr = false

    @JvmField
    var newUserBp = false

    @JvmField
    var newUserBs = false

    /** A guide notification starts the new-user flow again. */
    fun resetFlags() {
        newUserHr = true
        newUserBp = true
        newUserBs = true
    }
}
