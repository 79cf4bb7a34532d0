/*
 * Declares a suspending delete by id whose Result carries no value.
 */
package ir.norvizo.domain.repository.notebook

import ir.norvizo.domain.base.Result

interface DeleteNoteBookOrPlayListRepository {
    suspend fun deleteItem(id: String): Result<Unit>
}
