package ir.norvizo.data.common.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatchers: view models launch on [context] (main, so that their callbacks may set LiveData), repositories read and write on [io]. */
open class CoroutineContextProvider {
    open val context: CoroutineContext = Dispatchers.Main
    open val io: CoroutineContext = Dispatchers.IO

    fun context(): CoroutineContext = context
    fun provide(): CoroutineContext = context
}
