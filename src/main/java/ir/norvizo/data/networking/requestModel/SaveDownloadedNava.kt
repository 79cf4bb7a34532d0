/*
 * Gson request body that sends a list of ids as model_ids, with type defaulting to sound and
 * _method to put.
 */
package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

data class SaveDownloadedNava(
    @SerializedName("model_ids")
    var soundId: List<String>,
    @SerializedName("type")
    var contentType: String = "sound",
    @SerializedName("_method")
    var method: String = "put"
)
