/*
 * Lists the archive items of one package, whose uid comes from the fragment arguments, through
 * PackageArchiveLoaderAdapter and shows a loaded/total count in a header view. A broadcast
 * receiver refreshes per-item download flags when a download broadcast arrives and reloads data
 * after an activation broadcast. Tapping a row opens ContentDetailActivity for that row's id.
 * Without a positive uid the fragment sets up no adapter or receiver and is not retained.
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

import ir.norvizo.R;
import ir.norvizo.activity.ContentDetailActivity;
import ir.norvizo.adapter.OnPostBackDataListener;
import ir.norvizo.adapter.PackageArchiveLoaderAdapter;
import ir.norvizo.database.Db;
import ir.norvizo.holder.ContentArchiveHolder;
import ir.norvizo.util.MediaManager;

public class PackageArchiveFragment extends ListFragment implements View.OnClickListener, IRefreshableList {
    private Activity mActivity;

    private long mPackageUid;
    private PackageArchiveLoaderAdapter mAdapter = null;
    private TextView uiTxvHeader;
    /**
     * Header text cached outside the view, because the adapter can report counts before
     * onCreateView creates the header.
     */
    private String mHeaderCountText = "0/0";

    // region Static

    /**
     * Creates a new instance of the {@link PackageArchiveFragment}.
     */
    public static PackageArchiveFragment newInstance(long packageUid) {
        PackageArchiveFragment fragment = new PackageArchiveFragment();
        Bundle args = new Bundle();
        args.putLong("package.uid", packageUid);
        fragment.setArguments(args);
        return fragment;
    }

    // endregion Static

    // region Life Cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (loadData()) {
            initView();
            initAdapter();
            bindDownloadService();
        }
    }

    /**
     * The filter holds exactly the two actions that mBroadcastReceiver handles.
     */
    private void bindDownloadService() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ir.norvizo.action.download");
        intentFilter.addAction("ir.norvizo.action.activation.success");
        // Registered on the application context in onCreate and removed in onDestroy, so broadcasts
        // still arrive while the view is destroyed but the fragment is retained.
        mActivity.getApplicationContext().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    private void initAdapter() {
        mAdapter = new PackageArchiveLoaderAdapter(mActivity, mPackageUid);
        // The adapter is switched out of its background mode before it is attached as the list
        // adapter.
        mAdapter.setRunInBackground(false);

        mAdapter.setOnPostBackDataListener(new OnPostBackDataListener() {
            @Override
            public void OnPostBackData(String message, int pageNumber, int totalRow) {
                if (totalRow >= 0) {
                    // For example, an adapter count of 11 with totalRow 40 gives "10/40"; a
                    // negative totalRow leaves the previous text in place.
                    mHeaderCountText = (mAdapter.getCount() - 1) + "/" + totalRow;

                }
                uiTxvHeader.setText(mHeaderCountText);
            }
        });
        // On the first call from onCreate the view does not exist yet, so the text is applied
        // later in onCreateView.
        if (uiTxvHeader != null) {
            uiTxvHeader.setText(mHeaderCountText);
        }
        setListAdapter(mAdapter);
    }

    private void initView() {
        // Retained so the adapter, the cached header text and the registered receiver persist
        // across activity recreation.
        setRetainInstance(true);
    }

    private boolean loadData() {
        boolean result = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing uid defaults to -1, and only a positive uid counts as loaded.
            mPackageUid = bundle.getLong("package.uid", -1);
            if (mPackageUid > 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activation_way, container, false);
        // The layout's verify button is hidden and its register view serves as the count header.
        rootView.findViewById(R.id.fragment_activation_way_btn_verify).setVisibility(View.GONE);
        uiTxvHeader = (TextView) rootView.findViewById(R.id.fragment_activation_way_btn_register);
        uiTxvHeader.setText(mHeaderCountText);

        return rootView;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        Intent intent = new Intent(mActivity, ContentDetailActivity.class);
        // The row id supplied by the adapter is passed on as the content uid.
        intent.putExtra("content.uid", id);
        startActivityForResult(intent, 1);

    }

    // endregion Life Cycle

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before setup, or when no adapter was ever built, are ignored.
            if (intent == null || mActivity == null || mAdapter == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equals("ir.norvizo.action.download")) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }

                String tag = bundle.getString("tag");
                int state = bundle.getInt("state", -1);

                // only finished downloads are handled
                if (state != 4) {
                    return;
                }

                if (tag == null || tag.isEmpty()) {
                    return;
                }
                // With no "id" extra, the value is 0 and is looked up like any other uid.
                long uid = bundle.getLong("id");

                ContentArchiveHolder item = mAdapter.getItemByUid(uid);
                if (item == null) {
                    // A uid not in the current list rebuilds the whole adapter instead of updating
                    // a single row.
                    initAdapter();
                    return;
                }

                // Each tag updates one flag from what exists now: "a" the audio file, "v" the
                // video file, "t" the database row; any other tag changes nothing.
                if (tag.equals("a")) {
                    item.downloadAudio = MediaManager.existAudioFile(item);
                    mAdapter.notifyDataSetChanged();
                } else if (tag.equals("v")) {
                    item.downloadVideo = MediaManager.existVideoVideo(item);
                    mAdapter.notifyDataSetChanged();
                } else if (tag.equals("t")) {
                    item.downloadText = Db.Content.existUid(item.uId);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (action.equals("ir.norvizo.action.activation.success")) {
                // After activation the current adapter reloads its data rather than being
                // replaced.
                mAdapter.tryLoadData();
            }

        }
    };

    @Override
    public void refreshList() {
        // The new adapter starts with the old header text until it reports its own counts.
        initAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The catch also covers the case where loadData failed and the receiver was never
        // registered.
        try {
            mActivity.getApplicationContext().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception ignored) {
        }
    }
}
