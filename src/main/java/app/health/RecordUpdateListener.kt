package app.health

/**
 * 记录更新监听器
 */
interface RecordUpdateListener {
    /**
     * 监听更新
     */
    fun onUpdate()
}
