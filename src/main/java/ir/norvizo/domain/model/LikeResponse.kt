/*
 * Holds one string read from the JSON key imei.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class LikeResponse(
    @SerializedName("imei") val imei: String
)
