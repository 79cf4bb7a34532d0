/*
 * Maps one result into FavoriteNotebookViewModel state by kind. Kinds 0 and 1 put Success or Error
 * into noteBookList, and kinds 2 and 3 pass an Exception to setNoInternet for noteBookList or
 * favoriteResult. Any other kind puts an HttpError's Error into favoriteResult. The value must
 * match the cast its kind expects.
 */
package app.favorite

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.favorite.noteBook.FavoriteNotebookViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class FavoriteNotebookResultCallback(val viewModel: FavoriteNotebookViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.noteBookList.setValue(Success<Any>((value as SuccessModel<*>).value))
            1 -> viewModel.noteBookList.setValue(Error<Any>((value as HttpError).throwable, null))
            2 -> (value as Exception).setNoInternet<Any>(viewModel.noteBookList)
            3 -> (value as Exception).setNoInternet<Any>(viewModel.favoriteResult)
            else -> viewModel.favoriteResult.setValue(Error<Any>((value as HttpError).throwable, null))
        }
    }
}
