package ir.norvizo.app.ui.home

import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel

/**
 * What one home page (one slug) keeps across screens: the last model, its header row, the rows of
 * all pages loaded so far, the last page, and the list and app bar positions to restore.
 */
class HomePageMemoryState {
    @JvmField var homeModel: HomeModel? = null
    @JvmField var header: HomeItemRows<Any?>? = null
    @JvmField val cachedRows = ArrayList<HomeItemRows<Any?>>()
    @JvmField var page = 1
    @JvmField var appBarVerticalOffset = 0
    @JvmField var listFirstVisiblePosition = 0
    @JvmField var listTopOffset = 0
}
