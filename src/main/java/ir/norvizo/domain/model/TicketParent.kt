/*
 * Gson-mapped top-level ticket, the value under Ticket's "ticket" key. Unlike TicketChild it has
 * no parent id, and created_at and updated_at stay unparsed strings.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class TicketParent(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("description") val description: String,
    @SerializedName("_id") val id: String,
    @SerializedName("phone_model") val phoneModel: String,
    @SerializedName("status") val status: Int,
    @SerializedName("subject") val subject: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("user_id") val userId: String
)
