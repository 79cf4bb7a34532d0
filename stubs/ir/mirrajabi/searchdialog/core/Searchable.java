// Stands in for the searchdialog library (not served here): an item the search dialog lists and
// matches by its title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
