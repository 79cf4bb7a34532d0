/*
 * Feeds the archive list page by page by wrapping a ContentArchiveAdapter in an endless adapter,
 * whose trailing pending row starts a load. Loading runs in an online or offline AsyncTask built
 * from the current paging start and filters. The task reports back through onItemsReady or
 * onItemsNotReady, which either append rows or turn the pending row into a not-found or error
 * message with a retry button. A retry, whether manual or through tryIfNeeded, resets that row and
 * starts the same kind of task again.
 */
package ir.norvizo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.pnikosis.materialishprogress.ProgressWheel;

import ir.norvizo.R;
import ir.norvizo.async.ContentArchiveOfflineAsyncTask;
import ir.norvizo.async.ContentArchiveOnlineAsyncTask;
import ir.norvizo.entity.FilterInfo;
import ir.norvizo.holder.ContentArchiveHolder;

import java.util.ArrayList;
import java.util.List;

public class ContentArchiveLoaderAdapter extends EndlessAdapter implements OnItemsReadyListener, View.OnClickListener {

    private final Activity mContext;
    private final List<FilterInfo> mFilters;

    /**
     * Paging position sent to the next task; it is replaced by the value each task reports back.
     */
    private int mPagingStart = 1;
    private final boolean mIsOnline;

    //view
    private TextView uiTxvLoading;
    /**
     * These views belong to the most recently inflated pending row and stay null until
     * getPendingView has run, which every method touching them assumes.
     */
    private TextView uiTxvError;
    private ProgressWheel uiProgressLoading;
    private Button uiBtnTry;

    public ContentArchiveLoaderAdapter(Activity context, List<FilterInfo> filters, boolean isOnline) {
        super(new ContentArchiveAdapter(context, new ArrayList<ContentArchiveHolder>()));
        mContext = context;
        mFilters = filters;
        mIsOnline = isOnline;
    }

    //region post back data listener
    private OnPostBackDataListener onPostBackDataListener;

    public void setOnPostBackDataListener(OnPostBackDataListener onPostBackDataListener) {
        this.onPostBackDataListener = onPostBackDataListener;
    }
    //endregion

    // Loading View
    @Override
    protected View getPendingView(ViewGroup parent) {
        LayoutInflater inflater = mContext.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.item_loading_list, null);

        uiTxvLoading = (TextView) rootView.findViewById(R.id.item_loading_list_txv_loading);
        uiTxvLoading.setVisibility(View.VISIBLE);
        uiTxvError = (TextView) rootView.findViewById(R.id.item_loading_list_txv_error);
        uiTxvError.setVisibility(View.GONE);
        uiBtnTry = (Button) rootView.findViewById(R.id.item_loading_list_btn_try);
        uiBtnTry.setVisibility(View.GONE);
        // Clears any retry listener so a fresh pending row starts in a plain loading state.
        uiBtnTry.setOnClickListener(null);
        uiProgressLoading = (ProgressWheel) rootView.findViewById(R.id.item_loading_list_progress_loading);
        uiProgressLoading.setVisibility(View.VISIBLE);
        uiProgressLoading.spin();

        return rootView;
    }


    public void tryIfNeeded() {
        // Retries only when the button is showing, i.e. after a not-found or error result;
        // otherwise it does nothing.
        if (uiBtnTry != null && uiBtnTry.getVisibility() == View.VISIBLE) {
            uiBtnTry.performClick();
        }
    }

    private void tryLoadData() {
        uiTxvLoading.setVisibility(View.VISIBLE);
        uiProgressLoading.setVisibility(View.VISIBLE);
        uiProgressLoading.spin();
        uiTxvError.setVisibility(View.GONE);
        uiBtnTry.setVisibility(View.GONE);
        uiBtnTry.setOnClickListener(null);

        // Calls cacheInBackground directly, which here only starts a new task; exceptions are
        // swallowed.
        try {
            cacheInBackground();
        } catch (Exception e) {
            //ignore
        }
    }


    @Override
    protected boolean cacheInBackground() throws Exception {
        // Does not load synchronously: it only launches a task that calls back later, passing 10
        // (online) or 50 (offline) to execute, and returns true so the endless adapter keeps its
        // pending row.
        if (mIsOnline)
            new ContentArchiveOnlineAsyncTask(mContext,
                    this,
                    mPagingStart,
                    mFilters)
                    .execute(10);
        else
            new ContentArchiveOfflineAsyncTask(mContext,
                    this,
                    mPagingStart,
                    mFilters)
                    .execute(50);
        return true;
    }

    /**
     * Nothing to append here, because onItemsReady adds rows itself.
     */
    @Override
    protected void appendCachedData() {
    }

    //region OnItemReadyListener

    @Override
    public void onItemsReady(List<ContentArchiveHolder> data, int pagingStart) {
        // Stored before any branch, so the next load continues from where this task stopped.
        mPagingStart = pagingStart;

        // There are three outcomes. New rows are appended and onDataReady updates the list. No
        // rows on an empty list shows not-found with retry. No rows after earlier pages hides the
        // loader without an error.
        if (data.size() > 0) {
            ((ContentArchiveAdapter) getWrappedAdapter()).addAll(data);
            onDataReady();

        } else if (getWrappedAdapter().isEmpty()) {
            //no data
            uiTxvLoading.setVisibility(View.GONE);
            uiProgressLoading.setVisibility(View.GONE);
            uiProgressLoading.stopSpinning();

            uiTxvError.setVisibility(View.VISIBLE);
            uiTxvError.setText(R.string.nh_message_notfound);
            uiBtnTry.setVisibility(View.VISIBLE);
            uiBtnTry.setOnClickListener(this);

        } else {
            //no more data
            uiTxvLoading.setVisibility(View.GONE);
            uiProgressLoading.setVisibility(View.GONE);
            uiProgressLoading.stopSpinning();

            uiTxvError.setVisibility(View.GONE);
            uiTxvError.setText("");
            uiBtnTry.setVisibility(View.GONE);
            uiBtnTry.setOnClickListener(null);
        }
    }

    @Override
    public void onItemsNotReady(int pagingStart, String message) {
        // error or retry
        uiTxvLoading.setVisibility(View.GONE);
        uiProgressLoading.setVisibility(View.GONE);
        uiProgressLoading.stopSpinning();

        // Shows the task's message and enables retry, which repeats the load from the current
        // mPagingStart.
        uiTxvError.setVisibility(View.VISIBLE);
        uiTxvError.setText(message);
        uiBtnTry.setVisibility(View.VISIBLE);
        uiBtnTry.setOnClickListener(this);
    }
    //endregion

    //region OnClick

    @Override
    public void onClick(View view) {
        if (view == uiBtnTry) {
            //try loading again
            tryLoadData();
        }
    }
    //endregion

    //region OnPostBackData
    @Override
    public void OnPostBackData(String lastTitle, int pageSize, int dbRecCount) {
        // Forwards the task's post-back to the listener set by the owner, if there is one.
        if (onPostBackDataListener != null)
            onPostBackDataListener.OnPostBackData(lastTitle, pageSize, dbRecCount);
    }
    //endregion

    public ContentArchiveHolder getItemByUid(long uid) {
        return ((ContentArchiveAdapter) getWrappedAdapter()).getItemByUid(uid);
    }
}
