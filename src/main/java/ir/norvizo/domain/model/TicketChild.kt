/*
 * Gson-mapped child entry of a ticket: it has the same fields as TicketParent plus "parent_id".
 * Timestamps stay raw strings and status stays a plain integer.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class TicketChild(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("description") val description: String,
    @SerializedName("_id") val id: String,
    @SerializedName("parent_id") val parentId: String?,
    @SerializedName("phone_model") val phoneModel: String,
    @SerializedName("status") val status: Int,
    @SerializedName("subject") val subject: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("user_id") val userId: String
)
