/*
 * Holds one notebook and its content entries as a Room row with a caller-given string id.
 * NoteBookConverter stores the contents list in a column, and mapToDomain passes every field
 * unchanged to NoteBookModel.
 */
package ir.norvizo.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.data.database.converter.NoteBookConverter
import ir.norvizo.domain.model.NoteBookModel

@Entity(tableName = "NoteBookEntity")
@TypeConverters(value = [NoteBookConverter::class])
data class NoteBookEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,
    val name: String,
    val type: String,
    val scope: String,
    val updated_at: String,
    val created_at: String,
    val user_id: String,
    val contents: List<NoteBookContentEntity?>
): DomainMapper<NoteBookModel> {
    override fun mapToDomain(): NoteBookModel {
        // The arguments are positional and most are Strings (name, type, scope, both timestamps,
        // user_id), so a different order in NoteBookModel would swap values without a compile
        // error; null entries in contents pass through as they are.
        return NoteBookModel(
            id,
            name,
            type,
            scope,
            updated_at,
            created_at,
            user_id,
            contents
        )
    }
}
