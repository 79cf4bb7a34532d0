package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The person (eulogist) a sound or video belongs to, as nested in its "persone" object.
 */
data class Person(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("images") val images: String? = null
)
