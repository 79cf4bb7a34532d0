/*
 * Receives a last title, page size and database record count reported after a load.
 */
package ir.norvizo.adapter;

public interface OnPostBackDataListener {
    void OnPostBackData(String lastTitle, int pageSize, int dbRecCount);
}
