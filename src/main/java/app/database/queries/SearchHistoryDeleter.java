/*
 * Runs one of two actions picked by selector: with 0 it deletes the search_history row whose id
 * equals itemId on the given connection and returns null; any other value throws
 * IndexOutOfBoundsException naming itemId.
 */
package app.database.queries;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class SearchHistoryDeleter implements Function1 {

  public final int selector;

  /**
   * Used as a row id by the delete and as an index in the exception message.
   */
  public final int itemId;

  public SearchHistoryDeleter(int itemId, int selector) {
    this.selector = selector;
    this.itemId = itemId;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (selector) {
      case 0:
{
        final SQLiteConnection connection = (SQLiteConnection) obj;
        final String _sql = "DELETE FROM search_history where id=?";
        final SQLiteStatement _stmt = connection.prepare(_sql);
        try {
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, itemId);
          _stmt.step();
          return null;
        } finally {
          _stmt.close();
        }
      }
      default:
        // Fallback for an index lookup that always reports the stored index as missing.
        ((Integer) obj).intValue();
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + itemId + ".");
    }
  }
}
