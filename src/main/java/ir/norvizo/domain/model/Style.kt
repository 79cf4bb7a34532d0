package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A style category. A null id stands for "all styles" in the filter lists.
 */
data class Style(
    @SerializedName("_id") val id: String?,
    @SerializedName("name") override var name: String?
) : ParentModel()
