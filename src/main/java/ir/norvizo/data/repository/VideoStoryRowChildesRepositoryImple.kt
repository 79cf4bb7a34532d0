package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.QuameTecStoryModel
import ir.norvizo.domain.repository.VideoStoryRowChildesRepository

class VideoStoryRowChildesRepositoryImple(private val webApi: WebApi) :
    BaseRepository<QuameTecStoryModel>(), VideoStoryRowChildesRepository {

    /**
     * rowId is passed unchanged to getQuameTec. Unlike the slug-based lookup, the row's sort
     * order is left to the server.
     */
    override suspend fun getChildVideoStory(rowId: String): Result<QuameTecStoryModel> {
        return fetchData {
            toResult { webApi.getQuameTec(rowId) }
        }
    }
}
