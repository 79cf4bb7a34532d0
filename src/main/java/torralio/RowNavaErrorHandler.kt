/*
 * Posts a failure to loadingState. Kind 0 casts the argument to Exception and passes it to
 * setNoInternet; any other kind casts it to HttpError and posts its throwable as an Error.
 */
package torralio

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.rows.RowNavaViewModel
import ir.norvizo.domain.base.HttpError

class RowNavaErrorHandler(private val viewModel: RowNavaViewModel,private val kind: Int) : (Any)->Unit {
    override fun invoke(p1: Any) {
        when(kind){
            0 -> (p1 as Exception).setNoInternet<Any>(viewModel.loadingState)
            else -> viewModel.loadingState.postValue(Error<Any>((p1 as HttpError).throwable, null))
        }
    }

}
