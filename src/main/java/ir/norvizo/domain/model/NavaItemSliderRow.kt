/*
 * Holds one named row of SliderModel items read by Gson; unlike NavaItemRow, contentType and items
 * have no defaults.
 */
package ir.norvizo.domain.model

import com.google.gson.annotations.SerializedName

data class NavaItemSliderRow(

    @SerializedName("name") val name : String ,
    @SerializedName("slug") val slug : String ,
    @SerializedName("content_type") val contentType : String ,
    @SerializedName("items") val items: MutableList<SliderModel>
    )
