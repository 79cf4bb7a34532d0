// Stands in for cwac-endless (not served here): wraps a list adapter and shows one pending row at
// its end; when that row comes into view it asks the subclass for more (cacheInBackground, called
// on the main thread), and once the subclass calls onDataReady it appends them and shows the
// pending row again for the next page.
package com.commonsware.cwac.endless;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public abstract class EndlessAdapter extends BaseAdapter {
    private final ListAdapter wrapped;
    private View pendingView;
    private boolean keepOnAppending = true;
    private boolean loading;

    public EndlessAdapter(ListAdapter wrapped) {
        this.wrapped = wrapped;
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /** The row shown while the next items load. */
    protected abstract View getPendingView(ViewGroup parent);

    /** Starts loading more items; false when there are none left. */
    protected abstract boolean cacheInBackground() throws Exception;

    /** Adds the loaded items to the wrapped adapter. */
    protected abstract void appendCachedData();

    public ListAdapter getWrappedAdapter() {
        return wrapped;
    }

    /** Called by the subclass when the items it loaded are ready. */
    public void onDataReady() {
        loading = false;
        pendingView = null;
        appendCachedData();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wrapped.getCount() + (keepOnAppending ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < wrapped.getCount() ? wrapped.getItem(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < wrapped.getCount() ? wrapped.getItemId(position) : -1;
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < wrapped.getCount() ? wrapped.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position < wrapped.getCount() && wrapped.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < wrapped.getCount()) {
            return wrapped.getView(position, convertView, parent);
        }
        if (pendingView == null) {
            pendingView = getPendingView(parent);
        }
        if (!loading) {
            loading = true;
            try {
                keepOnAppending = cacheInBackground();
            } catch (Exception e) {
                keepOnAppending = false;
            }
            if (!keepOnAppending) {
                notifyDataSetChanged();
            }
        }
        return pendingView;
    }
}
