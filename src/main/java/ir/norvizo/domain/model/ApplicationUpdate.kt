/*
 * Gson model for an available app update: target version, change notes and whether the update is
 * forced.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class ApplicationUpdate(
    @SerializedName("forceUpdate")
    val forceUpdate:Boolean,
    @SerializedName("version")
    val version:Int,
    @SerializedName("versionChanges")
    val versionChanges:String,
    @SerializedName("untilVersion")
    val untilVersion:Int? = null
)
