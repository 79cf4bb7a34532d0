/*
 * Exposes a filter manager and also receives onChangeFilter calls.
 */
package ir.norvizo.filter;

public interface IFilterManagerHandler extends OnChangeFilterListener {

    IFilterManageable getFilterManager();
}
