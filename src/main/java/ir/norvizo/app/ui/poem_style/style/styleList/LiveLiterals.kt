/*
 * Holds mutable defaults for the style list screen in two nested singletons, one for the adapter
 * and one for the fragment. Every field is a var, so any code in the module can reassign it and
 * the new value is seen process-wide. Nothing here keeps related values in step.
 */
package ir.norvizo.app.ui.poem_style.style.styleList

internal object LiveLiterals {
    /**
     * The four view type ints run from 1 to 4 and are all distinct. invalidPosition,
     * defaultPosition and noSelectionId all share -1, and rangeSeparator equals separatorText, so
     * changing one member of a pair alone makes them differ. shareMimeType is the standard plain
     * text MIME type.
     */
    internal object StyleListAdapterKt {
        // String

        var alreadyDownloadedText = "قبلا دانلود شده است "

        // String

        var downloadingText = "در حال دانلود"

        // String

        var emptyContentText = "بدون محتوا"

        // String

        var emptyDurationText = "00:00"

        // String
        var idKey = "id"

        // Int
        var invalidPosition = -1
        // Boolean
        var isDownloadEnabled = true
        // Int
        var defaultPosition = -1


        // Int

        var maxTitleLength = 200

        // Int
        var noSelectionId = -1

        // Int
        var paddingDp = 8
        // String

        var rangeSeparator = " - "
        // Boolean
        var isSelectable = true

        // String

        var selectActionText = "انتخاب کنید"

        // String

        var separatorText = " - "

        // Boolean
        var showDownloadButton = true

        // Boolean
        var showDuration = true

        // Boolean
        var showLikeButton = true

        // Boolean
        var showMoreButton = true

        // Boolean
        var showPlayButton = true

        // Boolean
        var showShareButton = true

        // Boolean
        var showTitle = true


        // String

        var shareMimeType = "text/plain"

        // String

        var shareUrlTemplate = " \n https://app.example/nava/"

        // String

        var shareAppName = "Nava"

        // String

        var contentIdKey = "contentId"

        // String

        var isNavaKey = "isNava"


        // Int

        var viewTypeFooter = 3

        // Int

        var viewTypeHeader = 1

        // Int

        var viewTypeItem = 2
        // Int
        var viewTypeLoading = 4
    }
    /**
     * pageSize and initialPage both start at 1. idKey holds the same text as the adapter's idKey,
     * and filterIdKey, filterTypeKey and titleKey match the same-named keys in the style subject
     * adapter group.
     */
    internal object StyleListFragmentKt {
        // String

        var defaultFilterId = "1"

        // String

        var defaultFilterType = "1"

        // Int
        var defaultSortOrder = 1

        // Boolean
        var isRefreshable = true
        // Boolean
        var isLikeEnabled = true

        // String

        var filterIdKey = "filterId"

        // String

        var filterTypeKey = "filterType"

        // String

        var idKey = "id"

        // Int
        var initialPage = 1
        // String

        var likedKey = "liked"

        // String

        var loginRequiredMessage = "برای لایک کردن ابتدا باید وارد شوید"

        // Int

        var paddingDp = 8

        // Int

        var pageSize = 1

        // Boolean
        var showEmptyView = true

        // String

        var selectedStyleId = "1"

        // Boolean
        var showProgress = true

        // String

        var stateChangeEventKey = "onNavaChangedState"

        // String

        var titleKey = "title"

        // Boolean
        var isStyleListEnabled = true
    }
}
