package app.di

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/** The parent job of the notification scope: one failed dispatch does not cancel the timer's scope. */
object ServiceLocator {
    fun get(): CoroutineContext = SupervisorJob()
}
