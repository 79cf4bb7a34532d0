/*
 * Room entity for a named content row, keyed by id, that maps to a NavaItemRow. The items column
 * is typed List<Any>, so mapping keeps only its NavaItem elements.
 */
package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow

@Entity
data class RowNavaEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val slug: String,
    val automatic: Boolean,
    val contentType: String,
    val items: List<Any>
) : DomainMapper<NavaItemRow> {
    /**
     * Other element types are silently dropped, and an empty list yields an empty mutable list.
     * The id is not passed on to NavaItemRow.
     */
    override fun mapToDomain(): NavaItemRow {
        return NavaItemRow(
            name = name,
            slug = slug,
            automatic = automatic,
            contentType = contentType,
            items = items.filterIsInstance<NavaItem>().toMutableList()
        )
    }

}
