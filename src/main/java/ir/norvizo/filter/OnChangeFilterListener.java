/*
 * Callback that receives a filter manager through onChangeFilter; IFilterManagerHandler extends
 * it.
 */
package ir.norvizo.filter;

public interface OnChangeFilterListener {

    void onChangeFilter(IFilterManageable filterManager);
}
