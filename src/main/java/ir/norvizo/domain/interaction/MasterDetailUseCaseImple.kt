/*
 * Forwards the detail id to the repository and returns its Result unchanged, with no validation or
 * mapping added.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MasterDetail
import ir.norvizo.domain.repository.MasterDetailRepository

class MasterDetailUseCaseImple(override val repository: MasterDetailRepository) : MasterDetailUseCase {
    override suspend fun getMasterDetail(detailId: String): Result<MasterDetail> = repository.getMasterDetail(detailId)
}
