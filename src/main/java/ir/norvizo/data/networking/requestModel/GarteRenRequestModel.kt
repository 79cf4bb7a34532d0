/*
 * Request body with an id and a download flag that defaults to false.
 */
package ir.norvizo.data.networking.requestModel

data class GarteRenRequestModel(val download: Boolean=false, val id: String)
