/*
 * Sends the request body to the repository's addNewNoteBook and returns its Result<Unit>
 * unchanged; the inferred return type must match the interface.
 */
package ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList

import ir.norvizo.data.networking.requestModel.AddNewNoteBookRequestBody
import ir.norvizo.domain.repository.notebook.AddNoteBookRepository

class AddNoteBookUseCaseImple(override val addNoteBookRepository: AddNoteBookRepository) : AddNoteBookUseCase {
    override suspend fun addNoteBook(body: AddNewNoteBookRequestBody) = addNoteBookRepository.addNewNoteBook(body)
}
