/*
 * Sets the liked flag of one nava_detail row, chosen by id, on the connection passed to invoke,
 * and returns the changed-row count that SQLiteConnectionUtil.getTotalChangedRows reports after
 * the update has run.
 */
package app.database.queries;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class LikeUpdater implements Function1 {

  public final boolean liked;

  public final String itemId;

  public LikeUpdater(boolean liked, String itemId) {
    this.liked = liked;
    this.itemId = itemId;
  }

  @Override
  public final Object invoke(Object obj) {
    final SQLiteConnection connection = (SQLiteConnection) obj;
    final String _sql = "UPDATE nava_detail  SET liked = ? WHERE id = ?";
    final SQLiteStatement _stmt = connection.prepare(_sql);
    try {
      int _argIndex = 1;
      final int _tmp;
      // true is stored as 1 and false as 0.
      _tmp = liked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // A null itemId binds NULL; since id = NULL is never true in SQL, no row is updated.
      if (itemId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, itemId);
      }
      _stmt.step();
      final Integer _result = SQLiteConnectionUtil.getTotalChangedRows(connection);
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
