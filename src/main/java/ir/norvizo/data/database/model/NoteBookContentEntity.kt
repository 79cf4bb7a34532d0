package ir.norvizo.data.database.model

import com.google.gson.annotations.SerializedName

/**
 * One item of a stored notebook, as the server sends it.
 */
data class NoteBookContentEntity(
    @SerializedName("_id") val id: String?,
    val name: String?,
    val type: String?
)
