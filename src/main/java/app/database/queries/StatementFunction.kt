/*
 * Runs small actions chosen by kind. Kinds 0 and 3 read eulogists and search_history rows, kinds
 * 1, 2 and 4 delete rows, kind 5 merges search text, and kind 6 and higher values test a
 * DownloadedItemModel. invoke casts its single argument to what the kind needs and passes the
 * query field as the second input. As a result, the same query string serves as a bound SQL
 * parameter, the current prediction text, or a slug or id to compare. Each database action
 * prepares one statement on the given connection, binds query at position 1 and closes the
 * statement in finally.
 */
package app.database.queries

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import ir.norvizo.data.database.model.EulogistEntity
import ir.norvizo.data.database.model.SearchHistoryEntity

// Lambdas chosen by kind: queries and deletes on a connection, search text prediction and downloaded item matching
class StatementFunction(val query: String?, val kind: Int) : (Any?) -> Any? {
    /**
     * The argument type must match the kind: a SQLiteConnection for 0 to 4, a String for 5, and a
     * DownloadedItemModel for 6 and any other value. A mismatch throws ClassCastException at the
     * cast. The delete kinds return null, so every kind yields the same Any? shape.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> getAllSpecialReciter(it as SQLiteConnection, query)
        1 -> {
            deleteNavaById(it as SQLiteConnection, query)
            null
        }
        2 -> {
            deleteUserFavorite(it as SQLiteConnection, query)
            null
        }
        3 -> getLastSearch(it as SQLiteConnection, query)
        4 -> {
            deleteRowNava(it as SQLiteConnection, query)
            null
        }
        5 -> lastSearchPrediction(it as String, query)
        6 -> downloadedItemModelRow(it as DownloadedItemModel, query)
        else -> downloadedItemModelNava(it as DownloadedItemModel, query)
    }

    /**
     * Returns every eulogists row whose type equals query, as a list that is empty when nothing
     * matches. A null query binds NULL and matches no row.
     */
    private fun getAllSpecialReciter(
        _connection: SQLiteConnection,
        params: String?
    ): List<EulogistEntity> {
        val _sql: String = "SELECT* FROM eulogists   where type=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (params == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, params)
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
            val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "create_time")
            val _result: MutableList<EulogistEntity> = mutableListOf()
            while (_stmt.step()) {
                val _item: EulogistEntity
                val _tmpId: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpImage: String?
                if (_stmt.isNull(_columnIndexOfImage)) {
                    _tmpImage = null
                } else {
                    _tmpImage = _stmt.getText(_columnIndexOfImage)
                }
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpAvatar: String?
                if (_stmt.isNull(_columnIndexOfAvatar)) {
                    _tmpAvatar = null
                } else {
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                }
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                // id and name are asserted with !!, so a NULL in either throws. image, type and
                // avatar may be null, and create_time is read with no NULL check.
                _item =
                    EulogistEntity(
                        _tmpId!!,
                        _tmpImage,
                        _tmpName!!,
                        _tmpType,
                        _tmpAvatar,
                        _tmpCreateTime
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
    /**
     * Deletes nava_detail rows with the given id, and a single step runs the DELETE. A null id
     * binds NULL, which equals nothing, so no row is removed.
     */
    private fun deleteNavaById(_connection: SQLiteConnection, params: String?) {
        val _sql: String = "DELETE FROM nava_detail where id=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (params == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, params)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * There is no null branch here: a null query throws NullPointerException at !! before step
     * runs, so nothing is deleted, and finally still closes the statement.
     */
    private fun deleteUserFavorite(_connection: SQLiteConnection, params: String?) {
        val _sql: String = "DELETE FROM user_play_list where id=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, params!!);
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the first search_history row whose name equals query, or null when none match or
     * query is null. The SQL has no LIMIT, but step runs only once.
     */
    private fun getLastSearch(
        _connection: SQLiteConnection,
        params: String?
    ): SearchHistoryEntity? {
        val _sql: String = "SELECT* FROM search_history where name=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (params == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, params)
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
            val _columnIndexOfLastEditTime: Int = getColumnIndexOrThrow(_stmt, "lastEditTime")
            val _columnIndexOfCountUsage: Int = getColumnIndexOrThrow(_stmt, "countUsage")
            val _result: SearchHistoryEntity?
            if (_stmt.step()) {
                val _tmpId: Int
                // id is read as a 64-bit value and narrowed with toInt, keeping only the low 32
                // bits.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpCreateTime: Long?
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                }
                val _tmpLastEditTime: Long?
                if (_stmt.isNull(_columnIndexOfLastEditTime)) {
                    _tmpLastEditTime = null
                } else {
                    _tmpLastEditTime = _stmt.getLong(_columnIndexOfLastEditTime)
                }
                val _tmpCountUsage: Int?
                if (_stmt.isNull(_columnIndexOfCountUsage)) {
                    _tmpCountUsage = null
                } else {
                    _tmpCountUsage = _stmt.getLong(_columnIndexOfCountUsage).toInt()
                }
                // Only name is asserted. createTime, lastEditTime and countUsage stay null when
                // their columns are NULL.
                _result =
                    SearchHistoryEntity(
                        _tmpId,
                        _tmpName!!,
                        _tmpCreateTime,
                        _tmpLastEditTime,
                        _tmpCountUsage
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes row_nava records by slug, the same column getRowNavaItems filters on. A null slug
     * binds NULL and removes nothing.
     */
    private fun deleteRowNava(_connection: SQLiteConnection, params: String?) {
        val _sql: String = "DELETE FROM row_nava where slug=?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (params == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, params)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // Keeps the longer text when the input is not blank, otherwise appends the input to the current text
    private fun lastSearchPrediction(input: String, current: String?): String? {

        // For kind 5, input is the argument given to invoke and current is the query field.
        var prediction = current

        if (input.isNotBlank()) {
            // When the input is not blank, current must be non-null or !! throws. The input wins ties: an
            // input of length 4 replaces a current text of length 3 or 4, but not one of length 5.
            if (input.length >= prediction!!.length) {
                prediction = input
            }
        } else {
            // This branch also runs when current is null, and the result starts with "null".
            prediction = prediction + input
        }

        // For example, a blank input of two spaces with current "ab" returns "ab" followed by the
        // two spaces.
        return prediction
    }

    /**
     * isRow decides which matcher can succeed. A model with isRow true can match only through this
     * method and never through downloadedItemModelNava.
     */
    private fun downloadedItemModelRow(model: DownloadedItemModel, rowNavaSlug: String?): Boolean {

        // If rowNavaItems is null, the safe call yields null, so the model still matches when
        // rowNavaSlug is null too.
        return model.isRow && model.rowNavaItems?.slug == rowNavaSlug
    }

    /**
     * For a model with isRow false and navaItems.id "x", the result is true only when navaId is
     * "x".
     */
    private fun downloadedItemModelNava(model: DownloadedItemModel, navaId: String?): Boolean {

        // If navaItems is null, the safe call yields null, so the model still matches when navaId
        // is null too.
        return !model.isRow && model.navaItems?.id == navaId
    }
}
