package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a report on a sound: the sound and the user's text.
 */
data class NavaReportModel(
    @SerializedName("sound_id") var soundId: String = "",
    @SerializedName("description") var description: String = ""
)
