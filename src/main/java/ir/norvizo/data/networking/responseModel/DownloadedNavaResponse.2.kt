package ir.norvizo.data.networking.responseModel

import ir.norvizo.app.ui.profile.downloaded.downloadedNava.DownloadedItemModel
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.toNavaItem

fun DownloadedNavaResponse.getGarteRenEntity(): List<GarteRenEntity> {
    // Every non-"row" item must carry a sound; a null one throws here via !!.
    val sounds : List<NavaItem> = this.itemList.filter { !it.type.equals("row") }.map { it.sound!! }
    return sounds.toNavaItem(true)
}

fun DownloadedNavaResponse.getNavaRowsEntity(allRows : List<NavaItemRow>?): List<RowNavaEntity> {
    // A null row list yields no entities rather than failing.
    allRows ?: return emptyList()
    // keeps "row" items for which some row in allRows has a different slug
    return this.itemList
        .filter { it.type == "row"
                && allRows.any { r-> r.slug != it.row?.slug }
        }
        .map { it.row!!.mapToRoomEntity() }
}
/**
 * Item order is kept; a null row still yields a NavaItemRow with empty strings.
 */
fun DownloadedNavaResponse.toDownloadedNavaResponse(): List<DownloadedItemModel> {
    return this.itemList.map { DownloadedItemModel(
        rows = it.type == "row",
        sound = it.sound,
        row = NavaItemRow(name = it.row?.name?:"", slug = it.row?.slug?:"", false, contentType = it.row?.contentType?:"")
    ) }
}
