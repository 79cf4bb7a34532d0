/*
 * Holds file-private compile-time constants for the grid row: layout values such as column counts,
 * sizes, spacing, radius and page size, plus string keys, parameter names and paths.
 */
package ir.norvizo.app.ui.rows.gridRow

// region:  Contants
 private const val streamType = "video_stream"

 private const val showTitle = true
 private const val showDivider = true
 private const val spacingFactor = 4
 /**
  * The minimum and maximum item widths are equal, so the width range is a single value.
  */
 private const val itemMinWidth = 25
 private const val itemMaxWidth = 25
 /**
  * The small, default and large column counts are all 2.
  */
 private const val columnCountSmall = 2
 private const val columnCount = 2
 private const val itemHeight = 400
 private const val itemSpacing = 22
 private const val itemRadius = 40
 private const val columnCountLarge = 2
 /**
  * Holds the same value as streamType.
  */
 private const val defaultStreamType = "video_stream"
 private const val pageSize = 8

// endregion

// region :  stringConstants
 private const val itemsKey = "videoItems"
 private const val rowKey = "row"
 private const val onlineStreamKey = "isOnlineStream"
 private const val positionKey = "position"
 private const val emptyText = ""
 private const val slugKey = "slug"
 private const val bannerSlug = "stodio-banner"
 private const val rowPath = "row/nava"
 /**
  * Holds the same text as slugKey.
  */
 private const val slugParam = "slug"
 private const val pageParam = "page"
 private const val homeSlug = "home"

// endregion
