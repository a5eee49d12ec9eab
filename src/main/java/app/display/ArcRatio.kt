/*
 * An immutable arc slice described by its color, start angle and sweep angle, with value equality.
 */
package app.display

class ArcRatio(
    val color: Int,
    val startAngle: Float,
    val sweepAngle: Float
) {
    override fun toString(): String =
        "Ratio(startAngle=$startAngle, sweepAngle=$sweepAngle, color=$color)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArcRatio) return false
        // Float.compareTo is a total order, so NaN equals NaN but 0.0f and -0.0f differ, which
        // agrees with Float.hashCode.
        if (startAngle.compareTo(other.startAngle) != 0) return false
        if (sweepAngle.compareTo(other.sweepAngle) != 0) return false
        return color == other.color
    }

    override fun hashCode(): Int {
        val result = startAngle.hashCode() * 31
        return (sweepAngle.hashCode() + result) * 31 + color
    }
}
