/*
 * Implements EdgeDao with hand-written Room statements over the EdgeData table. The constructor
 * prepares one insert adapter and three reusable shared statements. Each write acquires its
 * statement, runs it in a transaction that is marked successful only after it executes, and
 * releases the statement afterwards. Reads go through RoomSQLiteQuery and end in __queryInt or
 * __readList, which turn cursor rows into counts or EdgeItem objects.
 */
package edge;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.EdgeItem;

/**
 * DAO over the EdgeData table. Each write runs in its own transaction; each query closes its
 * cursor and releases its statement in finally.
 */
public final class EdgeDaoImpl implements EdgeDao {
    /**
     * Every statement and query here uses this database and runs on the caller's thread.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EdgeItem> __insertAdapterOfEdgeItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfUpdateEnabled;

    private final SharedSQLiteStatement __preparedStmtOfUpdateColor;

    public EdgeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfEdgeItem = new EntityInsertionAdapter<EdgeItem>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new item is not stored with a literal 0
                // id; OR ABORT makes a constraint conflict throw, and insert's transaction then
                // ends unmarked and rolls back.
                return "INSERT OR ABORT INTO `EdgeData`(`id`,`name`,`newPosition`,`oldPosition`,`selected`,`color`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final EdgeItem entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.getNewPosition());
                // The oldPosition column stores getEdgeType(), and __readList reads it back
                // through setEdgeType, so these two mappings must change together.
                statement.bindLong(4, entity.getEdgeType());
                // Booleans are stored as 1 or 0, which the selected=1 filters below depend on.
                statement.bindLong(5, entity.isSelected() ? 1 : 0);
                if (entity.getColor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getColor());
                }
            }
        };
        // acquire hands out the cached compiled statement when it is free, and release returns it
        // for reuse, so every acquire needs its release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM EdgeData";
            }
        };
        this.__preparedStmtOfUpdateEnabled = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE EdgeData SET selected=? WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateColor = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE EdgeData SET color=? WHERE id = ?";
            }
        };
    }

    @Override
    public List<EdgeItem> getAll() {
        // Example: rows with newPosition 2, 0, 1 come back in the order 0, 1, 2.
        return __queryList("SELECT * FROM EdgeData ORDER BY newPosition");
    }

    @Override
    public List<EdgeItem> getEdges() {
        return __queryList("SELECT * FROM EdgeData WHERE selected=1 ORDER BY newPosition");
    }

    @Override
    public List<EdgeItem> getEdgesForLeftSide() {
        // Same filter as getEdges with the order reversed, so selected rows at positions 0, 1, 2
        // return as 2, 1, 0.
        return __queryList("SELECT * FROM EdgeData WHERE selected=1 ORDER BY newPosition DESC");
    }

    @Override
    public int count() {
        return __queryInt("SELECT COUNT(*) FROM EdgeData");
    }

    @Override
    public int getEnabledCount() {
        return __queryInt("SELECT COUNT(*) FROM EdgeData WHERE selected=1");
    }

    @Override
    public EdgeItem findByName(final String name) {
        // The second argument is the number of bind arguments; __readList releases this pooled
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EdgeData WHERE name = ? LIMIT 1", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        final List<EdgeItem> _result = __readList(_statement);
        // With LIMIT 1 the list holds at most one row; when several rows share the name, SQLite
        // decides which one is returned.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public void insert(final EdgeItem item) {
        __db.beginTransaction();
        try {
            __insertAdapterOfEdgeItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful, as after an exception, rolls the insert
            // back.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so a failed delete still returns the statement for reuse.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updateEnabled(final boolean enabled, final int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnabled.acquire();
        __db.beginTransaction();
        try {
            _stmt.bindLong(1, enabled ? 1 : 0);
            // An id with no row updates nothing and raises no error.
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateEnabled.release(_stmt);
        }
    }

    @Override
    public void updateColor(final int id, final String color) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColor.acquire();
        __db.beginTransaction();
        try {
            // A null colour is written as SQL NULL and read back by __readList as null.
            if (color == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, color);
            }
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateColor.release(_stmt);
        }
    }

    private int __queryInt(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Reads the first column of the first row and falls back to 0 when there is no row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Only for queries with no bind arguments; __readList releases the statement.
     */
    private List<EdgeItem> __queryList(final String _sql) {
        return __readList(RoomSQLiteQuery.acquire(_sql, 0));
    }

    /**
     * Maps every row of the query, then closes the cursor and releases the statement.
     */
    private List<EdgeItem> __readList(final RoomSQLiteQuery _statement) {
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfNewPosition = _cursor.getColumnIndexOrThrow("newPosition");
            final int _cursorIndexOfOldPosition = _cursor.getColumnIndexOrThrow("oldPosition");
            final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            // getCount only sizes the list; moveToNext starts before the first row, so zero or
            // more rows are each mapped and an empty table gives an empty list.
            final List<EdgeItem> _result = new ArrayList<EdgeItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EdgeItem _item = new EdgeItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                // newPosition is read back through setPosition, the counterpart of getNewPosition
                // in the insert binding.
                _item.setPosition(_cursor.getInt(_cursorIndexOfNewPosition));
                _item.setEdgeType(_cursor.getInt(_cursorIndexOfOldPosition));
                // Any non-zero value reads as selected.
                _item.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
                _item.setColor(_cursor.getString(_cursorIndexOfColor));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
