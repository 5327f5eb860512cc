/*
 * Room-style implementation of WorldClockDao over a RoomDatabase. The constructor builds one
 * insertion and one deletion adapter holding the SQL and the column binding; insert and delete run
 * them inside a transaction, while getAll and findTimeZoneName run their own queries and map
 * cursor rows. Each query closes its cursor and releases its pooled statement in a finally block,
 * so a failed read leaves nothing open.
 */
package worldclock.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

public final class WorldClockDaoImpl implements WorldClockDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WorldClockData> __insertionAdapterOfWorldClockData;
    private final EntityDeletionOrUpdateAdapter<WorldClockData> __deletionAdapterOfWorldClockData;

    public WorldClockDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorldClockData = new EntityInsertionAdapter<WorldClockData>(__db) {
            // SQL of the insert statement
            @Override
            public String createQuery() {
                // nullif turns a clockId of 0, the default of a fresh WorldClockData, into NULL so
                // no explicit id is written; OR ABORT makes a constraint conflict fail the insert
                // with an exception.
                return "INSERT OR ABORT INTO `WorldClockData`(`id`,`timeZoneName`,`color`) VALUES (nullif(?, 0),?,?)";
            }

            // binds the entity's columns to the statement
            @Override
            public void bind(SupportSQLiteStatement stmt, WorldClockData value) {
                // Positions 1 to 3 follow the column list of the insert; a null name or colour is
                // stored as SQL NULL rather than throwing.
                stmt.bindLong(1, value.getClockId());
                if (value.getTimeZoneName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTimeZoneName());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getColor());
                }
            }
        };
        this.__deletionAdapterOfWorldClockData = new EntityDeletionOrUpdateAdapter<WorldClockData>(__db) {
            // SQL of the delete statement
            @Override
            public String createQuery() {
                return "DELETE FROM `WorldClockData` WHERE `id` = ?";
            }

            // binds the entity's id to the statement
            @Override
            public void bind(SupportSQLiteStatement stmt, WorldClockData value) {
                // Only the id is bound, so the other fields of the passed entity are ignored and
                // an id matching no row deletes nothing.
                stmt.bindLong(1, value.getClockId());
            }
        };
    }

    @Override
    public List<WorldClockData> getAll() {
        // Rows come back in descending id order, so ids 1, 2, 3 are returned as 3, 2, 1.
        final String _sql = "SELECT * FROM WorldClockData ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved once before the loop and throw if a column is missing,
            // instead of being looked up per row.
            final int _cursorIndexOfClockId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTimeZoneName = _cursor.getColumnIndexOrThrow("timeZoneName");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final List<WorldClockData> _result = new ArrayList<WorldClockData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorldClockData _item;
                _item = new WorldClockData();
                final int _tmpClockId;
                _tmpClockId = _cursor.getInt(_cursorIndexOfClockId);
                _item.setClockId(_tmpClockId);
                final String _tmpTimeZoneName;
                _tmpTimeZoneName = _cursor.getString(_cursorIndexOfTimeZoneName);
                _item.setTimeZoneName(_tmpTimeZoneName);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _item.setColor(_tmpColor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Release hands the statement back to Room's shared pool, so it must not be touched
            // after this.
            _statement.release();
        }
    }

    // the write runs inside a database transaction
    @Override
    public void insert(WorldClockData clockData) {
        // If insertion throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorldClockData.insert(clockData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // the write runs inside a database transaction
    @Override
    public void delete(WorldClockData clockData) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfWorldClockData.handle(clockData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public String findTimeZoneName(String timeZone) {
        final String _sql = "SELECT timeZoneName FROM WorldClockData WHERE timeZoneName=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, and since timeZoneName = NULL is never true in SQL, the
        // result is then always null.
        if (timeZone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, timeZone);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            // Only the first matching row is read; with no match the method returns null.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
