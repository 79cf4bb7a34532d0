/*
 * Handles cache events for the home list. For a Success view state it logs sizes, then either adds
 * the cached rows the adapter does not yet show or builds the whole list from the cached rows;
 * other view states are ignored. The cached rows and the page both come from the view model's
 * memory state, which the app bar and scroll code also use.
 */
package ir.norvizo.app.ui.home;

import android.util.Log;

import ir.norvizo.app.base.Success;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter;
import ir.norvizo.app.utils.Event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


public final class HomeCacheObserver implements Function1 {

    public final HomeFragment fragment;

    public HomeCacheObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList adapterItems;
        ArrayList currentItems;
        Event event = (Event) obj;
        if (((ViewState) event.getContent()) instanceof Success) {
            StringBuilder builder = new StringBuilder("observer Success slug=");
            HomeFragment homeFragment = this.fragment;
            builder.append(homeFragment.slug);
            builder.append(" adapterSize=");
            HomeItemsAdapter homeItemsAdapter = homeFragment.itemsAdapter;
            // -1 in the log means there is no adapter or no item list.
            int adapterSize = -1;
            if (!(homeItemsAdapter == null || (adapterItems = homeItemsAdapter.getItems()) == null)) {
                adapterSize = adapterItems.size();
            }
            builder.append(adapterSize);
            builder.append(" cacheSize=");
            builder.append(CollectionsKt.toMutableList((Collection) homeFragment.getViewModel().getMemoryState().cachedRows).size());
            builder.append(" page=");
            builder.append(homeFragment.getViewModel().getMemoryState().page);
            Log.d("HomeCacheDebug", builder.toString());
            HomeItemsAdapter existingAdapter = homeFragment.itemsAdapter;
            // An adapter that already has items only gets the missing tail; a missing or empty
            // adapter leads to a full rebuild in the else branch.
            if (!(existingAdapter == null || existingAdapter.getItems().isEmpty())) {
                // Takes a mutable copy so the count and the drop below work on one snapshot of the
                // cached rows.
                List cachedRows = CollectionsKt.toMutableList((Collection) homeFragment.getViewModel().getMemoryState().cachedRows);
                HomeItemsAdapter currentAdapter = homeFragment.itemsAdapter;
                if (currentAdapter == null || (currentItems = currentAdapter.getItems()) == null) {
                    currentItems = null;
                }
                if (currentItems == null) {
                    currentItems = new ArrayList();
                }
                int size = currentItems.size();
                Log.d("HomeCacheDebug", "observer -> adapterExists slug=" + homeFragment.slug + " currentSize=" + size + " cacheSize=" + cachedRows.size());
                // Only growth is applied. With 20 shown and 30 cached, the first 20 are dropped
                // and 10 are added; if the cache holds the same number of rows or fewer, nothing
                // changes, so replaced rows are not reflected.
                if (cachedRows.size() > size) {
                    Log.d("HomeCacheDebug", new StringBuilder("observer -> addCachedItems slug=").append(homeFragment.slug).append(" addCount=").append(cachedRows.size() - size).toString());
                    HomeItemsAdapter receivingAdapter = homeFragment.itemsAdapter;
                    if (receivingAdapter != null) {
                        receivingAdapter.addItems(CollectionsKt.drop(cachedRows, size));
                    }
                }
            } else {
                Log.d("HomeCacheDebug", "observer -> setupListFromCache slug=" + homeFragment.slug);
                // The list handed over is a new mutable copy, not the cached list itself.
                homeFragment.setUpHomeList(CollectionsKt.toMutableList((Collection) homeFragment.getViewModel().getMemoryState().cachedRows));
            }
        }
        return Unit.INSTANCE;
    }
}
