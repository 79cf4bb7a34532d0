package ir.norvizo.app.ui.profile.downloadedNava

import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.NavaItemRow

/**
 * Both item fields default to null, so either may be absent.
 */
data class DownloadedItemModel(
    var isRow: Boolean,
    var navaItems: NavaItem? = null,
    var rowNavaItems: NavaItemRow? = null
) {
    /** Marked while the user picks items in the list; not part of equality. */
    var isSelected: Boolean = false
}
