package ir.norvizo.data.di.modelDeserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ir.norvizo.data.database.converter.DynamicItemsConverter
import ir.norvizo.domain.model.CacheTimeModel
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel
import java.lang.reflect.Type

/**
 * Reads a home page: each row's items become the model its content_type names, as
 * DynamicItemsConverter reads the cached rows back from Room; rows of other types are left out.
 */
class HomeModelDeserializer<T> : JsonDeserializer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val page = json.asJsonObject
        val rows = DynamicItemsConverter().fromJsonToDynamicItems(page.get("rows")?.toString())
        return HomeModel(
            rows.toMutableList() as MutableList<HomeItemRows<Any?>>,
            context.deserialize(page.get("cacheTime"), CacheTimeModel::class.java),
            page.get("page")?.takeUnless { it.isJsonNull }?.asInt ?: 1
        ) as T
    }
}
