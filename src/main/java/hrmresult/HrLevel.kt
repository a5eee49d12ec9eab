package hrmresult

/**
 * Heart-rate level of a record: five resting bands, then six exercise zones. value is the text
 * stored in the record's evaluation (the names of ZoneEnumHelpers.zoneName, codes 1 to 12).
 */
enum class HrLevel(val value: String) {
    VERY_LOW("Very Low"), LOW("Low"), NORMAL("Normal"), HIGH("High"), VERY_HIGH("Very High"),
    PREPARATION("Preparation"), WARM("Warm Up"), BURNING("Fat Burning"), AEROBIC("Aerobic"),
    ANAEROBIC("Anaerobic"), EFFORT("MaximumEffort"), UNKNOWN("Unknown")
}
