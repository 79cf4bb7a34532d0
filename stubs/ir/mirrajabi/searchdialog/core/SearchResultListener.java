// Stands in for the searchdialog library (not served here): told which item was picked.
package ir.mirrajabi.searchdialog.core;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

public interface SearchResultListener<T> {
    void onSelected(SimpleSearchDialogCompat<?> dialog, T item);
}
