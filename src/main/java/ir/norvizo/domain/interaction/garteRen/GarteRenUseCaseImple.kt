/*
 * Implements GarteRenUseCase by passing each request straight to the repository; the interface's
 * addDownload, invoke and execute all end in this getGarteRen.
 */
package ir.norvizo.domain.interaction.garteRen

import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.repository.GarteRenRepository

class GarteRenUseCaseImple(override val garteRenRepository: GarteRenRepository) : GarteRenUseCase {
    override suspend fun getGarteRen(garteRenRequestModel: GarteRenRequestModel) = garteRenRepository.getGarteRen(garteRenRequestModel)
}
