/*
 * Dispatches on id to one of many one-argument callbacks. Most branches cast an Exception,
 * HttpError, SuccessModel or Int and return Unit. The others pick a dispatcher out of a context
 * element, read a DownloadedItemModel, pass the argument through, or test a String against a fixed
 * type word.
 */
package app.functions2

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

// Several one-argument lambdas share this class; [id] selects which one runs.
class ViewModelCallbackFunction1(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                // Returns the element only when it is an ExecutorCoroutineDispatcher and null
                // otherwise, so it works as a selector for such a dispatcher.
                val element = obj as CoroutineContext.Element?
                return element as? ExecutorCoroutineDispatcher
            }
            1 -> {
                // The cast runs before Unit is returned, so an argument that is not an Exception
                // throws ClassCastException.
                val error = obj as Exception
                return Unit
            }
            2 -> {
                val model = obj as SuccessModel<*>
                return Unit
            }
            3 -> {
                val error = obj as HttpError
                return Unit
            }
            4 -> {
                val e = obj as Exception
                return Unit
            }
            5 -> {
                // Returns the opposite of isSelected, so the result is true for items that are not
                // selected.
                val it = obj as DownloadedItemModel
                return !it.isSelected
            }
            6 -> {
                val downloadItem = obj as DownloadedItemModel
                // Returns the item's navaItems as they are.
                return downloadItem.navaItems
            }
            7 -> {
                val error = obj as HttpError
                return Unit
            }
            8 -> {
                val error = obj as Exception
                return Unit
            }
            9 -> {
                val model = obj as SuccessModel<*>
                return Unit
            }
            10 -> {
                val error = obj as HttpError
                return Unit
            }
            // Identity: the argument comes back unchanged, null included.
            11 -> return obj
            12 -> {
                val error = obj as Exception
                return Unit
            }
            13 -> {
                val httpSuccess = obj as SuccessModel<*>
                return Unit
            }
            14 -> {
                val httpError = obj as HttpError
                return Unit
            }
            15 -> {
                // The casts in this branch and the next two are nullable, so null passes through
                // while a value of the wrong type still throws.
                val success = obj as SuccessModel<*>?
                return Unit
            }
            16 -> {
                val error = obj as HttpError?
                return Unit
            }
            17 -> {
                val error = obj as Exception?
                return Unit
            }
            18 -> {
                val value = obj as Int
                return Unit
            }
            19 -> {
                // Because the cast comes first, a null or non-String argument throws instead of
                // giving false; the comparison is exact and case-sensitive.
                return obj as String == "style"
            }
            20 -> {
                return obj as String == "poem"
            }
            21 -> {
                return obj as String == "qari"
            }
            22 -> {
                return obj as String == "nava"
            }
            23 -> {
                val error = obj as HttpError
                return Unit
            }
            24 -> {
                val error = obj as Exception
                return Unit
            }
            25 -> {
                val error = obj as Exception
                return Unit
            }
            26 -> {
                val error = obj as HttpError
                return Unit
            }
            27 -> {
                val error = obj as Exception
                return Unit
            }
            28 -> {
                val error = obj as HttpError
                return Unit
            }
            else -> {
                // Every id not matched above lands here, so id 29 or a negative id tests for
                // lecture.
                return obj as String == "lecture"
            }
        }
    }
}
