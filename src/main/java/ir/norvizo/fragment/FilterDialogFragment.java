/*
 * Shows a full-screen dialog of filter options, one tab per filter subject stored in the local
 * database. Ticking a row adds or removes that option in a filter manager taken from the host
 * activity. The dialog builds its pages in onCreate. If no subjects are stored when the view is
 * created, it fetches them from the server on a background task, inserts them into the database
 * and rebuilds the pages. Each page reads its options from the database the same way and, when it
 * has none and has not fetched yet, loads them from the server. On dismissal the change listener
 * receives the manager so the caller can apply the selection.
 */
package ir.norvizo.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pnikosis.materialishprogress.ProgressWheel;

import ir.norvizo.R;
import ir.norvizo.connection.restapi.RestApi;
import ir.norvizo.connection.restapi.io.FilterIo;
import ir.norvizo.connection.restapi.io.FilterSubjectIo;
import ir.norvizo.connection.restapi.jto.FilterJto;
import ir.norvizo.connection.restapi.jto.FilterSubjectJto;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.FilterModel;
import ir.norvizo.database.model.FilterSubjectModel;
import ir.norvizo.filter.IFilterManageable;
import ir.norvizo.filter.IFilterManagerHandler;
import ir.norvizo.filter.OnChangeFilterListener;
import ir.norvizo.holder.FilterHolder;
import ir.norvizo.holder.FilterSubjectHolder;
import ir.norvizo.mapper.FilterMapper;
import ir.norvizo.ui.NhDialog;
import ir.norvizo.ui.NhToast;
import ir.norvizo.util.Helper;

import java.util.List;

/**
 * Acts as the listener for its own subject loader through IAsyncTaskDataLoader, and handles the
 * Apply and Clear buttons through View.OnClickListener.
 */
public class FilterDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener, IAsyncTaskDataLoader<Void>, View.OnClickListener {
    private SmartTabLayout uiTabs;
    private ViewPager uiViewPager;
    private View uiLoadingView;
    private View uiMainContentView;

    /**
     * Stays null until initAdapter runs; a count of zero in onCreateView is the signal to fetch
     * subjects from the server, and the adapter is rebuilt after that fetch.
     */
    private FragmentPagerItemAdapter mPageAdapter;
    /**
     * Taken from the host activity in onAttach; each page asks the same activity method for its
     * own reference.
     */
    private IFilterManageable mFilterManager;

    /**
     * Notified from onDismiss with the filter manager.
     */
    private OnChangeFilterListener mChangeFilterListener;

    public FilterDialogFragment() {

    }

    /**
     * Sets no arguments, because everything the dialog shows is read from the database.
     */
    public static FilterDialogFragment newInstance() {
        FilterDialogFragment fragment = new FilterDialogFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData always returns true, so the style, instance retention and page adapter are set
        // up on every create.
        if (loadData()) {
            initView();
            initAdapter();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // onAttach runs before onCreate, so a host that does not implement IFilterManagerHandler
        // fails here with a RuntimeException before any page is built.
        super.onAttach(activity);
        if (!(activity instanceof IFilterManagerHandler))
            throw new RuntimeException("##### activity must be implement IFilterManagerHandler");
        mFilterManager = ((IFilterManagerHandler) activity).getFilterManager();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fires on every dismissal: Apply, back, and also the dismiss() calls that follow an empty
        // or failed subject load.
        super.onDismiss(dialog);
        if (mChangeFilterListener != null)
            mChangeFilterListener.onChangeFilter(mFilterManager);
    }

    private boolean loadData() {

        return true;
    }

    /**
     * Builds the adapter only when it is null, so a retained instance keeps its pages;
     * onCompleteAsyncDataLoader nulls the field first to force a rebuild.
     */
    private void initAdapter() {
        if (mPageAdapter == null) {
            FragmentPagerItems.Creator creator = FragmentPagerItems.with(getActivity());
            // An empty subject table gives an adapter with zero pages, which onCreateView answers
            // with a server fetch.
            List<FilterSubjectHolder> holders = FilterMapper.Subject.convertModelToHolder(Db.Filter.selectSubjects());
            for (FilterSubjectHolder h : holders) {
                Bundle args = new Bundle();
                // These keys must match FilterItemPageFragment.loadData, which looks the id up
                // with selectSubjectByServerId; the value stored here must therefore be the
                // subject's server id.
                args.putLong("filter.subject.id", h.uId);
                args.putBoolean("filter.subject.isload", h.isLoadFromServer);
                creator.add(h.faName, FilterItemPageFragment.class, args);
                h.isLoadFromServer = true;
            }

            // The child fragment manager nests the pages inside this dialog fragment.
            mPageAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        }
    }

    private void bindAdapter() {
        // With no pages nothing is bound; with two or more, the pager opens on the second tab
        // without animation. For example, three subjects show tab index 1, and a single subject
        // shows its only tab.
        if (mPageAdapter.getCount() > 0) {
            uiViewPager.setAdapter(mPageAdapter);
            uiTabs.setViewPager(uiViewPager);
            if (mPageAdapter.getCount() > 1)
                uiViewPager.setCurrentItem(1, false);
        }
    }

    private void initView() {
        // A frameless themed dialog; retaining the instance keeps mPageAdapter and mFilterManager
        // across configuration changes instead of rerunning onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Nava_Dialog_Orange);
        setRetainInstance(true);
    }

    public OnChangeFilterListener getOnChangeFilterListener() {
        return mChangeFilterListener;
    }

    public void setOnChangeFilterListener(OnChangeFilterListener listener) {
        mChangeFilterListener = listener;
    }

    private void loadAsyncDataFromServer() {
        // The task calls back onPreExecuteAsyncDataLoader, then either onComplete or onError, on
        // the main thread.
        new AsyncTaskFilterSubjectDataLoader(getActivity(), this).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features are requested here, before the dialog's content is set; the dialog is
        // made full screen and cannot be cancelled by touching outside it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.requestWindowFeature(Window.FEATURE_PROGRESS);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.getAttributes().windowAnimations = R.style.Nava_Dialog_Animation2;
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
        }

        final View rootView = inflater.inflate(R.layout.dialog_filterpager, container, false);
        FragmentActivity activity = getActivity();
        uiTabs = (SmartTabLayout) rootView.findViewById(R.id.fragment_filterpager_tabpager);
        uiViewPager = (ViewPager) rootView.findViewById(R.id.fragment_filterpager_pager);
        uiLoadingView = rootView.findViewById(R.id.fragment_filterpager_panel_loading);
        uiMainContentView = rootView.findViewById(R.id.fragment_filterpager_panel_main);
        rootView.findViewById(R.id.fragment_filterpager_btn_apply).setOnClickListener(this);
        rootView.findViewById(R.id.fragment_filterpager_btn_clear).setOnClickListener(this);

        // Four density-independent pixels of gap between pages, converted by Helper.getDpi.
        uiViewPager.setPageMargin(Helper.getDpi(activity, 4));
        // Each tab is inflated from item_filter_tab and labelled with the page title, which is the
        // subject's faName.
        uiTabs.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(final ViewGroup viewGroup, final int position, final PagerAdapter pagerAdapter) {
                final ViewGroup tabView = (ViewGroup) ViewGroup.inflate(getActivity(), R.layout.item_filter_tab, null);
                final TextView txvText = (TextView)tabView.findViewById(R.id.item_filter_tab_label);
                txvText.setText(pagerAdapter.getPageTitle(position));
                return tabView;
            }
        });

        // After onCreate the adapter is always non-null. When it has zero pages, bindAdapter
        // leaves the pager empty and the server fetch starts; its onPreExecute then switches to
        // the loading panel.
        if (mPageAdapter != null) {
            bindAdapter();
            if (mPageAdapter.getCount() == 0) {//server
                loadAsyncDataFromServer();
            }
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPreExecuteAsyncDataLoader() {
        // Runs only after onCreateView has assigned the panels, since the fetch is started only
        // there; when pages already exist the content stays visible.
        if (mPageAdapter.getCount() <= 0) {
            uiLoadingView.setVisibility(View.VISIBLE);
            uiMainContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompleteAsyncDataLoader(Void d, String subjectMessage, String detailMessage) {
        // The dialog may have been dismissed while the load ran; a detached one has nothing to update.
        if (!isAdded())
            return;
        // The fetched subjects are now in the database, so the adapter is nulled and rebuilt from
        // them. If the table is still empty, a not-found dialog is shown against the activity and
        // this dialog is dismissed.
        mPageAdapter = null;
        initAdapter();
        if (mPageAdapter.getCount() <= 0) {
            NhDialog dialog = new NhDialog(getActivity(), NhDialog.DialogIcon.ERROR);
            dialog.setCancelable(true);
            dialog.setMainTitle(R.string.nh_message_notfound)
                    .setSubTitle(R.string.nh_message_filter_notfound);
            dialog.show();
            dismiss();
        } else {
            bindAdapter();
            uiLoadingView.setVisibility(View.GONE);
            uiMainContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorAsyncDataLoader(String subjectMessage, String detailMessage) {
        if (!isAdded())
            return;
        // If the dialog already has pages, the error is ignored; with none, the server's messages
        // are shown and the dialog closes.
        if (mPageAdapter.getCount() == 0) {
            NhDialog dialog = new NhDialog(getActivity(), NhDialog.DialogIcon.ERROR);
            dialog.setCancelable(true);
            dialog.setMainTitle(subjectMessage)
                    .setSubTitle(detailMessage);
            dialog.show();
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_filterpager_btn_apply:
                // Apply only dismisses; onDismiss hands the manager to the listener.
                dismiss();
                break;
            case R.id.fragment_filterpager_btn_clear:
                // Clear empties the manager, then redraws every page the adapter returns a
                // fragment for. Rows re-read the manager when drawn, so pages created later also
                // show the cleared state.
                mFilterManager.clear();
                int len = mPageAdapter.getCount();
                for (int i = 0; i < len; i++) {
                    Fragment fragment = mPageAdapter.getPage(i);
                    if (fragment != null)
                        ((FilterItemPageFragment) fragment).notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Fetches filter subjects from the server. It keeps strong references to the activity and
     * listener while running.
     */
    public static class AsyncTaskFilterSubjectDataLoader extends AsyncTask<Void, Void, FilterSubjectIo> {
        private Activity mContext;
        private IAsyncTaskDataLoader mListener;

        public AsyncTaskFilterSubjectDataLoader(Activity activity, IAsyncTaskDataLoader listener) {
            mContext = activity;
            mListener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (mListener != null)
                mListener.onPreExecuteAsyncDataLoader();
        }

        @Override
        protected FilterSubjectIo doInBackground(Void... params) {
            // Runs on a worker thread. The RestApi call fills io.postBack, where status 1 means
            // success, and each returned subject is inserted into the database before the io
            // object is returned.
            FilterSubjectIo io = new FilterSubjectIo();
            RestApi api = new RestApi(mContext);
            api.getFilterSubject(io);
            if (io.postBack.status == 1) {
                List<FilterSubjectJto> jtos = io.postBack.getResult();
                for (FilterSubjectJto jto : jtos) {
                    FilterSubjectModel model = FilterMapper.Subject.convertJtoToModel(jto);
                    Db.Filter.insert(model);
                }
            }
            return io;
        }

        @Override
        protected void onPostExecute(FilterSubjectIo io) {
            // On success the data argument is null because results travel through the database;
            // any other status goes to the error callback with the server's messages.
            if (mListener != null) {
                if (io.postBack.status == 1)
                    mListener.onCompleteAsyncDataLoader(null, io.postBack.subjectMessage, io.postBack.detailMessage);
                else
                    mListener.onErrorAsyncDataLoader(io.postBack.subjectMessage, io.postBack.detailMessage);
            }
        }
    }

    /**
     * Renders the options of one filter subject, named by its arguments. It uses a flat list or,
     * when the subject's isGroupList is set, an expandable list of parent options with their
     * children.
     */
    public static class FilterItemPageFragment extends ListFragment implements IAsyncTaskDataLoader<Void> {

        private IFilterManageable mFilterManager;
        private IListAdapter mAdapter;
        private FilterSubjectModel mFilterSubjectModel;
        private ListView uiListView;
        private ProgressWheel uiProgressBar;
        /**
         * Starts from the argument flag and is set true before a fetch, so this instance fetches
         * at most once even if its view is recreated.
         */
        private boolean mIsLoadFromServer;

        /**
         * Uses the same argument keys the dialog writes in its initAdapter.
         */
        public static FilterItemPageFragment newInstance(long dbId, boolean isLoadFromServer) {
            FilterItemPageFragment fragment = new FilterItemPageFragment();
            Bundle args = new Bundle();
            args.putLong("filter.subject.id", dbId);
            args.putBoolean("filter.subject.isload", isLoadFromServer);
            fragment.setArguments(args);
            return fragment;
        }

        public FilterItemPageFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When loadData fails, with no arguments or no matching subject row, the adapter stays
            // null and onCreateView returns a bare layout with nothing bound.
            if (loadData()) {
                initView();
                initAdapter();
            }
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (!(activity instanceof IFilterManagerHandler))
                throw new RuntimeException("##### activity must be implement IFilterManagerHandler");
            mFilterManager = ((IFilterManagerHandler) activity).getFilterManager();
        }

        private void initAdapter() {
            if (mAdapter == null) {
                // selectParent(type) yields the top-level options for the subject's type; in the
                // expandable case their getChilds lists become the checkable rows.
                List<FilterHolder> holders = FilterMapper.convertModelToHolder(Db.Filter.selectParent(mFilterSubjectModel.type));
                if (mFilterSubjectModel.isGroupList)
                    mAdapter = new FilterItemExpandableAdapter(getActivity(), mFilterManager, holders);
                else
                    mAdapter = new FilterItemAdapter(getActivity(), mFilterManager, holders);
            }
        }

        private void initView() {

        }

        private boolean loadData() {
            boolean result = false;
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing id defaults to -1; the page counts as loaded only if the database
                // returns a subject row for it.
                long filterSubjectId = bundle.getLong("filter.subject.id", -1);
                mIsLoadFromServer = bundle.getBoolean("filter.subject.isload", false);
                mFilterSubjectModel = Db.Filter.selectSubjectByServerId(filterSubjectId);
                if (mFilterSubjectModel != null)
                    result = true;
            }
            return result;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            int resurceId = R.layout.fragment_filterpager_item;
            // The expandable layout's android.R.id.list must be an ExpandableListView, because it
            // is cast to one below.
            if (mFilterSubjectModel != null && mFilterSubjectModel.isGroupList)
                resurceId = R.layout.fragment_filterpager_expandable_item;

            final View rootView = inflater.inflate(resurceId, container, false);

            if (mAdapter != null && mFilterSubjectModel != null) {
                uiListView = (ListView) rootView.findViewById(android.R.id.list);
                uiProgressBar = (ProgressWheel) rootView.findViewById(R.id.fragment_filterpager_item_progress);

                if (mFilterSubjectModel.isGroupList) {
                    ExpandableListView elv = (ExpandableListView) uiListView;
                    elv.setAdapter((FilterItemExpandableAdapter) mAdapter);
                    // Opens the first group once the list has its adapter.
                    expandGroup(0);
                } else
                    uiListView.setAdapter((FilterItemAdapter) mAdapter);

                // fetch from the server only once, and only when nothing is cached locally
                if (!mIsLoadFromServer && !mAdapter.isExistData()) {
                    mIsLoadFromServer = true;
                    // The task's onPreExecute touches uiProgressBar, which is assigned just above,
                    // so the fetch must start after these lookups.
                    loadAsyncDataFromServer();
                }
            }
            return rootView;
        }

        public void notifyDataSetChanged() {
            // Called by the dialog's Clear button; redrawing makes each checkbox re-read the
            // filter manager.
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }

        private void loadAsyncDataFromServer() {
            // The subject type is the single parameter that AsyncTaskFilterDataLoader reads as
            // params[0].
            new AsyncTaskFilterDataLoader(getActivity(), this).execute(mFilterSubjectModel.type);
        }

        @Override
        public void onPreExecuteAsyncDataLoader() {
            uiProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCompleteAsyncDataLoader(Void v, String subjectMessage, String detailMessage) {
            // Re-reads the options just inserted and swaps them into the existing adapter, so the
            // list keeps its adapter; the first group is expanded again.
            List<FilterHolder> holders = FilterMapper.convertModelToHolder(Db.Filter.selectParent(mFilterSubjectModel.type));
            mAdapter.swap(holders);
            expandGroup(0);
            uiProgressBar.setVisibility(View.GONE);
        }

        private void expandGroup(final int position) {
            // Acts only on an expandable list with at least one group, so index 0 exists. The
            // expansion is posted to run on a later pass of the main thread, after the adapter
            // change.
            if (uiListView instanceof ExpandableListView) {
                final ExpandableListView elv = (ExpandableListView) uiListView;
                if (((FilterItemExpandableAdapter) mAdapter).getGroupCount() > 0)
                    elv.post(new Runnable() {
                        @Override
                        public void run() {
                            elv.expandGroup(position);
                        }
                    });
            }
        }

        @Override
        public void onErrorAsyncDataLoader(String subjectMessage, String detailMessage) {
            // The progress wheel is hidden either way; the toast appears only when the page has
            // nothing to show.
            uiProgressBar.setVisibility(View.GONE);
            if (!mAdapter.isExistData())
                NhToast.makeText(getActivity(), detailMessage, NhToast.ToastIcon.ALERT, Toast.LENGTH_SHORT).show();
        }

        /**
         * Lets the page hold either adapter and call these methods without knowing whether its
         * list is flat or grouped.
         */
        private interface IListAdapter {
            public boolean isExistData();

            public void notifyDataSetChanged();

            public void swap(List<FilterHolder> holders);
        }

        /**
         * Backs a flat list in which each top-level option is a checkable row.
         */
        private static class FilterItemAdapter extends BaseAdapter implements IListAdapter {
            private final List<FilterHolder> mItemHolders;
            private final Activity mActivity;
            private final IFilterManageable mFlagManager;
            private final int mDisableTextColor;
            private final int mEnableTextColor;

            public FilterItemAdapter(Activity activity, IFilterManageable filterManager, List<FilterHolder> holders) {
                // Keeps the given list itself; swap clears and refills that same list, so it must
                // be mutable.
                mItemHolders = holders;
                mActivity = activity;
                mFlagManager = filterManager;
                mDisableTextColor = activity.getResources().getColor(R.color.nh_color_filter_text_disable);
                mEnableTextColor = activity.getResources().getColor(R.color.nh_color_filter_text);
            }

            @Override
            public int getCount() {
                return mItemHolders.size();
            }

            @Override
            public FilterHolder getItem(int position) {
                return mItemHolders.get(position);
            }

            @Override
            public long getItemId(int position) {
                return mItemHolders.get(position).uId;
            }

            @Override
            public boolean isExistData() {
                return getCount() > 0;
            }

            @Override
            public void swap(List<FilterHolder> holders) {
                // Refills the existing list in place, then notifies the ListView to redraw.
                mItemHolders.clear();
                mItemHolders.addAll(holders);
                this.notifyDataSetChanged();
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Recycles row views through a ViewHolder tag. Every bind resets the visibility,
                // colour, background and click listener, because a recycled row may have belonged
                // to an item in the other enabled state.
                View rowView = convertView;

                if (rowView == null) {
                    LayoutInflater inflater = mActivity.getLayoutInflater();
                    rowView = inflater.inflate(R.layout.item_filter, null);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) rowView.findViewById(R.id.item_filter_label);
                    viewHolder.checkbox = (CheckBox) rowView.findViewById(R.id.item_filter_chk);
                    rowView.setTag(viewHolder);
                }

                final ViewHolder holder = (ViewHolder) rowView.getTag();
                final FilterHolder item = mItemHolders.get(position);

                holder.text.setText(item.title);

                if (item.isEnable) {
                    holder.checkbox.setVisibility(View.VISIBLE);
                    // The checked state comes from the filter manager, not from the row, so
                    // redraws and Clear stay in step with it.
                    holder.checkbox.setChecked(mFlagManager.isExist(item.uId));
                    holder.text.setTextColor(mEnableTextColor);
                    rowView.setBackgroundResource(R.drawable.selector_filter_list);
                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the checkbox and mirrors the result into the manager:
                            // tapping an unchecked row gives value true and add(item), while
                            // tapping a checked row removes item.uId.
                            boolean value = holder.checkbox.isChecked();
                            value = (value ? false : true);
                            holder.checkbox.setChecked(value);
                            holder.isChecked = value;
                            if (value)
                                mFlagManager.add(item);
                            else
                                mFlagManager.remove(item.uId);
                        }
                    });

                } else {
                    // Disabled rows keep their text but lose the checkbox, leaving its space, and
                    // their click handler, and are greyed out.
                    holder.checkbox.setVisibility(View.INVISIBLE);
                    holder.text.setTextColor(mDisableTextColor);
                    rowView.setOnClickListener(null);
                    rowView.setBackgroundResource(R.color.nh_color_gray_light);
                }

                return rowView;
            }
        }

        /**
         * Groups are the top-level options, showing a title and an expand indicator; only their
         * children, from getChilds, carry checkboxes.
         */
        private static class FilterItemExpandableAdapter extends BaseExpandableListAdapter implements IListAdapter {
            private final List<FilterHolder> mItemHolders;
            private final Activity mActivity;
            private final IFilterManageable mFlagManager;
            private final int mDisableTextColor;
            private final int mEnableTextColor;

            public FilterItemExpandableAdapter(Activity activity, IFilterManageable filterManager, List<FilterHolder> holders) {
                mItemHolders = holders;
                mActivity = activity;
                mFlagManager = filterManager;
                mDisableTextColor = activity.getResources().getColor(R.color.nh_color_filter_text_disable);
                mEnableTextColor = activity.getResources().getColor(R.color.nh_color_filter_text);
            }

            @Override
            public boolean isExistData() {
                return getGroupCount() > 0;
            }

            @Override
            public void swap(List<FilterHolder> holders) {
                mItemHolders.clear();
                mItemHolders.addAll(holders);
                this.notifyDataSetChanged();
            }

            @Override
            public int getGroupCount() {
                return mItemHolders.size();
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                // Children report as not selectable; taps are handled by the OnClickListener set
                // on each child row in getChildView.
                return false;
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // Counts the children of the group at that position; the cast in getChild and
                // getChildId treats each child as a FilterHolder.
                return mItemHolders.get(groupPosition).getChilds().size();
            }

            @Override
            public FilterHolder getGroup(int groupPosition) {
                return mItemHolders.get(groupPosition);
            }

            @Override
            public FilterHolder getChild(int groupPosition, int childPosition) {
                return (FilterHolder) mItemHolders.get(groupPosition).getChilds().get(childPosition);
            }

            @Override
            public long getGroupId(int groupPosition) {
                return mItemHolders.get(groupPosition).uId;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return ((FilterHolder) mItemHolders.get(groupPosition).getChilds().get(childPosition)).uId;
            }

            @Override
            public boolean hasStableIds() {
                // Ids are reported as unstable, since the list can be replaced wholesale by swap.
                return false;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                View rowView = convertView;

                if (rowView == null) {
                    LayoutInflater inflater = mActivity.getLayoutInflater();
                    rowView = inflater.inflate(R.layout.item_filter_group, null);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) rowView.findViewById(R.id.item_filter_group_label);
                    viewHolder.indicator = (TextView) rowView.findViewById(R.id.item_filter_group_txv_icindicator);
                    rowView.setTag(viewHolder);
                }

                final ViewHolder holder = (ViewHolder) rowView.getTag();
                final FilterHolder item = mItemHolders.get(groupPosition);

                holder.text.setText(item.title);
                // The indicator text switches between two icon glyph strings depending on whether
                // the group is expanded.
                holder.indicator.setText(isExpanded ? R.string.icon_material_expand39 : R.string.icon_material_expand38);
                return rowView;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                // Binds children exactly as the flat adapter binds rows, with the same reset of
                // every field for recycled views.
                View rowView = convertView;

                if (rowView == null) {
                    LayoutInflater inflater = mActivity.getLayoutInflater();
                    rowView = inflater.inflate(R.layout.item_filter, null);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) rowView.findViewById(R.id.item_filter_label);
                    viewHolder.checkbox = (CheckBox) rowView.findViewById(R.id.item_filter_chk);
                    rowView.setTag(viewHolder);
                }

                final ViewHolder holder = (ViewHolder) rowView.getTag();
                final FilterHolder item = (FilterHolder) mItemHolders.get(groupPosition).getChilds().get(childPosition);

                holder.text.setText(item.title);

                if (item.isEnable) {
                    holder.checkbox.setVisibility(View.VISIBLE);
                    holder.checkbox.setChecked(mFlagManager.isExist(item.uId));
                    holder.text.setTextColor(mEnableTextColor);
                    rowView.setBackgroundResource(R.drawable.selector_filter_list);
                    rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the checkbox, then adds the child to the manager when it
                            // becomes checked or removes its uId when it becomes unchecked.
                            boolean value = holder.checkbox.isChecked();
                            value = (value ? false : true);
                            holder.checkbox.setChecked(value);
                            holder.isChecked = value;
                            if (value)
                                mFlagManager.add(item);
                            else
                                mFlagManager.remove(item.uId);
                        }
                    });

                } else {
                    holder.checkbox.setVisibility(View.INVISIBLE);
                    holder.text.setTextColor(mDisableTextColor);
                    rowView.setOnClickListener(null);
                    rowView.setBackgroundResource(R.color.nh_color_gray_light);
                }

                return rowView;
            }
        }

        /**
         * Fetches the options of one subject type from the server and inserts each one into the
         * database on the worker thread.
         */
        public static class AsyncTaskFilterDataLoader extends AsyncTask<String, Void, FilterIo> {
            private Activity mContext;
            private IAsyncTaskDataLoader mListener;

            public AsyncTaskFilterDataLoader(Activity activity, IAsyncTaskDataLoader listener) {
                mContext = activity;
                mListener = listener;
            }

            @Override
            protected void onPreExecute() {
                if (mListener != null)
                    mListener.onPreExecuteAsyncDataLoader();
            }

            @Override
            protected FilterIo doInBackground(String... params) {
                // params[0] is the subject type passed by loadAsyncDataFromServer; a call without
                // it would fail here.
                FilterIo io = new FilterIo(params[0]);
                RestApi api = new RestApi(mContext);
                api.getFilter(io);
                if (io.postBack.status == 1) {
                    List<FilterJto> jtos = io.postBack.getResult();
                    for (FilterJto jto : jtos) {
                        FilterModel model = FilterMapper.convertJtoToModel(jto);
                        Db.Filter.insert(model);
                    }
                }
                return io;
            }

            @Override
            protected void onPostExecute(FilterIo io) {
                if (mListener != null) {
                    // As in the subject loader, success delivers null data because the results
                    // went to the database; any other status goes to the error callback.
                    if (io.postBack.status == 1)
                        mListener.onCompleteAsyncDataLoader(null, io.postBack.subjectMessage, io.postBack.detailMessage);
                    else
                        mListener.onErrorAsyncDataLoader(io.postBack.subjectMessage, io.postBack.detailMessage);
                }
            }
        }

        /**
         * Shared by both adapters: group rows fill text and indicator, and option rows fill text
         * and checkbox.
         */
        private static class ViewHolder {
            public TextView text;
            public CheckBox checkbox;
            public TextView indicator;
            public boolean isChecked;
        }
    }
}
