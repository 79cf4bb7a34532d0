/*
 * Callback FilterManager invokes after add, remove and clear, passing itself.
 */
package ir.norvizo.filter;

public interface OnChangeFilterItemListener {

    void onChangeFilterItem(IFilterManageable filterManager);
}
