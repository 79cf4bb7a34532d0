/*
 * Sends a sound suggestion through WebApi.saveSoundSuggestion, runs the call inside the base
 * repository's fetchData block and returns its raw OkHttp ResponseBody wrapped in the domain
 * Result type.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SaveSuggestionRequestModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SaveSoundSuggestionRepository
import okhttp3.ResponseBody

class SaveSoundSuggestionRepositoryImple(val api: WebApi) : BaseRepository<ResponseBody>(),
    SaveSoundSuggestionRepository {

    override suspend fun saveSuggestion(model: SaveSuggestionRequestModel): Result<ResponseBody> {
        // The API reply is converted with toResult inside the block that fetchData is given.
        return fetchData {
            api.saveSoundSuggestion(model).toResult()
        }
    }
}
