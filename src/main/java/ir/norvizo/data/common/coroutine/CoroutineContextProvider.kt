package ir.norvizo.data.common.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatchers that repositories and view models run their work on. */
open class CoroutineContextProvider {
    open val context: CoroutineContext = Dispatchers.IO
    open val io: CoroutineContext = Dispatchers.IO

    fun context(): CoroutineContext = context
    fun provide(): CoroutineContext = context
}
