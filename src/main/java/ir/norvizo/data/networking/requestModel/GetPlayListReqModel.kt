/*
 * A plain class rather than a data class, so instances get no generated equals, hashCode or copy
 * and compare by identity; canGetFromServer defaults to false.
 */
package ir.norvizo.data.networking.requestModel

class GetPlayListReqModel(var playListId: String, var canGetFromServer: Boolean = false)
