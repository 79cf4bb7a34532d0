/*
 * Contract for loading home page data from a PageRequestModel, returning a HomeModel in Result
 * through the exposed repository.
 */
package ir.norvizo.domain.interaction.home

import ir.norvizo.data.networking.requestModel.PageRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.HomeModel
import ir.norvizo.domain.repository.HomePageRepository

interface HomeUseCase {
    val repository: HomePageRepository
    suspend fun getHome(item: PageRequestModel): Result<HomeModel>
}
