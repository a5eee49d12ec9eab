package com.r.h.hr.heartrate.notify

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import notify.NotifyDispatcher

// Sets the dispatcher flag while the observed owner is started
class ForegroundNotifyObserver : DefaultLifecycleObserver {

    /**
     * Only this observer's owner governs the flag: true from onStart through onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        NotifyDispatcher.notifyDisabled = true
    }

    /**
     * Cleared without checking who else set the shared flag.
     */
    override fun onStop(owner: LifecycleOwner) {
        NotifyDispatcher.notifyDisabled = false
    }

}
