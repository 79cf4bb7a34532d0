package ir.norvizo.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ir.norvizo.data.database.converter.LogConverter
import ir.norvizo.data.networking.requestModel.LogChildModel

/**
 * One stored log record; id 0 lets the table give the next id.
 */
@Entity(tableName = "log")
@TypeConverters(value = [LogConverter::class])
data class LogEntity(
    @ColumnInfo(name = "record_type")
    val recordType: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var metas: List<LogChildModel>
) {
    // Hashes and prints the id ahead of the record type
    override fun hashCode(): Int = (id.hashCode() * 31 + recordType.hashCode()) * 31 + metas.hashCode()
    override fun toString(): String = "LogEntity(id=$id, record_type=$recordType, metas=$metas)"
}
