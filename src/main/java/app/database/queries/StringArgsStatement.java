/*
 * Runs a caller-supplied SQL statement once with string arguments: invoke takes a
 * SQLiteConnection, prepares sql, binds each element of args to successive placeholders, steps
 * once, closes the statement and returns null.
 */
package app.database.queries;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StringArgsStatement implements Function1 {

  public final int selector;

  public final String sql;

  public final ArrayList args;

  public StringArgsStatement(int selector, String sql, ArrayList args) {
    this.selector = selector;
    this.sql = sql;
    this.args = args;
  }

  @Override
  public final Object invoke(Object obj) {
    // Both branches perform the same prepare, bind and step sequence, so selector does not change
    // the outcome.
    switch (selector) {
      case 0:
{
        final SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
          int _argIndex = 1;
          // Binding starts at position 1 and follows the order of args, so args must line up with
          // the ? marks in sql; a null element binds SQL NULL.
          for (Object _arg : args) {
            // A non-String element fails this cast with ClassCastException, and the finally block
            // still closes the statement.
            final String _item = (String) _arg;
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
          _stmt.step();
          return null;
        } finally {
          _stmt.close();
        }
      }
      default:
{
        final SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt = connection.prepare(sql);
        try {
          int _argIndex = 1;
          for (Object _arg : args) {
            final String _item = (String) _arg;
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
          _stmt.step();
          return null;
        } finally {
          _stmt.close();
        }
      }
    }
  }
}
