/*
 * Declares a suspending user update from an UpdateUserModel that returns the raw OkHttp
 * ResponseBody.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.UpdateUserModel
import ir.norvizo.domain.base.Result
import okhttp3.ResponseBody

interface UpdateUserRepository {
    suspend fun update(model: UpdateUserModel): Result<ResponseBody>
}
