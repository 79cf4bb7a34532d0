/*
 * Paged request by id and page name; page may be null and getNewData defaults to false.
 */
package ir.norvizo.data.networking.requestModel

data class PageRequestModel(
    var id: Int,
    var pageName: String,
    var page: Int? = null,
    var getNewData: Boolean = false
)
