/*
 * Exposes downloads as a Flow, so each emitted Result carries a list of DownloadedItemModel for
 * the given request.
 */
package ir.norvizo.domain.repository

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.data.networking.requestModel.GetDownloadedReqModel
import ir.norvizo.domain.base.Result
import kotlinx.coroutines.flow.Flow

interface GetDownloadedSoundRepository {
    fun getDownload(model: GetDownloadedReqModel): Flow<Result<List<DownloadedItemModel>>>
}
