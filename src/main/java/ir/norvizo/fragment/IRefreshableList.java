/*
 * Callback for asking a list screen to reload its data from scratch.
 */
package ir.norvizo.fragment;

public interface IRefreshableList {
    void refreshList();
}
