/*
 * Coroutine exception handler, registered under the given key, whose handleException does nothing,
 * so uncaught exceptions reaching it are swallowed.
 */
package ir.norvizo.app.ui.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class LogOutExceptionHandler(key:CoroutineContext.Key<*>):
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }

}
