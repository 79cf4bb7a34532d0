/*
 * Repository contract with the use case's signature: takes a request model and resumes a
 * Continuation with Result<Unit>.
 */
package ir.norvizo.domain.repository;

import ir.norvizo.data.networking.requestModel.VideoIncreaseCountReqModel;
import ir.norvizo.domain.base.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IncreaseVideoViewCount {
    Object increaseViewCount(VideoIncreaseCountReqModel videoIncreaseCountReqModel, Continuation<? super Result<Unit>> continuation);
}
