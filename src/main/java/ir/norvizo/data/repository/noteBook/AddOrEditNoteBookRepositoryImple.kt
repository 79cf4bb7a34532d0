/*
 * Sends a notebook create or update request to the web API, choosing the call by the body's
 * add-mode flag, and turns the response into a result.
 */
package ir.norvizo.data.repository.noteBook

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.AddNewNoteBookRequestBody
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.repository.notebook.AddNoteBookRepository

class AddOrEditNoteBookRepositoryImple(private val api: WebApi) :
    BaseRepository<Unit>(), AddNoteBookRepository {
    override suspend fun addNewNoteBook(body: AddNewNoteBookRequestBody) = fetchData {
        if (body.isAddMode) {
            api.addNoteBook(body).toResult()
        } else
            api.updateNoteBook(body.id!!, body).toResult()
    }

}
