/*
 * Sends an UpdateUserModel to WebApi.updateUser and returns the raw ResponseBody wrapped in a
 * Result, leaving any parsing of the body to the caller.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.UpdateUserRepository
import okhttp3.ResponseBody

class UpdateUserRepoImple(private val webApi: WebApi) : BaseRepository<ResponseBody>(), UpdateUserRepository {
    override suspend fun update(model: UpdateUserModel): Result<ResponseBody> {
        return fetchData {
            // The model is forwarded unchanged, with no login check or local cache involved here.
            webApi.updateUser(model).toResult()
        }
    }
}
