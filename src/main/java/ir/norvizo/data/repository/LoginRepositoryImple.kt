/*
 * Builds a multipart form for an OTP login and posts it through fetchData. The credential depends
 * on the saved language: with "fa" the mobile number is sent together with the app signature as
 * detection_code, otherwise only the email is sent.
 */
package ir.norvizo.data.repository

import ir.norvizo.App
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LoginUserModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.repository.LoginUserRepository
import okhttp3.MultipartBody

class LoginRepositoryImple(val webApi: WebApi, val sharedPreferences: SharedPreferences) :
    BaseRepository<MessageResponse>(), LoginUserRepository {

    /**
     * The body is built before fetchData runs, so reading preferences and the signature happens
     * outside the wrapped call.
     */
    override suspend fun login(model: LoginUserModel) = run {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (sharedPreferences.getLanguage() == "fa") {
            builder.addFormDataPart("credential", model.mobile)
            builder.addFormDataPart("detection_code", App.getAppSignature()) // for get signature
        } else {
            builder.addFormDataPart("credential", model.email)
        }
        val request = builder.build() // build body

        fetchData {
            webApi.loginWithOtp(request).toResult()
        }
    }

}
