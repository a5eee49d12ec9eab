package guide

/** The remote heart_home_show value: which home guide shows first (1 heart rate, 2 none, else blood pressure). */
object GuideConfig {
    var homeShow = 0
}
