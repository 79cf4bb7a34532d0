/*
 * Logs in as admin through AdminWebApi and, when the login succeeds, stores the returned access
 * token in SharedPreferences under the key adminAccessToken.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.AdminWebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LoginAdminModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.AdminLoginModel
import ir.norvizo.domain.repository.AdminLoginRepository

class AdminLoginRepositoryImple(
    private val adminWebApi: AdminWebApi,
    private val sharedPreferences: SharedPreferences
) : BaseRepository<AdminLoginModel>(), AdminLoginRepository {
    override suspend fun adminLogin(): Result<AdminLoginModel> {
        return fetchData {
            // The request body is built here from constant values, so callers pass nothing.
            val model = adminWebApi.loginAdmin(
                LoginAdminModel("admin@mail.example", "ADMIN_PASSWORD_PLACEHOLDER")
            ).toResult()
            // Only a Success is inspected, so a failed Result comes back without any write to
            // preferences.
            if (model is Success)
                // A null data or a null accessToken skips the write and leaves any token stored
                // earlier in place, yet the Success is still returned.
                model.data?.accessToken?.let {
                    sharedPreferences.setString("adminAccessToken", it)
                }
            // The Result goes back unchanged whether or not a token was saved.
            return@fetchData model
        }
    }
}
