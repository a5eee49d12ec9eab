/*
 * Sealed base joining a main coroutine dispatcher with Delay for timed resumption.
 */
package app.uithread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal sealed class AbstractDispatcher : MainCoroutineDispatcher(), Delay
