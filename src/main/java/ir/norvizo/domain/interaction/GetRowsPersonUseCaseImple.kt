/*
 * Forwards the person id to the repository's getRows and returns its Result unchanged, with no
 * validation of the id.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.RowPerson
import ir.norvizo.domain.repository.GetRowsPersonRepository

class GetRowsPersonUseCaseImple(override val repository: GetRowsPersonRepository) : GetRowsPersonUseCase {
    override suspend fun getRows(personId: String): Result<RowPerson> = repository.getRows(personId)
}
