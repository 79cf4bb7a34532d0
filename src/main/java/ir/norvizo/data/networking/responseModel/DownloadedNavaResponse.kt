/*
 * Models one page of downloaded entries, where an entry's type decides whether it is a row or a
 * sound. The extensions below turn sound entries into GarteRenEntity records and rows missing from
 * a given list into RowNavaEntity records. They also map every entry to a DownloadedItemModel.
 */
package ir.norvizo.data.networking.responseModel

import com.google.gson.annotations.SerializedName

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.toNavaItem

data class DownloadedNavaResponse(
    @SerializedName("current_page")
    val currentPage: Int = 1,
    @SerializedName("data")
    val itemList: MutableList<Data> = mutableListOf(),
    @SerializedName("total")
    val total: Int = 1,
    @SerializedName("total_page")
    val totalPage: Int = 1
) {
    /**
     * The extensions below expect row to be set when type is "row" and sound otherwise, and throw
     * NullPointerException if it is null.
     */
    data class Data(
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("model_id")
        val modelId: String?,
        @SerializedName("row")
        val row: NavaItemRow?,
        @SerializedName("sound")
        val sound: NavaItem?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("user_id")
        val userId: String?
    )
}

fun DownloadedNavaResponse.getGarteRenEntity(): List<GarteRenEntity> {
    // A null type counts as a sound here, since equals on a null String? returns false.
    val sounds : List<NavaItem> = this.itemList.filter { !it.type.equals("row") }.map { it.sound!! }
    return sounds.toNavaItem(true)
}

fun DownloadedNavaResponse.getNavaRowsEntity(allRows : List<NavaItemRow>?): List<RowNavaEntity> {
    // A null allRows yields no rows, not all of them.
    allRows ?: return emptyList()
    // keeps "row" items whose slug matches no row in allRows
    return this.itemList
        .filter { it.type == "row"
                && allRows.none { r-> r.slug == it.row?.slug }
        }
        .map { it.row!!.mapToRoomEntity() }
}
fun DownloadedNavaResponse.toDownloadedNavaResponse(): List<DownloadedItemModel> {
    return this.itemList.map { DownloadedItemModel(
        isRow = it.type == "row",
        navaItems = it.sound,
        rowNavaItems = NavaItemRow(name = it.row?.name?:"", slug = it.row?.slug?:"", false, contentType = it.row?.contentType?:"")
    ) }
}
