/*
 * Declares getDownload, which is not a suspend function: it takes a GetDownloadedReqModel and
 * returns a Flow that emits Result values holding lists of DownloadedItemModel.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.data.networking.requestModel.GetDownloadedReqModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.GetDownloadedSoundRepository
import kotlinx.coroutines.flow.Flow

interface GetDownloadedSoundUseCase {
    val repository: GetDownloadedSoundRepository
    fun getDownload(model: GetDownloadedReqModel): Flow<Result<List<DownloadedItemModel>>>
}
