/*
 * Routes login failures into LoginViewModel's LiveData: id 0 and the fallback branch write to
 * resultLiveData, ids 1 and 2 to messageLiveData. HttpError branches wrap the throwable in Error
 * with a null second argument, and Exception branches pass the target LiveData to setNoInternet.
 */
package app.login.callbacks

import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.login.login.LoginViewModel
import ir.norvizo.domain.base.HttpError
import app.errors.setNoInternet

// Error callbacks of LoginViewModel; [id] selects which one runs.
class LoginErrorCallback(val viewModel: LoginViewModel, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                val error = obj as HttpError
                // setValue has to be called on the main thread.
                viewModel.resultLiveData.setValue(Error<Any>(error.throwable, null))
                return Unit
            }
            1 -> {
                val error = obj as Exception
                setNoInternet<Any>(error, viewModel.messageLiveData)
                return Unit
            }
            2 -> {
                val error = obj as HttpError
                viewModel.messageLiveData.setValue(Error<Any>(error.throwable, null))
                return Unit
            }
            else -> {
                val error = obj as Exception
                setNoInternet<Any>(error, viewModel.resultLiveData)
                return Unit
            }
        }
    }
}
