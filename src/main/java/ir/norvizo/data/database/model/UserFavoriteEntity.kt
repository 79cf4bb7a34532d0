/*
 * Room entity stored in the users_favorite table, mapped field by field to UserFavoriteModel.
 */
package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.UserFavoriteModel

@Entity(tableName = "users_favorite")
data class UserFavoriteEntity(
    @PrimaryKey val id: String,
    val name: String,
    val type: String,
    val scope: String?,
    val contents: List<Any>?
) : DomainMapper<UserFavoriteModel> {
    /**
     * A null contents list stays null rather than becoming empty. Otherwise only NavaItem elements
     * are kept and any others are dropped.
     */
    override fun mapToDomain(): UserFavoriteModel {
        return UserFavoriteModel(
            id=id,
            name=name,
            type=type,
            scope=scope,
            contents = contents?.filterIsInstance<NavaItem>()
        )
    }
}
