/*
 * Gson reads four lists from one JSON object, each keyed separately ("surah", "surah_part",
 * "surah_page", "hizb") but all made of SurahItemModel entries.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class SurahModel(
    @SerializedName("surah")
    val surahItems: List<SurahItemModel>,
    @SerializedName("surah_part")
    val surahParts: List<SurahItemModel>,
    @SerializedName("surah_page")
    val surahPage: List<SurahItemModel>,
    @SerializedName("hizb")
    val surahHizb: List<SurahItemModel>
)
