package app.topics

/**
 * Contains information of the topic that is returned for Topics API.
 */
class Topic(
    /** Returns the version of the topics classifier taxonomy.  */
    val taxonomyVersion: Long,
    /** Returns the version of the model used by the topics classifier.  */
    val modelVersion: Long,
    /** Returns the unique identifier associated with a topic.  */
    val topicCode: Int
) {

    /**
     * Compares this topic to the specified object.
     *
     * The result is `true` if and only if the argument is a `Topic`
     * object that has the same values of [taxonomyVersion],
     * [modelVersion] and [topicCode].
     *
     * @param other the object to compare this topic against.
     * @return `true` if the given object represents a `Topic` equivalent to this
     * topic, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is Topic)) return false
        val topic = other

        // All three fields must match; two topics with the same code but different versions are
        // not equal.
        return taxonomyVersion == topic.taxonomyVersion && modelVersion == topic.modelVersion &&
            topicCode == topic.topicCode
    }

    /**
     * Returns a hash code from the values of [taxonomyVersion],
     * [modelVersion] and [topicCode].
     *
     * @return a hash code value for this topic.
     */
    override fun hashCode(): Int {
        // Folds each 64-bit Long into 32 bits by XORing its high half into its low half before
        // truncating, so high bits still affect the hash. Example: 1L gives 1, and 1L shl 32 also
        // gives 1.
        var result = (taxonomyVersion xor (taxonomyVersion ushr 32)).toInt()
        // Multiplying by 31 before each step makes field order matter: taxonomy 1, model 2 gives
        // 33, while taxonomy 2, model 1 gives 63.
        result = 31 * result + (modelVersion xor (modelVersion ushr 32)).toInt()
        result = 31 * result + topicCode
        return result
    }

    /**
     * Custom string representation of an [Topic].
     *
     * @return String format of an [Topic] object.
     */
    override fun toString(): String {
        return "Topic { " + "TaxonomyVersion=" + taxonomyVersion + ", ModelVersion=" +
            modelVersion + ", TopicCode=" + topicCode + " }"
    }
}
