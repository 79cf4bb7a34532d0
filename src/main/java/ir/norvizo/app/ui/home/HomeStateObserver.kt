/*
 * Applies home-screen load results from an observed LiveData to the shared HomeViewModel and its
 * memoryState. Each Success not marked as a cached replay publishes the model, then either resets
 * the row cache (page 1) or appends rows not already cached (later pages), and records the page
 * number. On page 1 the first row is split off as the header and pushed to rowsLiveData. Error
 * only sets isFirstLoad; any other state is ignored.
 */
package ir.norvizo.app.ui.home

import android.util.Log
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.utils.Event
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.HomeModel

class HomeStateObserver(private val viewModel: HomeViewModel) : androidx.lifecycle.Observer<Any> {
    override fun onChanged(t: Any) {
        // Unchecked cast: an emission of any other type throws ClassCastException here.
        t as Event<ViewState<*>>
        when (val state = t.peekContent()) {
            is Success<*> -> {
                // Returns before any LiveData or memoryState is written, so a cached replay leaves
                // header, cachedRows and page untouched.
                if (viewModel.emittingCached) {
                    Log.d(
                        "HomeCacheDebug",
                        "stateObserver -> ignoreCachedSuccess slug=${viewModel.slug}"
                    )
                    return // نتیجه‌ی کش‌شده اینجا پردازش نمیشه
                }

                val model = state.data as HomeModel?
                if (!model?.rows.isNullOrEmpty())
                    viewModel.isFirstLoad = true
                viewModel.homeModelLiveData.value = state.data
                viewModel.memoryState.homeModel = model

                val newItems: List<HomeItemRows<Any?>> = model?.rows ?: emptyList()
                val isFirstPage = model?.page == 1

                // Page 1 rebuilds the cache: for rows [A, B, C] the header becomes A and
                // cachedRows becomes [B, C]. An empty first page clears cachedRows but keeps the
                // old header.
                if (isFirstPage && model != null) {
                    viewModel.memoryState.cachedRows.clear()
                    if (newItems.isNotEmpty()) {
                        viewModel.memoryState.header = newItems[0]
                        viewModel.rowsLiveData.value = viewModel.memoryState.header
                        viewModel.memoryState.cachedRows.addAll(newItems.drop(1))
                    }
                } else {
                    if (newItems.isNotEmpty()) {
                        // 🔹 فقط ایتم‌های جدید رو اضافه کن
                        val uniqueNewItems: List<HomeItemRows<Any?>> = newItems.filter { newItem ->
                            !viewModel.memoryState.cachedRows.contains(newItem)
                        }
                        Log.d(
                            "HomeCacheDebug",
                            "stateObserver -> appendPageRows slug=${viewModel.slug} page=${model?.page} rows=${newItems.size} newRows=${uniqueNewItems.size}"
                        )

                        viewModel.memoryState.cachedRows.addAll(uniqueNewItems)
                    }
                }

                // A null page leaves the stored page number unchanged.
                model?.page?.let { viewModel.memoryState.page = it }
            }
            is Error<*> -> {
                viewModel.isFirstLoad = true
            }
        }
    }
}
