package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Content type of a sound; contentType keeps the plain type string a list item carries.
 */
data class ContentType(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("content_type") val contentType: String? = null
)
