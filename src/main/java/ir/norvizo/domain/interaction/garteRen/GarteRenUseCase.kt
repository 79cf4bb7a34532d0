package ir.norvizo.domain.interaction.garteRen

import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.repository.GarteRenRepository

interface GarteRenUseCase {
    val garteRenRepository: GarteRenRepository
    suspend fun getGarteRen(garteRenRequestModel: GarteRenRequestModel): Result<GarteRen>
    /** Fetches the item with the download flag set, so its stored entry is kept as downloaded. */
    suspend fun addDownload(id: String) = getGarteRen(GarteRenRequestModel(true, id))
    suspend operator fun invoke(id: String) = addDownload(id)
    suspend fun execute(id: String) = addDownload(id)
}
