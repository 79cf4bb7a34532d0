/*
 * Returns the repository's Flow for the model directly, so getDownload itself does no work, and
 * each Result reaches the caller only as the returned Flow is collected.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.data.networking.requestModel.GetDownloadedReqModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.GetDownloadedSoundRepository
import kotlinx.coroutines.flow.Flow

class GetDownloadedUseCaseImple(override val repository: GetDownloadedSoundRepository) : GetDownloadedSoundUseCase {
    override fun getDownload(model: GetDownloadedReqModel): Flow<Result<List<DownloadedItemModel>>> = repository.getDownload(model)
}
