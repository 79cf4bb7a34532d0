/*
 * Contract for fetching master detail data by detail id, exposing the backing repository.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MasterDetail
import ir.norvizo.domain.repository.MasterDetailRepository

interface MasterDetailUseCase {
    val repository: MasterDetailRepository
    suspend fun getMasterDetail(detailId: String): Result<MasterDetail>
}
