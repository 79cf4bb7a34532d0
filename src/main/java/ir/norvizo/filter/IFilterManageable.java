/*
 * Operations on a set of filter holders keyed by id, implemented by FilterManager.
 */
package ir.norvizo.filter;

import ir.norvizo.holder.FilterHolder;

import java.util.Collection;

public interface IFilterManageable {

    void add(FilterHolder filter);

    void remove(long id);

    void clear();

    int count();

    boolean isExist(long id);

    FilterHolder getById(long id);

    Collection<FilterHolder> getFilterCollection();
}
