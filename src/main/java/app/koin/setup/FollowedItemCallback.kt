/*
 * Receives results for the followed-persons view model and writes them as Success, Error or a
 * no-internet state; kind decides both the target live data and how value is read. Kinds 0, 1 and
 * every kind from 5 up write loadingState, while 2 to 4 write followedPersons.
 */
package app.koin.setup

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.profile.followedEulogists.followedItemFragment.FollowedItemViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class FollowedItemCallback(
    private val viewModel: FollowedItemViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // value must match the kind: SuccessModel for success kinds, HttpError for error kinds and
        // Exception for no-internet kinds, or the cast throws.
        when (kind) {
            0 -> {
                viewModel.loadingState.value = Error<Any>((value as HttpError).throwable, null)
            }
            1 -> {
                (value as Exception).setNoInternet<Any>(viewModel.loadingState)
            }
            2 -> {
                viewModel.followedPersons.value = Success<Any>((value as SuccessModel<*>).value)
            }
            3 -> {
                viewModel.followedPersons.value = Error<Any>((value as HttpError).throwable, null)
            }
            4 -> {
                (value as Exception).setNoInternet<Any>(viewModel.followedPersons)
            }
            else -> {
                viewModel.loadingState.value = Success<Any>((value as SuccessModel<*>).value)
            }
        }
    }
}
