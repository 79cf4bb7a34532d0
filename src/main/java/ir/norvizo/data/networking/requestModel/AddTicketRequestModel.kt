/*
 * Gson request body for a support ticket that maps the camelCase properties to snake_case JSON
 * keys.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

data class AddTicketRequestModel(
    @SerializedName("description") val description: String,
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("phone_model") val phoneModel: String,
    @SerializedName("subject") val subject: String?
)
