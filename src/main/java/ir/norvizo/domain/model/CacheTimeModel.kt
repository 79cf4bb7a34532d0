/*
 * Carries the deletedTime and expireTime strings that Gson reads from JSON.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class CacheTimeModel(

    @field:SerializedName("deletedTime")
    val deletedTime: String,

    @field:SerializedName("expireTime")
    val expireTime: String
)
