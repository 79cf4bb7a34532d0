/*
 * Performs one write against an open connection, using the `_items` list and a `mode` that chooses
 * the operation. Most modes hand the whole list to an insert or delete-or-update adapter owned by
 * `dao`. Mode 2 instead runs its own prepared DELETE once per log entry and adds up the changed
 * rows. Only mode 2 returns a value, an Int count; every other mode returns null.
 */
package app.database.queries

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ir.norvizo.data.database.DatabaseDao_Impl
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.data.database.model.SubjectEntity
import ir.norvizo.data.database.model.UserFavoriteEntity

// mode selects which adapter of the DAO receives the items; mode 2 deletes log rows and returns the number of changed rows
@Suppress("UNCHECKED_CAST")
class DatabaseWriteAction(
    @JvmField val dao: DatabaseDao_Impl,
    @JvmField val _items: ArrayList<Any?>,
    @JvmField val mode: Int
) : (SQLiteConnection) -> Any? {

    /**
     * Each `as List<...>` cast is unchecked, because of type erasure, so items of the wrong type
     * surface only as a ClassCastException inside the adapter.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (mode) {
            0 -> {
                dao.__insertAdapterOfGarteRenEntity.insert(_connection, _items as List<GarteRenEntity>)
                return null
            }
            1 -> {
                dao.__insertAdapterOfRowNavaEntity.insert(_connection, _items as List<RowNavaEntity>)
                return null
            }
            2 -> {
                val _sql: String = "DELETE FROM `log` WHERE `id` = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // `use` closes the statement when the block ends, including through the `return`
                // below.
                _stmt.use {
                    var _result: Int = 0
                    for (_item in _items) {
                        // Null entries are skipped and add nothing to the count.
                        if (_item != null) {
                            _stmt.bindLong(1, (_item as LogEntity).id.toLong())
                            _stmt.step()
                            // `reset()` returns the compiled statement to its start so it can be
                            // bound again for the next item without being prepared again.
                            _stmt.reset()
                            // This reads how many rows the DELETE just run changed. For example,
                            // three entries where two ids exist give 1 + 1 + 0 = 2.
                            val _tmp: Int = getTotalChangedRows(_connection)
                            _result += _tmp
                        }
                    }
                    return _result
                }
            }
            3 -> {
                dao.secondDeleteOrUpdateAdapter.handleMultiple(_connection, _items as List<GarteRenEntity>)
                return null
            }
            4 -> {
                dao.firstDeleteOrUpdateAdapter.handleMultiple(_connection, _items as List<UserFavoriteEntity>)
                return null
            }
            else -> {
                // Any mode other than 0 to 4 inserts SubjectEntity items, so an unexpected mode
                // value writes subjects.
                dao.thirdInsertAdapter.insert(_connection, _items as List<SubjectEntity>)
                return null
            }
        }
    }
}
