/*
 * Declares a suspending notebook add from its request body; the Result carries no value.
 */
package ir.norvizo.domain.repository.notebook

import ir.norvizo.data.networking.requestModel.AddNewNoteBookRequestBody
import ir.norvizo.domain.base.Result

interface AddNoteBookRepository {
    suspend fun addNewNoteBook(body: AddNewNoteBookRequestBody): Result<Unit>
}
