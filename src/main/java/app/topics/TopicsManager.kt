package app.topics

import androidx.annotation.RequiresPermission

/**
 * Topics API entry-point.
 *
 */
abstract class TopicsManager {
    /**
     * Returns the topics for advertising use-cases.
     *
     * @param request The topics request
     * @return the <b>Topics</b> API response.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS") abstract suspend fun getTopics(
        request: GetTopicsRequest
    ): TopicsResponse
}
