/*
 * Rebuilds a mixed list of home rows from a JSON array stored in a Room column. Each array element
 * is read as a JSON object, and its content_type string picks the item class that Gson puts inside
 * HomeItemRows. Results are added in array order to one untyped list, which callers must check by
 * type.
 */
package ir.norvizo.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.SliderModel
import ir.norvizo.domain.model.VideoStoryHomeItems
import org.json.JSONArray

class DynamicItemsConverter {
    val gson = Gson()

    @TypeConverter
    fun fromJsonToDynamicItems(json: String?): ArrayList<Any> {
        val dynamicItems = ArrayList<Any>()
        try {
            // A null or malformed string throws here, so the method returns an empty list.
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                // Throws if an element is not a JSON object, which ends the loop.
                val jsonObject = jsonArray.getJSONObject(i)
                // get throws when content_type is absent, which stops the loop, and values outside
                // the three groups are skipped. Example: rows typed nava, quiz and slider give two
                // items, a NavaItem row and then a SliderModel row.
                when (jsonObject["content_type"]) {
                    "nava", "poem", "style", "lecture", "qari" -> {
                        val typeMyType = object : TypeToken<HomeItemRows<NavaItem>>() {
                        }.type
                        val item = Gson().fromJson<HomeItemRows<NavaItem>>(jsonObject.toString(), typeMyType)
                        dynamicItems.add(item)
                    }
                    "video_story_items" -> {
                        val typeMyType = object : TypeToken<HomeItemRows<VideoStoryHomeItems>>() {
                        }.type
                        val item = Gson().fromJson<HomeItemRows<VideoStoryHomeItems>>(jsonObject.toString(), typeMyType)
                        dynamicItems.add(item)
                    }
                    "slider", "slider-133x216", "images-in-banner", "banner-video", "slider-24x13", "slider-1x1",
                    "banner", "header" -> {
                        val typeMyType = object : TypeToken<HomeItemRows<SliderModel>>() {
                        }.type
                        val item = Gson().fromJson<HomeItemRows<SliderModel>>(jsonObject.toString(), typeMyType)
                        dynamicItems.add(item)
                    }
                }
            }
        } catch (e: Exception) {
            // Parsing stops at the first bad row; rows read so far are kept
        }

        return dynamicItems
    }
}
