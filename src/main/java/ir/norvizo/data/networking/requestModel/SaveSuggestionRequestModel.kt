/*
 * Gson request body pairing a sound_id with a free-text description; both default to empty
 * strings.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

data class SaveSuggestionRequestModel(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("sound_id")
    var soundId: String = ""
)
