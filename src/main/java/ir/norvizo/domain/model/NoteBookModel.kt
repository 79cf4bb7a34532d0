package ir.norvizo.domain.model

import ir.norvizo.data.database.model.NoteBookContentEntity

/**
 * A user's notebook with its items.
 */
data class NoteBookModel(
    val id: String,
    val name: String,
    val type: String,
    val scope: String,
    val updated_at: String,
    val created_at: String,
    val user_id: String,
    val contents: List<NoteBookContentEntity?>
)
