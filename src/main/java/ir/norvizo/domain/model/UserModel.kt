/*
 * Gson model of the user with a JSON round trip: toJson writes it and userFromJson reads it back.
 * Every field except age has a non-null default, and toUpdateUserModel copies all fields except id
 * into the update request.
 */
package ir.norvizo.domain.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ir.norvizo.data.networking.requestModel.UpdateUserModel

/**
 * The signed-in user, kept in the preferences as JSON (toJson / userFromJson).
 */
data class UserModel(
    @SerializedName("_id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("mobile") val mobile: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("province_id") val province: String = "",
    @SerializedName("city_id") val city: String = "",
    @SerializedName("age") val age: Int? = null,
    @SerializedName("gender") val gender: String = "",
    @SerializedName("user_type") val type: MutableList<String> = mutableListOf(),
    @SerializedName("avatar") val avatar: String = ""
) {
    /**
     * An empty or missing JSON gives null.
     */
    fun userFromJson(json: String?): UserModel? =
        if (json.isNullOrEmpty()) null else Gson().fromJson(json, UserModel::class.java)
}

/**
 * A new Gson instance per call writes the fields under their SerializedName keys.
 */
fun UserModel.toJson(): String = Gson().toJson(this)

/**
 * Positional arguments must follow UpdateUserModel's parameter order; swapping two same-typed ones
 * there would go unnoticed.
 */
fun UserModel.toUpdateUserModel(): UpdateUserModel =
    UpdateUserModel(name, mobile, email, province, city, age, gender, type, avatar)
