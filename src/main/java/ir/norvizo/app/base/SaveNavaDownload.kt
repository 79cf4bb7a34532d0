/*
 * Records a downloaded nava by sending its id, wrapped in a one-element list, to saveSoundUseCase.
 */
package ir.norvizo.app.base

import ir.norvizo.data.networking.requestModel.SaveDownloadedNava

suspend fun BaseViewModel.saveNavaDownload(navaId:String){
    val analyticsRequest = SaveDownloadedNava(
        listOf(navaId)
    )
    saveSoundUseCase.saveDownload(analyticsRequest)
}
