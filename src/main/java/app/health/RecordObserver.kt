package app.health

/**
 * 记录观察者接口，用于通知状态更新
 */
interface RecordObserver {
    /**
     * 保存中状态改变
     */
    fun onSavingChanged(isSaving: Boolean)

    /**
     * 加载中状态改变
     */
    fun onLoadingChanged(isLoading: Boolean)

    /**
     * 刷新中状态改变
     */
    fun onRefreshingChanged(isRefreshing: Boolean)
}
