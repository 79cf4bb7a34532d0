/*
 * Sends a GarteRenRequestModel built from the flag true and navaId to garteRenUseCase.
 */
package ir.norvizo.app.base

import ir.norvizo.data.networking.requestModel.GarteRenRequestModel

 suspend fun BaseViewModel.fetchGarteRen(navaId:String){
    garteRenUseCase.getGarteRen(
        GarteRenRequestModel(
            true ,
            navaId
        )
    )
}
