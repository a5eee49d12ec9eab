package app.topics

import java.util.Objects

/**
 * Topics API response
 *
 *
 * This represents the response values of APIs to obtain Topics.
 */
class TopicsResponse(topics: List<Topic>) {
    /**
     * Topics of this response
     */
    val topics: List<Topic>

    /**
     * Compare this TopicsResponse to the specified object. The result is `true` if and only
     * if the argument is a `TopicsResponse` object with the same topics, regardless of order.
     *
     * @param other the object to compare this `TopicsResponse` against.
     * @return `true` if they are same objects, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-circuits before the set copies are built.
        if (this === other) return true
        if (other !is TopicsResponse) return false

        // Sets drop duplicates, so this size check is what tells [a, a] from [a]; same-size lists
        // whose duplicates differ, like [a, a, b] and [a, b, b], still compare equal.
        if (topics.size != other.topics.size) return false

        // Use HashSet to compare the content instead of order.
        return HashSet(topics).equals(HashSet(other.topics))
    }

    /**
     * Get a hash code for this `TopicsResponse`.
     *
     * @return hash code for this object.
     */
    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    /**
     * Custom string representation of an TopicsResponse
     *
     * @return String format of the current TopicsResponse
     */
    override fun toString(): String {
        return "Topics=$topics"
    }

    /**
     * Creates a `TopicsResponse` with the given list of topics
     *
     * @param topics List of Topics
     */
    init {
        this.topics = topics
    }
}
