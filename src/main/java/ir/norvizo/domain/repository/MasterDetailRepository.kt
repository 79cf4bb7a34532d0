/*
 * Declares a suspending fetch of one MasterDetail by its detail id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MasterDetail

interface MasterDetailRepository {
    suspend fun getMasterDetail(detailId: String): Result<MasterDetail>
}
