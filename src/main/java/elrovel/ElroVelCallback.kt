/*
 * Feeds the results of three list requests on the ElroVel list view model into their matching
 * result holders. The mode fixes which holder is written and how the argument is cast. Each holder
 * receives a success, an HTTP error, or a no-internet exception passed to setNoInternet.
 */
package elrovel

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.poem_style.poem.elrovelList.ElroVelListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

class ElroVelCallback(val viewModel: ElroVelListViewModel, val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Modes are grouped by holder, not in order: subjectsResult uses 0, 2 and 3, and
        // eulogistsResult uses 4, 5 and 6. poetryFormatsResult uses 7 for success, 1 for no
        // internet, and any other value, such as 8, for an HTTP error.
        return when (mode) {
            0 -> {
                with(viewModel) {
                    val result = it as SuccessModel<*>
                    subjectsResult.setValue(
                        Success<Any>(
                            result.value
                        )
                    )
                }
            }
            1 -> {
                // An argument that is not an Exception throws ClassCastException here, and a
                // mismatched argument does the same in every other branch.
                val result = it as Exception
                result.setNoInternet<Any>(viewModel.poetryFormatsResult)
            }
            2 -> {
                with(viewModel) {
                    val result = it as HttpError
                    subjectsResult.setValue(Error<Any>(result.throwable, null))
                }
            }
            3 -> {
                val result = it as Exception
                result.setNoInternet<Any>(viewModel.subjectsResult)
            }
            4 -> {
                with(viewModel) {
                    val result = it as SuccessModel<*>
                    eulogistsResult.setValue(
                        Success<Any>(
                            result.value
                        )
                    )
                }
            }
            5 -> {
                with(viewModel) {
                    val result = it as HttpError
                    eulogistsResult.setValue(Error<Any>(result.throwable, null))
                }
            }
            6 -> {
                val result = it as Exception
                result.setNoInternet<Any>(viewModel.eulogistsResult)
            }
            7 -> {
                with(viewModel) {
                    val result = it as SuccessModel<*>
                    poetryFormatsResult.setValue(
                        Success<Any>(result.value)
                    )
                }
            }
            else -> {
                with(viewModel) {
                    val result = it as HttpError
                    poetryFormatsResult.setValue(Error<Any>(result.throwable, null))
                }
            }
        }
    }
}
