/*
 * Contract for creating a notebook or playlist from a request body; invoke is a default that calls
 * addNoteBook, so implementers override only addNoteBook.
 */
package ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList

import ir.norvizo.data.networking.requestModel.AddNewNoteBookRequestBody
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.notebook.AddNoteBookRepository

interface AddNoteBookUseCase {
    val addNoteBookRepository: AddNoteBookRepository
    suspend fun addNoteBook(body: AddNewNoteBookRequestBody): Result<Unit>
    suspend operator fun invoke(body: AddNewNoteBookRequestBody) = addNoteBook(body)
}
