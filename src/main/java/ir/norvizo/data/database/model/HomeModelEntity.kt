/*
 * Caches one home page as a Room row: its rows, cache time, page number and page name. The
 * converters turn the row list and pagination data into columns, and mapToDomain rebuilds a
 * HomeModel.
 */
package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ir.norvizo.data.database.converter.DynamicItemsConverter
import ir.norvizo.data.database.converter.PaginationConverter
import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.domain.model.CacheTimeModel
import ir.norvizo.domain.model.HomeModel

@Entity(tableName = "HomeModelEntity")
@TypeConverters(value = [DynamicItemsConverter::class, PaginationConverter::class])
data class HomeModelEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    val rows: List<SearchResultEntity>,
    val cacheTime: CacheTimeModel,
    var page: Int?,
    var pageName: String?
): DomainMapper<HomeModel> {
    override fun mapToDomain(): HomeModel {
        // toMutableList makes a new list, so edits to the domain model's rows leave this entity
        // unchanged.
        return HomeModel(rows.toMutableList(), cacheTime, page, pageName)
    }
}
