/*
 * Gson-mapped description of an audio item: its channel mode and count, lossless flag, readable
 * play time and address.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class Sound(
    @SerializedName("channelmode")
    val channelmode: String,

    @SerializedName("channels")
    val channels: Int,

    @SerializedName("lossless")
    val lossless: Boolean,

    @SerializedName("playtime_string")
    val playtimeString: String,

    @SerializedName("address")
    val address: String
)
