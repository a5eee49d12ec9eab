package app.topics

/**
 * Topics API request
 *
 * This represents a request API to obtain Topics.
 */
class GetTopicsRequest
/**
 * Creates a request with SDK name and an observation flag
 *
 * @param adsSdkName the name of the SDK using Topics API
 * @param shouldRecordObservation true if the Topics API is recording the observation
 * that the app or ads SDK called the API.
 */
(
    /**
     * Name for the advertising SDK
     *
     */
    val adsSdkName: String,
    /**
     * Flag to determine if this Topics API request is recording a caller's observation about
     * the topic of the page it is on
     *
     */
    val shouldRecordObservation: Boolean
) {

    // Defaults to an empty SDK name and no observation recording.
    constructor() : this("", false)

    /**
     * Custom equality check
     *
     * @param other to compare
     * @return true if `this` equals `other`; false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is GetTopicsRequest)) return false
        val that: GetTopicsRequest = other

        // Equal only when both the SDK name, compared by content, and the observation flag match.
        return (this.adsSdkName == that.adsSdkName &&
            this.shouldRecordObservation == that.shouldRecordObservation
            )
    }

    /**
     * Custom hash code
     *
     * @return integer value for hashcode
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = adsSdkName.hashCode()
        // Combines the name hash, multiplied by 31, with a different constant for each flag value,
        // so the hash depends on exactly the two fields equals compares.
        result = (prime * result +
            if (shouldRecordObservation) 1231 else 1237)
        return result
    }

    /**
     * Custom string representation of an GetTopicsRequest Object
     *
     * @return String format of the current GetTopicsRequest Object
     */
    override fun toString(): String {
        return ("GetTopicsRequest: adsSdkName="
            + adsSdkName
            + ", shouldRecordObservation="
            + shouldRecordObservation)
    }

    class GetTopicsRequestBuilder()
}
