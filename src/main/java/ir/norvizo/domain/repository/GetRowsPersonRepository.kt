/*
 * Declares a suspending fetch of the RowPerson for one person id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.RowPerson

interface GetRowsPersonRepository {
    suspend fun getRows(personId: String): Result<RowPerson>
}
