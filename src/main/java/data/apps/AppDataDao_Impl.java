/*
 * Implements AppDataDao on a RoomDatabase with prepared SQLite statements. The constructor builds
 * reusable statements for the insert, a delete by id and the fixed update and delete queries. Each
 * write method acquires its statement, binds arguments, runs it inside a transaction and releases
 * it afterward. Each read method acquires a pooled RoomSQLiteQuery, copies every cursor row into a
 * new AppData, and closes the cursor and releases the query in a finally block. Boolean columns
 * travel as integers: true is written as 1, and any nonzero value reads back as true.
 */
package data.apps;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AppDataDao_Impl implements AppDataDao {
    /**
     * Every statement, query and transaction below runs on this one database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AppData> __insertionAdapterOfAppData;

    private final EntityDeletionOrUpdateAdapter<AppData> __deletionAdapterOfAppData;

    /**
     * Shared statements are reused across calls; each acquire must be paired with a release so the
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateShow;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSocial;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * All statements are built once here, per DAO instance, and reused by every later call.
     */
    public AppDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppData = new EntityInsertionAdapter<AppData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so the database assigns the next key: an
                // AppData left at id 0 gets a new id, while one with id 7 is stored as 7. OR ABORT
                // makes a duplicate id fail the insert instead of replacing the existing row.
                return "INSERT OR ABORT INTO `AppData`(`id`,`packageName`,`name`,`show`,`social`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppData value) {
                // Placeholders are bound by 1-based position in the column order of the INSERT
                // text, so that order and these indexes must change together.
                stmt.bindLong(1, value.getId());
                // Null strings are bound explicitly as SQL NULL with bindNull rather than passed
                // to bindString.
                if (value.getPackageName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPackageName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0, which is what the show=1, show=0, social=1 and
                // social=0 filters in the queries compare against.
                _tmp = value.isShow() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isSocial() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.__deletionAdapterOfAppData = new EntityDeletionOrUpdateAdapter<AppData>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so a delete matches on the primary key and ignores the
                // other fields.
                return "DELETE FROM `AppData` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppData value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfUpdateShow = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AppData SET show=? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSocial = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AppData SET social=? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AppData";
                return _query;
            }
        };
    }

    @Override
    public List<AppData> getVisibleApps() {
        final String _sql = "SELECT * FROM AppData WHERE show=1";
        // The query takes zero bound arguments; it comes from a shared pool and must be released
        // after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if the table lacks a column, so a renamed field fails here rather than
            // reading the wrong column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfSocial = _cursor.getColumnIndexOrThrow("social");
            // Capacity is sized to the row count; no matching rows yields an empty list, not null.
            final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                final AppData _item;
                _item = new AppData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpShow;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShow);
                // Any nonzero stored value reads back as true, so both 1 and 2 map to true and
                // only 0 maps to false.
                _tmpShow = _tmp != 0;
                _item.setShow(_tmpShow);
                final boolean _tmpSocial;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSocial);
                _tmpSocial = _tmp_1 != 0;
                _item.setSocial(_tmpSocial);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query sit in finally, so both happen even when
            // a column lookup or read throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateShow(boolean show, int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShow.acquire();
        // The update runs in a transaction; setTransactionSuccessful is reached only if
        // executeUpdateDelete did not throw, so endTransaction commits on success and rolls back
        // otherwise.
        __db.beginTransaction();
        try {
            // Argument 1 is the new flag as 1 or 0 and argument 2 is the id, matching the two
            // placeholders in the UPDATE text.
            int _argIndex = 1;
            final int _tmp;
            _tmp = show ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            // An id with no matching row updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended, so the next
            // updateShow call can reuse it.
            __preparedStmtOfUpdateShow.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; on an empty table it affects nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<AppData> getHiddenApps() {
        // Same row mapping as getVisibleApps, limited to rows whose show flag is 0.
        final String _sql = "SELECT * FROM AppData WHERE show=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfSocial = _cursor.getColumnIndexOrThrow("social");
            final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppData _item;
                _item = new AppData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpShow;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShow);
                _tmpShow = _tmp != 0;
                _item.setShow(_tmpShow);
                final boolean _tmpSocial;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSocial);
                _tmpSocial = _tmp_1 != 0;
                _item.setSocial(_tmpSocial);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countApps() {
        // Because COUNT(name) skips NULL names, a table with three rows, one of them nameless,
        // returns 2.
        final String _sql = "SELECT COUNT(name) FROM AppData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // The aggregate normally yields one row; if the cursor is empty the count falls back
            // to 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateSocial(boolean social, int id) {
        // Mirrors updateShow for the social column, with the same acquire, bind, transaction and
        // release order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSocial.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = social ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSocial.release(_stmt);
        }
    }

    @Override
    public List<AppData> getSocialApps() {
        // Returns rows whose social flag is 1, mapped field by field like the other list queries.
        final String _sql = "SELECT * FROM AppData WHERE social=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfSocial = _cursor.getColumnIndexOrThrow("social");
            final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppData _item;
                _item = new AppData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpShow;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShow);
                _tmpShow = _tmp != 0;
                _item.setShow(_tmpShow);
                final boolean _tmpSocial;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSocial);
                _tmpSocial = _tmp_1 != 0;
                _item.setSocial(_tmpSocial);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(AppData data) {
        // The insert runs in its own transaction, so a failed insert, such as a duplicate id
        // rejected by OR ABORT, is rolled back and its exception reaches the caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppData.insert(data);
            // The transaction is marked for commit only after the insertion adapter returns
            // normally.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AppData> getNonSocialApps() {
        // Counterpart of getSocialApps, returning the rows whose social flag is 0.
        final String _sql = "SELECT * FROM AppData WHERE social=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfSocial = _cursor.getColumnIndexOrThrow("social");
            final List<AppData> _result = new ArrayList<AppData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppData _item;
                _item = new AppData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpShow;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShow);
                _tmpShow = _tmp != 0;
                _item.setShow(_tmpShow);
                final boolean _tmpSocial;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSocial);
                _tmpSocial = _tmp_1 != 0;
                _item.setSocial(_tmpSocial);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after the cursor is closed returns the pooled query for the next read.
            _statement.release();
        }
    }
}
