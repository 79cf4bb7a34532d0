/*
 * Declares a suspending fetch of the HomeModel for the page described by a PageRequestModel.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.HomeModel

interface HomePageRepository {
    suspend fun getHome(item: PageRequestModel): Result<HomeModel>
}
