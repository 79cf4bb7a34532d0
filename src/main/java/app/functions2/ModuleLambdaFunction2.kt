/*
 * Dispatches on id to one of several two-argument operations: folding coroutine context elements
 * into a context, building objects from a Koin scope, comparing two values, and counting or
 * picking thread context elements while walking a context. Each branch casts its arguments to the
 * types it expects, so an argument of the wrong type throws ClassCastException.
 */
package app.functions2

import android.app.Application
import ir.norvizo.app.ui.home.HomeViewModel
import ir.norvizo.data.common.coroutine.CoroutineContextProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Several two-argument lambdas share this class; [id] selects which one runs.
class ModuleLambdaFunction2(val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (id) {
            0 -> {
                val acc = obj as CoroutineContext
                val element = obj2 as CoroutineContext.Element
                // Adds the element to the running context; plus replaces any element with the same
                // key, so the fold keeps the last element seen for each key.
                return acc.plus(element)
            }
            1 -> {
                val acc = obj as CoroutineContext
                val element = obj2 as CoroutineContext.Element
                return acc.plus(element)
            }
            2 -> {
                val scope = obj as Scope
                val parameters = obj2 as ParametersHolder
                return CoroutineContextProvider()
            }
            3 -> {
                val scope = obj as Scope
                val parameters = obj2 as ParametersHolder
                // Resolves the Application from the scope with no qualifier and no parameters and
                // passes it to the new view model.
                return HomeViewModel(scope.get<Application>(Application::class, null, null))
            }
            4 -> return obj == obj2
            5 -> {
                // Counts elements: each one adds one whatever its type, so an accumulator of 2
                // becomes 3.
                val acc = obj as Int
                val element = obj2 as CoroutineContext.Element?
                return acc + 1
            }
            6 -> {
                val previous = obj
                val element = obj2 as CoroutineContext.Element?
                if (element is ThreadContextElement<*>) {
                    // Only thread context elements change the result. A previous value that is not
                    // an Int counts as 1 and gives 2, a previous 0 gives the element itself, and a
                    // previous 3 gives 4.
                    val num = previous as? Int
                    val previousValue = num ?: 1
                    return if (previousValue == 0) element else previousValue + 1
                }
                return previous
            }
            else -> {
                val threadContextElement = obj as ThreadContextElement<*>?
                val element = obj2 as CoroutineContext.Element?
                val result = threadContextElement
                // The first thread context element found is kept and later ones are passed over;
                // null comes back only when none has been seen.
                if (result != null) {
                    return result
                }
                if (element is ThreadContextElement<*>) {
                    return element
                }
                return null
            }
        }
    }
}
