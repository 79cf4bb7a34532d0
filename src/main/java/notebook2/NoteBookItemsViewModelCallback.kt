/*
 * Routes one result into a UserNoteBookItemsViewModel's state holders, and the constructor's kind
 * picks both the holder and how the argument is read. Kinds 0, 1 and 2 write loadingState, while
 * 3, 4 and any other value write contentState. A SuccessModel becomes Success with its value, an
 * HttpError becomes Error carrying its throwable, and an Exception goes through setNoInternet. The
 * argument is cast without a check, so a kind paired with the wrong payload type throws
 * ClassCastException.
 */
package notebook2

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.noteBooks.userNoteBookItems.UserNoteBookItemsViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class NoteBookItemsViewModelCallback(
    val viewModel: UserNoteBookItemsViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val data = p1 as SuccessModel<*>

                viewModel.loadingState.setValue(
                    Success<Any>(
                        data.value
                    )
                )
            }

            1 -> {
                val error = p1 as HttpError

                viewModel.loadingState.setValue(
                    Error<Any>(
                        error = error.throwable,
                        null
                    )
                )
            }

            2 -> {
                p1 as Exception
                p1.setNoInternet<Any>(
                    data = viewModel.loadingState
                )
            }

            3 -> {
                p1 as Exception
                // This is the same exception path as kind 2, aimed at contentState instead of
                // loadingState.
                p1.setNoInternet<Any>(
                    data = viewModel.contentState
                )
            }

            4 -> {
                val data = p1 as SuccessModel<*>

                viewModel.contentState.setValue(
                    Success<Any>(
                        data.value
                    )
                )
            }

            else -> {
                // Every kind not matched above lands here, including negatives and values above 4.
                val error = p1 as HttpError

                viewModel.contentState.setValue(
                    Error<Any>(error = error.throwable, null)
                )
            }
        }
    }
}
