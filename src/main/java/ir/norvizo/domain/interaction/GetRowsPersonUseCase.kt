/*
 * Contract for fetching a person's rows by person id, exposing the backing repository.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.RowPerson
import ir.norvizo.domain.repository.GetRowsPersonRepository

interface GetRowsPersonUseCase {
    val repository: GetRowsPersonRepository
    suspend fun getRows(personId: String): Result<RowPerson>
}
