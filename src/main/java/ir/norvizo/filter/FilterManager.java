/*
 * Holds the chosen filters keyed by uId plus an optional package uid, and notifies one listener
 * after each add, remove or clear. add stores the result of FilterMapper.clone rather than the
 * passed holder. getFilters flattens the selection into FilterInfo pairs, appending the package
 * uid as a PACKAGEUID entry.
 */
package ir.norvizo.filter;

import ir.norvizo.entity.FilterInfo;
import ir.norvizo.holder.FilterHolder;
import ir.norvizo.mapper.FilterMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class FilterManager implements Serializable, IFilterManageable {
    private long mPackageUid;
    private HashMap<Long, FilterHolder> mItems;
    private OnChangeFilterItemListener mListener;

    public FilterManager() {
        mItems = new HashMap<>();
        // -1 means no package; getFilters adds the package entry only for values above zero, so 0
        // also counts as none.
        mPackageUid = -1;
    }

    public void setOnChangeFilterItemListener(OnChangeFilterItemListener listener) {
        mListener = listener;
    }

    @Override
    public void add(FilterHolder filter) {
        filter = FilterMapper.clone(filter);
        // A holder whose uId is already present replaces the earlier one, so each uId appears at
        // most once.
        mItems.put((filter.uId), filter);
        if (mListener != null) mListener.onChangeFilterItem(this);
    }

    @Override
    public void remove(long id) {
        // Removing an absent id leaves the map unchanged but still notifies the listener.
        mItems.remove(id);
        if (mListener != null) mListener.onChangeFilterItem(this);
    }

    @Override
    public void clear() {
        mItems.clear();
        if (mListener != null) mListener.onChangeFilterItem(this);
    }

    @Override
    public int count() {
        return mItems.size();
    }

    @Override
    public boolean isExist(long id) {
        return mItems.containsKey(id);
    }

    @Override
    public FilterHolder getById(long id) {
        return mItems.get(id);
    }

    @Override
    public Collection<FilterHolder> getFilterCollection() {
        // Returns the map's live values view, so it reflects later adds and removes.
        return mItems.values();
    }

    public List<FilterInfo> getFilters() {

        List<FilterInfo> filtersInfo = new ArrayList<>();
        for (FilterHolder holder : mItems.values()) {
            FilterInfo info = new FilterInfo(holder.uId, holder.type);
            filtersInfo.add(info);
        }

        // E.g. with two filters and package 7 the list holds three entries, the last being (7,
        // PACKAGEUID); the filter entries come in HashMap iteration order.
        if (mPackageUid > 0) {
            FilterInfo info = new FilterInfo(mPackageUid, "PACKAGEUID");
            filtersInfo.add(info);
        }

        return filtersInfo;
    }

    public void setPackageUid(long packageUid) {
        mPackageUid = packageUid;
    }
}
