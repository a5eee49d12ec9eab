/*
 * Holds the app-wide HealthRepository and four listener lists. The notify methods call every
 * observer synchronously, in the order they were added. Update, delete and refresh listeners are
 * only stored here; nothing in this object invokes them.
 */
package app.health

import repository.HealthRepository

/**
 * 健康数据仓库的单例注册表。
 * 持有仓库的实例，并通过监听器模式进行状态和事件通知。
 */
object HealthDataRegistry {

    /**
     * 唯一的数据仓库实例。
     * 它在应用的任何地方都可以被访问到。
     */
    lateinit var _repository: HealthRepository

    /**
     * Reading this before _repository is assigned throws UninitializedPropertyAccessException.
     */
    val repository: HealthRepository
        get() = _repository

    // --- 状态监听 ---
    // 观察者列表
    val observers = mutableListOf<RecordObserver>()
    // 更新监听器列表
    val updateListeners = mutableListOf<RecordUpdateListener>()
    // 删除监听器列表
    val deleteListeners = mutableListOf<RecordUpdateListener>()
    // 刷新监听器列表
    val refreshListeners = mutableListOf<RecordUpdateListener>()

    /**
     * 通知观察者记录保存中
     */
    fun notifySaving(isSaving: Boolean) {
        observers.forEach { it.onSavingChanged(isSaving) }
    }

    /**
     * 通知观察者记录加载中
     */
    fun notifyLoading(isLoading: Boolean) {
        observers.forEach { it.onLoadingChanged(isLoading) }
    }

    /**
     * 通知观察者记录刷新中
     */
    fun notifyRefreshing(isRefreshing: Boolean) {
        observers.forEach { it.onRefreshingChanged(isRefreshing) }
    }

    /**
     * 添加更新监听器
     */
    fun addUpdateListener(listener: RecordUpdateListener) {
        // contains compares with equals, so adding an equal listener twice stores it once. The
        // observers list has no such check.
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener)
        }
    }

    /**
     * 添加删除监听器
     */
    fun addDeleteListener(listener: RecordUpdateListener) {
        if (!deleteListeners.contains(listener)) {
            deleteListeners.add(listener)
        }
    }

    /**
     * 添加刷新监听器
     */
    fun addRefreshListener(listener: RecordUpdateListener) {
        if (!refreshListeners.contains(listener)) {
            refreshListeners.add(listener)
        }
    }
}
