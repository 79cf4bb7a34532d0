/*
 * Loads one page of a slider row by slug from the web API as a NavaItemSliderRow, wrapped in a
 * domain Result via BaseRepository's fetchData and toResult, with no local caching.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaItemSliderRow
import ir.norvizo.domain.repository.RowGridNavaRepository

class RowGridNavaRepositoryImple(private val webApi: WebApi) :
    BaseRepository<NavaItemSliderRow>(), RowGridNavaRepository {
    /**
     * Only slug, limit and page of the request are sent; its other fields are ignored here.
     */
    override suspend fun getRow(rowNavaModelRequest: RowNavaModelRequest): Result<NavaItemSliderRow> {
        return fetchData {
            toResult(
                webApi.getNavaSliderRow(
                    rowNavaModelRequest.slug,
                    rowNavaModelRequest.limit,
                    rowNavaModelRequest.page
                )
            )
        }
    }
}
