package ir.norvizo.data.networking.requestModel

import com.google.gson.annotations.SerializedName

/**
 * Gson sends fileIds as file_ids and contentType as type; method defaults to put.
 */
data class DownloadRequestModel(
    @SerializedName("file_ids")
    var fileIds: List<String>,
    @SerializedName("type")
    var contentType: String = "",
    @SerializedName("_method")
    var method: String = "put"
)
