/*
 * Use-case contract for reporting a video view, in Kotlin suspend form: a request model in, a
 * Result<Unit> out through the Continuation.
 */
package ir.norvizo.domain.interaction.increaseViewCount;

import ir.norvizo.data.networking.requestModel.VideoIncreaseCountReqModel;
import ir.norvizo.domain.base.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IncreaseVideoViewCountUseCase {
    Object increaseViewCount(VideoIncreaseCountReqModel videoIncreaseCountReqModel, Continuation<? super Result<Unit>> continuation);
}
