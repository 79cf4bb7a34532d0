/*
 * Holds one video URL read from the JSON key url.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class LoadBalancerVideoModel(
    @SerializedName("url") val url: String
)
