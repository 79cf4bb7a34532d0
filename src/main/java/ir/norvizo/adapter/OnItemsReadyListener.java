/*
 * Callbacks from archive load tasks: either a page of items with the next paging start, or an
 * error message.
 */
package ir.norvizo.adapter;

import ir.norvizo.holder.ContentArchiveHolder;

import java.util.List;

public interface OnItemsReadyListener extends OnPostBackDataListener {
    void onItemsReady(List<ContentArchiveHolder> data, int pagingStart);

    void onItemsNotReady(int pagingStart, String error);
}
