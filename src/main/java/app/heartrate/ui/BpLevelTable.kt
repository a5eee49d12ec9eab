package app.heartrate.ui

import com.heart.rat.detection.record.R

/**
 * Systolic and diastolic ranges of each blood pressure level, with the color of each level.
 */
object BpLevelTable {
    /**
     * Index i of each array is the same level, so all three arrays must keep six entries in one
     * order.
     */
    val systolicRanges = arrayOf(
        20..89,
        90..119,
        120..129,
        130..139,
        140..180,
        181..300,
    )

    val diastolicRanges = arrayOf(
        20..59,
        60..79,
        60..79,
        80..89,
        90..120,
        121..300,
    )

    /**
     * levelColors[i] is the color for level i.
     */
    val levelColors = arrayOf(
        R.color.blue, R.color.green, R.color.yellow, R.color.orange,
        R.color.pink, R.color.red,
    )
}
