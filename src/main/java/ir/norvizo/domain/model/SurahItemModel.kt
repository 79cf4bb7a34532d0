package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One surah, part, hizb or page entry of the Quran categories.
 */
data class SurahItemModel(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String
)
