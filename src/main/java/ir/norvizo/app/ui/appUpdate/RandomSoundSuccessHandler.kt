/*
 * Handles a successful random-sound load in two steps. The loaded value is first published to the
 * view model's soundResult. When the value is present, its link becomes the slug for a second
 * request through the view model's row use case.
 */
package ir.norvizo.app.ui.appUpdate

import app.randomsound.RandomSoundResultHandler
import app.randomsound.RandomSoundStateCallback
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.networking.responseModel.RandomNavaResponse
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCaseImple

// publishes the random sound, then loads the row behind its link
class RandomSoundSuccessHandler(val viewModel: RandomSoundViewModel): (SuccessModel<*>) -> Unit {
    override fun invoke(res: SuccessModel<*>) {
        val value = res.value
        // Published before the null check, so observers get a Success even when the value is null.
        viewModel.soundResult.value = Success<Any>(value)
        if (value != null) {
            // A non-null value of any other type makes this cast throw ClassCastException.
            val result = value as RandomNavaResponse
            // Chains the row request after the random sound arrives, with its own callbacks for
            // success, failure, no connection and error.
            viewModel.executeUseCase(
                fn = {
                    (viewModel.rowNavaUseCase as RowNavaUseCaseImple).execute(
                        RowNavaModelRequest(
                            slug = result.link,
                            limit = "100"
                        )
                    )
                },
                onSuccess = RandomSoundResultHandler(viewModel, 2),
                onFailure = RandomSoundResultHandler(viewModel, 3),
                onNoInternet = RandomSoundStateCallback(viewModel, 1),
                onError = RandomSoundResultHandler(viewModel, 4)
            )
        }
    }

}
