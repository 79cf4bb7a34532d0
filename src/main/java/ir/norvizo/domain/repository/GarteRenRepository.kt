/*
 * Declares a suspending lookup that turns a GarteRenRequestModel into a GarteRen wrapped in
 * Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.GarteRen

interface GarteRenRepository {
    suspend fun getGarteRen(garteRenRequestModel: GarteRenRequestModel): Result<GarteRen>
}
