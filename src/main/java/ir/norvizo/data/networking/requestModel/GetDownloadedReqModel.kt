/*
 * Mutable holder for a page number, a type string, an offset, a page size and two flags that both
 * default to false.
 */
package ir.norvizo.data.networking.requestModel

data class GetDownloadedReqModel(var page: Int, var type: String,var offset: Int,var pageSize: Int, var getAllDownloaded:Boolean = false, var getOnlineItems: Boolean = false)
