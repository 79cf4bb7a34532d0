/*
 * Defers a batch insert: it holds a dao and a list, and when invoked with a SQLiteConnection it
 * hands the whole list to one of the dao's two batch adapters on that connection, returning null.
 */
package app.database.queries;

import androidx.sqlite.SQLiteConnection;

import ir.norvizo.data.database.DatabaseDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DaoBatchWriter implements Function1 {

  public final int selector;

  public final DatabaseDao_Impl dao;

  public final List items;

  public DaoBatchWriter(DatabaseDao_Impl dao, List items, int selector) {
    this.selector = selector;
    this.dao = dao;
    this.items = items;
  }

  // The selector picks which of the dao's two list adapters receives the items.
  @Override
  public final Object invoke(Object obj) {
    // Only 0 selects the primary adapter; every other value, negative ones included, falls through
    // to the secondary.
    switch (selector) {
      case 0:
{
        final SQLiteConnection connection = (SQLiteConnection) obj;
        dao.primaryBatchAdapter.insert(connection, items);
        return null;
      }
      default:
{
        final SQLiteConnection connection = (SQLiteConnection) obj;
        dao.secondaryBatchAdapter.insert(connection, items);
        return null;
      }
    }
  }
}
