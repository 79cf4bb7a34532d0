/*
 * Gson-mapped pair of integer dimensions together with the filename they describe.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class Resolution(
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("filename")
    val filename: String ){
}
