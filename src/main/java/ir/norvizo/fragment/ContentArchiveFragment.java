/*
 * Shows a filterable, optionally online list of archived content and keeps it in step with
 * downloads, activation and purchases. Arguments from newInstance set online mode, package uid and
 * whether the filter button appears. onCreate builds a FilterManager, hands it to the host
 * activity, creates a ContentArchiveLoaderAdapter from its filters and registers a broadcast
 * receiver. Filter edits from the floating button rebuild the adapter at once, while item-level
 * filter changes only set a flag for refreshList. The receiver updates per-item download flags or
 * rebuilds the adapter, and onDestroy unregisters it.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;

import ir.norvizo.R;
import ir.norvizo.activity.ContentDetailActivity;
import ir.norvizo.adapter.ContentArchiveLoaderAdapter;
import ir.norvizo.adapter.OnPostBackDataListener;
import ir.norvizo.database.Db;
import ir.norvizo.filter.FilterManager;
import ir.norvizo.filter.IFilterManageable;
import ir.norvizo.filter.IFilterManagerHandler;
import ir.norvizo.filter.OnChangeFilterItemListener;
import ir.norvizo.filter.OnChangeFilterListener;
import ir.norvizo.holder.ContentArchiveHolder;
import ir.norvizo.holder.FilterHolder;
import ir.norvizo.ui.NhToast;
import ir.norvizo.util.MediaManager;

import java.util.Collection;

public class ContentArchiveFragment extends ListFragment implements IFilterManageable, View.OnClickListener, OnChangeFilterItemListener, IRefreshableList {
    private Activity mActivity;
    private boolean mIsFilterable, mIsOnline;
    private FloatingActionButton uiFab;
    private ContentArchiveLoaderAdapter mAdapter = null;
    private FilterManager mFilterManager;
    private long mPackageUid;
    private TextView uiTxvHeader;
    /**
     * Set when a filter item changes and cleared by every adapter rebuild, so refreshList rebuilds
     * only after a change.
     */
    private boolean mIsNeedRefreshAdapter = false;
    /**
     * Kept in a field so the count survives view recreation of this retained fragment.
     */
    private String mHeaderCountText = "0/0";

    public static ContentArchiveFragment newInstance(boolean isOnline, long packageUid, boolean isFilterable) {
        ContentArchiveFragment fragment = new ContentArchiveFragment();
        Bundle args = new Bundle();
        args.putBoolean("isonline", isOnline);
        args.putBoolean("is.filterable", isFilterable);
        args.putLong("package.uid", packageUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before loadData writes the package uid into it; the cast to
        // IFilterManagerHandler relies on the check in onAttach.
        mFilterManager = new FilterManager();
        mFilterManager.setOnChangeFilterItemListener(this);
        ((IFilterManagerHandler) mActivity).onChangeFilter(mFilterManager);

        // loadData returns true on every path, so adapter setup and receiver registration always
        // run, once per retained instance.
        if (loadData()) {
            initView();
            initAdapter();
            bindDownloadService();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without IFilterManagerHandler fails here at attach time rather than later at a
        // cast.
        if (activity instanceof IFilterManagerHandler)
            mActivity = activity;
        else
            throw new RuntimeException("##### activity must be implement IFilterManagerHandler");
    }

    private void initAdapter() {
        mIsNeedRefreshAdapter = false;
        // Each call builds a fresh adapter, passing null filters if no manager exists, and
        // replaces the previous one in the list.
        mAdapter = new ContentArchiveLoaderAdapter(mActivity, mFilterManager == null ? null : mFilterManager.getFilters(), mIsOnline);
        mAdapter.setRunInBackground(false);
        mAdapter.setOnPostBackDataListener(new OnPostBackDataListener() {
            @Override
            public void OnPostBackData(String message, int pageNumber, int totalRow) {
                // A negative totalRow keeps the previous text; otherwise, for example, 21 loaded
                // items with totalRow 50 give "20/50".
                if (totalRow >= 0)
                    mHeaderCountText = (mAdapter.getCount() - 1) + "/" + totalRow;

                uiTxvHeader.setText(mHeaderCountText);
            }
        });
        // On the first call from onCreate no view exists yet, so onCreateView later shows
        // mHeaderCountText.
        if (uiTxvHeader != null)
            uiTxvHeader.setText(mHeaderCountText);
        setListAdapter(mAdapter);
    }

    private void initView() {
        setRetainInstance(true);
    }

    private boolean loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys default to online, filterable and package uid -1; with no arguments the
            // fields keep Java defaults and the manager gets no package uid.
            mIsOnline=bundle.getBoolean("isonline", true);
            mPackageUid = bundle.getLong("package.uid", -1);
            mIsFilterable = bundle.getBoolean("is.filterable", true);
            mFilterManager.setPackageUid(mPackageUid);
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_archive, container, false);
        ListView list = (ListView) rootView.findViewById(android.R.id.list);
        uiTxvHeader = (TextView) rootView.findViewById(R.id.fragment_archive_headerlist);
        uiTxvHeader.setText(mHeaderCountText);
        uiFab = (FloatingActionButton) rootView.findViewById(R.id.fragment_archive_fab);
        // When filtering is disabled the button is hidden and gets no click listener.
        if (mIsFilterable) {
            uiFab.attachToListView(list);
            uiFab.setOnClickListener(this);
            uiFab.setVisibility(View.VISIBLE);
        } else {
            uiFab.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        ContentArchiveHolder holder = (ContentArchiveHolder) mAdapter.getItem(position);

        // Items tied to a package (uid above zero) open only once bought; a holder with packageUid
        // 0 always opens, passing the row id as content uid.
        if (holder.packageUid > 0 && !holder.isBought) {
            NhToast.makeText(mActivity, R.string.nh_buy_message_error_not_bought, NhToast.ToastIcon.ERROR, 0).show();
        }else {
            Intent intent = new Intent(mActivity, ContentDetailActivity.class);
            intent.putExtra("content.uid", id);
            startActivity(intent);
        }
    }

    //region *** interface methods ***
    @Override
    public void add(FilterHolder filter) {
        // These IFilterManageable methods all delegate to mFilterManager, the same instance handed
        // to the activity.
        mFilterManager.add(filter);
    }

    @Override
    public void remove(long id) {
        mFilterManager.remove(id);
    }

    @Override
    public int count() {
        return mFilterManager.count();
    }

    @Override
    public boolean isExist(long id) {
        return mFilterManager.isExist(id);
    }

    @Override
    public FilterHolder getById(long id) {
        return mFilterManager.getById(id);
    }

    @Override
    public void clear() {
        mFilterManager.clear();
    }

    @Override
    public Collection<FilterHolder> getFilterCollection() {
        return mFilterManager.getFilterCollection();
    }
    //endregion **********

    @Override
    public void onClick(View v) {
        if (uiFab != null && v == uiFab) {
            // Once filters change in the dialog, the icon, the activity's filter state and the
            // list are refreshed together.
            FilterDialogFragment fragment = FilterDialogFragment.newInstance();
            fragment.show(getFragmentManager(), "");
            fragment.setOnChangeFilterListener(new OnChangeFilterListener() {
                @Override
                public void onChangeFilter(IFilterManageable filterManager) {
                    refreshUiFab();
                    ((IFilterManagerHandler) mActivity).onChangeFilter(mFilterManager);
                    initAdapter();
                }
            });
        }
    }

    private void refreshUiFab() {
        if (uiFab != null) {
            // White icon with no active filters, orange once at least one exists.
            if (mFilterManager.count() <= 0)
                uiFab.setImageResource(R.drawable.ic_filter_white);
            else
                uiFab.setImageResource(R.drawable.ic_filter_orange);
        }
    }

    @Override
    public void onChangeFilterItem(IFilterManageable filterManager) {
        // Only marks the list stale; the adapter is rebuilt when refreshList is next called.
        mIsNeedRefreshAdapter = true;
        refreshUiFab();
    }

    @Override
    public void refreshList() {
        if (mIsNeedRefreshAdapter) {
            initAdapter();
        }
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving before the fragment is attached or its adapter exists are
            // ignored.
            if (intent == null || mActivity == null || mAdapter == null) return;
            String action = intent.getAction();
            if (action.equals("ir.norvizo.action.download")) {
                Bundle extra = intent.getExtras();
                if (extra != null) {
                    String tag = extra.getString("tag");
                    int state = extra.getInt("state", -1);
                    // Only state 4 with a non-empty tag is handled; the tag picks the flag to
                    // recheck: "a" audio file, "v" video file, "t" stored text.
                    if (state == 4 && tag != null && !tag.isEmpty()) {
                        long id = extra.getLong("id");
                        ContentArchiveHolder holder = mAdapter.getItemByUid(id);
                        // An id not in the current list rebuilds the adapter only in offline mode;
                        // an online list is left as is.
                        if (holder == null) {
                            if (!mIsOnline)
                                initAdapter();
                        } else {
                            if (tag.equals("a")) {
                                holder.downloadAudio = MediaManager.existAudioFile(holder);
                                mAdapter.notifyDataSetChanged();
                            } else if (tag.equals("v")) {
                                holder.downloadVideo = MediaManager.existVideoVideo(holder);
                                mAdapter.notifyDataSetChanged();
                            } else if (tag.equals("t")) {
                                holder.downloadText = Db.Content.existUid(holder.uId);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else if (action.equals("ir.norvizo.action.activation.success")) {
                // Activation success reuses the current adapter through tryIfNeeded, while a buy
                // broadcast rebuilds it from scratch.
                mAdapter.tryIfNeeded();
            } else if (action.equals("ir.norvizo.action.buy")) {
                initAdapter();
            }
        }
    };

    private void bindDownloadService() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ir.norvizo.action.download");
        intentFilter.addAction("ir.norvizo.action.activation.success");
        intentFilter.addAction("ir.norvizo.action.buy");
        // Registered on the application context once, in onCreate. Because the instance is retained,
        // it stays registered until onDestroy.
        mActivity.getApplicationContext().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; swallowing that lets
        // destruction still reach super.onDestroy.
        try {
            mActivity.getApplicationContext().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
