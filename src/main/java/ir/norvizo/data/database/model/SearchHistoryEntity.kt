/*
 * Room table of past search terms. The id is generated on insert, and createTime, lastEditTime and
 * countUsage may each be null.
 */
package ir.norvizo.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo val name: String,
    @ColumnInfo val createTime: Long?,
    @ColumnInfo val lastEditTime: Long?,
    @ColumnInfo val countUsage: Int?
)
