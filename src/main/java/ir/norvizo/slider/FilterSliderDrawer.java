/*
 * Shows the filters held by the host activity's filter manager as an expandable tree in a drawer,
 * where each filter can be removed. notifyDataSetChanged gets the manager from the activity and
 * switches between an empty message and the list. It then rebuilds the tree from subject groups
 * loaded from the database, keyed by type, plus groups keyed by parent server id for filters that
 * have a parent. Only groups that end up with children are shown, and all are expanded. The
 * adapter's remove buttons update the manager and the adapter's own list, then call back so
 * visibility follows the new count.
 */
package ir.norvizo.slider;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import ir.norvizo.R;
import ir.norvizo.application.AppConfig;
import ir.norvizo.database.Db;
import ir.norvizo.database.model.FilterModel;
import ir.norvizo.database.model.FilterSubjectModel;
import ir.norvizo.filter.IFilterManageable;
import ir.norvizo.filter.IFilterManagerHandler;
import ir.norvizo.holder.FilterGroupHolder;
import ir.norvizo.holder.FilterHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FilterSliderDrawer {
    private final ExpandableListView uiDrawerList;

    private final View uiLeftPanel;
    private final TextView uiTxvMessage;

    private Activity mActivity;
    private ViewGroup uiDrawerPanel;
    private DrawerLayout uiDrawerLayout;

    private FilterSelectedExpAdapter mAdapter;


    /**
     * The activity must implement IFilterManagerHandler, because notifyDataSetChanged later casts
     * it to get the filter manager. Only the DrawerLayout and the panel found by drawerId are
     * checked for null; the message, list and left panel views are looked up without a check.
     */
    public FilterSliderDrawer(Activity activity, int drawerId ) {
        if(!(activity instanceof IFilterManagerHandler)) {
            throw new RuntimeException("##### activity must be implement IFilterManagerHandler");
        }

        mActivity = activity;
        uiDrawerPanel   = (ViewGroup) mActivity.findViewById(drawerId);
        uiDrawerLayout  = (DrawerLayout) mActivity.findViewById(R.id.drawer_layout);
        uiTxvMessage = (TextView) mActivity.findViewById(R.id.drawer_layout_txv_message);

        uiDrawerList    = (ExpandableListView) mActivity.findViewById(R.id.drawer_left_layout_list);
        uiLeftPanel     = mActivity.findViewById(R.id.left_drawer);


        if(uiDrawerLayout == null || uiDrawerPanel == null) {
            throw new RuntimeException("##### Not found [DrawerLayout]");
        }
    }



    // Listener
    public void setDrawerListener(DrawerLayout.DrawerListener listener) {
        // The listener goes straight to the shared DrawerLayout; this setter keeps one listener at
        // a time, so a second call replaces the first.
        uiDrawerLayout.setDrawerListener(listener);
    }

    /**
     * Rebuilds the drawer content from scratch on each call. When the manager is null or empty,
     * only the visibility switch runs, and the previous adapter stays attached but hidden.
     */
    public void notifyDataSetChanged() {
        IFilterManageable filterManager = ((IFilterManagerHandler) mActivity).getFilterManager();

        refreshUi( filterManager );

        if(filterManager != null && filterManager.count() > 0) {
            HashMap<String, FilterGroupHolder> hashMap = new HashMap<String, FilterGroupHolder>();
            int id = 0;
            for(FilterSubjectModel m : Db.Filter.selectSubjects()) {
                // Subject groups get ids -1, -2, -3 and so on in query order, so they cannot clash
                // with the positive server uids of filters. For example, three subjects become -1,
                // -2 and -3.
                id--;
                FilterGroupHolder holder = new FilterGroupHolder();
                holder.title = m.faName;
                holder.uId = id;
                holder.type = m.type;
                holder.parentUid = 0;

                // Subject groups are keyed by their type string, while parent groups below are
                // keyed by the decimal parent id, and both kinds share this one map.
                hashMap.put(m.type, holder);
            }

            //create tree
            for(FilterHolder filter : filterManager.getFilterCollection()) {
                //####### DEBUG
                if(AppConfig.DEBUG) Log.v(AppConfig.LOG_TAG , "Filter : " + filter.title + "]");

                FilterGroupHolder f, fg = new FilterGroupHolder();
                fg.title = filter.title;
                fg.uId = filter.uId;
                fg.type = filter.type;
                fg.parentUid = filter.parentUid;

                // A filter with a positive parentUid is grouped under a holder keyed by that id,
                // and a placeholder with an empty title is made the first time that parent is
                // seen. For example, two filters with parentUid 12 both land under key "12". The
                // placeholder's parentUid equals its own id, which is how the title lookup further
                // down recognises it.
                if(fg.parentUid > 0) {
                    f = hashMap.get( ""+fg.parentUid );
                    if(f == null) {
                        f = new FilterGroupHolder();
                        f.uId = fg.parentUid;
                        f.parentUid = fg.parentUid;
                        f.type = fg.type;
                        f.title = "";
                    }

                    // This put runs whether or not the holder was found. It stores a newly made
                    // placeholder and leaves an existing entry unchanged.
                    hashMap.put(""+fg.parentUid, f);
                    f.addChild(fg);
                } else {
                    // A top-level filter is attached to the subject group of the same type; a
                    // filter whose type has no subject is not added to any group.
                    f = hashMap.get(fg.type);
                    if(f != null) {
                        f.addChild(fg);
                    }
                }
            }

            List<FilterGroupHolder> itemHolders = new ArrayList<FilterGroupHolder>();
            // Groups appear in HashMap iteration order, not subject query order, and groups with
            // no children are left out.
            for(FilterGroupHolder holder : hashMap.values()) {
                if(holder.getChilds().size() > 0) {
                    // Placeholder groups (parentUid > 0) take their title from the database record
                    // of that server id and are then marked as top-level.
                    if(holder.parentUid > 0) {
                        FilterModel parent = Db.Filter.selectByServerId(holder.uId);
                        holder.title = parent.title;
                        holder.parentUid = 0;
                    }

                    itemHolders.add(holder);
                }
            }

            // Each refresh attaches a new adapter. Its listener keeps the message and list
            // visibility in step with removals made through the adapter.
            mAdapter = new FilterSelectedExpAdapter(mActivity, itemHolders, filterManager);
            mAdapter.setOnChangeListItemListener(new OnChangeListItemListener() {
                @Override
                public void OnChangeListItem(FilterSelectedExpAdapter adapter) {
                    refreshUi( filterManager );
                }
            });

            uiDrawerList.setAdapter(mAdapter);

            // Expands every group so all selected filters are visible without tapping the headers.
            for(int i=0; i < itemHolders.size(); i++) {
                uiDrawerList.expandGroup(i);
            }
        }
    }

    /**
     * Shows the empty message when there is no manager or it holds no filters, and shows the list
     * otherwise. It runs before each rebuild and after each removal.
     */
    private void refreshUi(IFilterManageable filterManager) {
        if(filterManager == null || filterManager.count() <= 0) {
            uiTxvMessage.setVisibility(View.VISIBLE);
            uiDrawerList.setVisibility(View.GONE);
        } else {
            uiTxvMessage.setVisibility(View.GONE);
            uiDrawerList.setVisibility(View.VISIBLE);
        }
    }

    // Listener interface
    private static interface OnChangeListItemListener {
        /**
         * Called by the adapter after its data changes, with the adapter itself as the argument.
         */
        public void OnChangeListItem(FilterSelectedExpAdapter adapter);
    }

    // Adapter
    private static class FilterSelectedExpAdapter
    extends BaseExpandableListAdapter {
        /**
         * The adapter changes both this manager and mItemHolders when a remove button is pressed,
         * so the two stay in step only through those buttons.
         */
        private final IFilterManageable mFlagManager;
        private final List<FilterGroupHolder> mItemHolders;
        private final Activity mActivity;

        private OnChangeListItemListener onChangeListItemListener;


        public FilterSelectedExpAdapter(Activity activity,
                                        List<FilterGroupHolder> holders,
                                        IFilterManageable flagManager) {
            super();


            mFlagManager  = flagManager;
            mItemHolders  = holders;
            mActivity     = activity;
        }

        public void setOnChangeListItemListener(OnChangeListItemListener listener) {
            onChangeListItemListener = listener;
        }


        @Override
        public int getGroupCount() {
            return mItemHolders.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mItemHolders.get(groupPosition).getChilds().size();
        }

        @Override
        public FilterGroupHolder getGroup(int groupPosition) {
            return mItemHolders.get(groupPosition);
        }

        @Override
        public FilterGroupHolder getChild(int groupPosition, int childPosition) {
            return mItemHolders.get(groupPosition).getChilds().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return mItemHolders.get(groupPosition).uId;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return mItemHolders.get(groupPosition).getChilds().get(childPosition).uId;
        }

        @Override
        public boolean hasStableIds() {
            // The ids are reported as not stable, so the list does not depend on uId to keep its
            // row state across data changes.
            return false;
        }


        @Override
        public View getGroupView(final int groupPosition,
                                 boolean isExpanded,
                                 View convertView,
                                 ViewGroup parent) {
            // The row is reused from convertView, with its views cached in a ViewHolder stored in
            // the tag, so inflating and findViewById happen only for new rows.
            View rowView = convertView;

            if(rowView == null) {
                rowView = mActivity.getLayoutInflater().inflate(R.layout.item_filter_group_remover, null);

                ViewHolder viewHolder = new ViewHolder();

                viewHolder.text = (TextView) rowView.findViewById(R.id.item_filter_group_remover_label);
                viewHolder.btnRemove = (Button) rowView.findViewById(R.id.item_filter_group_remover_btn_delete);
                viewHolder.indicator = (TextView) rowView.findViewById(R.id.item_filter_group_remover_txv_icindicator);

                rowView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) rowView.getTag();
            FilterGroupHolder item = mItemHolders.get(groupPosition);

            holder.text.setText(item.title);
            // The indicator text switches between two string resources depending on whether the
            // group is expanded.
            holder.indicator.setText(isExpanded ? R.string.icon_material_expand39 : R.string.icon_material_expand38);

            // The click listener is set again on every bind, so a reused row always acts on the
            // position it currently shows.
            holder.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes each child's uId and then the group's own uId from the manager,
                    // empties the group and drops it from the list. For a subject group, the own
                    // uId is the negative id given above.
                    FilterGroupHolder itemParent = mItemHolders.get(groupPosition);

                    //remove all items
                    for (FilterGroupHolder child : itemParent.getChilds()) {
                        mFlagManager.remove(child.uId);
                    }
                    mFlagManager.remove(itemParent.uId);

                    itemParent.clearChilds();

                    mItemHolders.remove(groupPosition);

                    // This calls the adapter's override below, which refreshes the list and then
                    // fires the listener so the drawer re-checks visibility.
                    notifyDataSetChanged();
                }
            });

            return rowView;
        }

        @Override
        public View getChildView(final int groupPosition,
                                 final int childPosition,
                                 boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            View rowView = convertView;

            if(rowView == null) {
                // Child rows use their own layout without an indicator, so indicator stays null in
                // their ViewHolder.
                rowView = mActivity.getLayoutInflater().inflate(R.layout.item_filter_remover, null);

                ViewHolder viewHolder = new ViewHolder();

                viewHolder.text = (TextView) rowView.findViewById(R.id.item_filter_remover_label);
                viewHolder.btnRemove = (Button) rowView.findViewById(R.id.item_filter_remover_btn_delete);

                rowView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) rowView.getTag();
            FilterGroupHolder item = mItemHolders.get(groupPosition).getChilds().get(childPosition);

            holder.text.setText(item.title);

            holder.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FilterGroupHolder itemParent = mItemHolders.get(groupPosition);
                    // Removes only this child's uId from the manager; the parent group's own uId
                    // is not removed here.
                    FilterGroupHolder item = itemParent.getChilds().get(childPosition);

                    //remove this item, and the group once it is empty
                    mFlagManager.remove(item.uId);

                    itemParent.removeChild(childPosition);
                    // Removing the last child also drops its group, so no empty header is left.
                    // For example, a group with one child disappears when that child is removed.
                    if(itemParent.getChilds().size() == 0) {
                        mItemHolders.remove(groupPosition);
                    }

                    notifyDataSetChanged();
                }
            });

            return rowView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows cannot be selected, so the remove buttons are the only way to act on
            // them.
            return false;
        }


        @Override
        public void notifyDataSetChanged() {
            // Refreshes the list first and then notifies the listener, so the drawer sees the
            // updated data.
            super.notifyDataSetChanged();
            if(onChangeListItemListener != null) {
                onChangeListItemListener.OnChangeListItem(this);
            }
        }

        private static class ViewHolder {
            public TextView text;
            public TextView indicator;
            public Button btnRemove;
        }
    }



    // Drawer
    public boolean isDrawerOpen() {
        return uiDrawerLayout.isDrawerOpen(uiDrawerPanel);
    }

    public void open() {
        uiDrawerLayout.openDrawer(uiDrawerPanel);
    }

    public void close() {
        uiDrawerLayout.closeDrawer(uiDrawerPanel);
    }
    public void hide() {
        // Locks the drawer closed so the user cannot swipe it open; show() clears the lock.
        uiDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, uiDrawerPanel);
    }

    public void show() {
        uiDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, uiDrawerPanel);
    }

}
