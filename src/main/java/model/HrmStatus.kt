package model

/**
 * What the user was doing while measuring, in the questionnaire's order (codes 1 to 10): five
 * resting states, then five exercises. value is the text stored in the record's status.
 */
enum class HrmStatus(val value: String) {
    REST("Rest"), SITTING("Sitting"), STAND("Stand"), LYING("Lying"), MEDITATION("Meditation"),
    WALK("Walk"), RUNNING("Running"), SWIM("Swim"), TRAINING("Training"), CLIMB("Climb"),
    UNKNOWN("Unknown")
}
