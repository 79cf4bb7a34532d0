/*
 * Declares a suspending save of a SaveSuggestionRequestModel that returns the raw OkHttp
 * ResponseBody in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.SaveSuggestionRequestModel
import ir.norvizo.domain.base.Result
import okhttp3.ResponseBody

interface SaveSoundSuggestionRepository {
    suspend fun saveSuggestion(model: SaveSuggestionRequestModel): Result<ResponseBody>
}
