package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * The primary key is record_type alone, so logs with the same record_type but different ids share
 * one row.
 */
@Entity("LogEntity")
@TypeConverters(value = [LogConverter::class])
data class LogEntity(
    @PrimaryKey(autoGenerate = false)
    val record_type: String,
    val id: Int,
    var metas: List<LogEntityMeta>
) {
    // Hashes and prints the id ahead of the record type
    override fun hashCode(): Int = (id.hashCode() * 31 + record_type.hashCode()) * 31 + metas.hashCode()

    override fun toString(): String = "LogEntity(id=$id, record_type=$record_type, metas=$metas)"
}
