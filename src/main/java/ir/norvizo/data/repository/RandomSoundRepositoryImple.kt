/*
 * Fetches a random sound from the web API as a RandomNavaResponse, passing the Retrofit response
 * through toResult inside BaseRepository's fetchData so callers get a domain Result.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.responseModel.RandomNavaResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.RandomSoundRepository

class RandomSoundRepositoryImple(private val webApi: WebApi) :
    BaseRepository<RandomNavaResponse>(), RandomSoundRepository {
    override suspend fun getRandomSound(): Result<RandomNavaResponse> {
        return fetchData {
            toResult(webApi.getRandomSound())
        }
    }
}
