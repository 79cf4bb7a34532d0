/*
 * Holds the profile fields sent in a user update request, each serialized by Gson under a
 * snake_case key, with _method sent as "put" unless changed.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

data class UpdateUserModel(
    @SerializedName("name") var name: String = "",
    @SerializedName("mobile") var mobile: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("province_id") var provinceId: String = "",
    @SerializedName("city_id") var cityId: String = "",
    @SerializedName("age") var age: Int? = null,
    @SerializedName("gender") var gender: String = "",
    @SerializedName("user_type") var userType: MutableList<String> = mutableListOf(),
    @SerializedName("avatar") var avatar: String ="",
    @SerializedName("_method") var method: String = "put"
) {
    /**
     * Treats null and 0 alike as no age, so 0 gives "" while 25 gives "25".
     */
    fun ageToString(): String {
        if (age == 0 || age == null) return ""
        return age.toString()
    }
}
