package worldclock.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import d1.f_2;

import java.util.ArrayList;
import java.util.List;

import z0.a_2;
import z0.b_2;
import z0.d_2;

public final class WorldClockDaoImpl implements WorldClockDao {
    private final RoomDatabase __db;
    private final b_2 __insertionAdapterOfWorldClockData;
    private final a_2 __deletionAdapterOfWorldClockData;

    public WorldClockDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorldClockData = new b_2<WorldClockData>(__db) {
            // SQL of the insert statement
            @Override
            public String d() {
                // nullif(?, 0) stores an id of 0 as NULL, which lets the database assign the id
                // when id is the integer primary key. A nonzero id is inserted as given, and ABORT
                // fails the insert on a duplicate key.
                return "INSERT OR ABORT INTO `WorldClockData`(`id`,`timeZoneName`,`color`) VALUES (nullif(?, 0),?,?)";
            }

            // binds the entity's columns to the statement
            @Override
            public void g(f_2 stmt, WorldClockData value) {
                stmt.B(1, value.getClockId());
                // Null fields take the other branch, so the string binder never receives null.
                if (value.getTimeZoneName() == null) {
                    stmt.V(2);
                } else {
                    stmt.n(2, value.getTimeZoneName());
                }
                if (value.getColor() == null) {
                    stmt.V(3);
                } else {
                    stmt.n(3, value.getColor());
                }
            }
        };
        this.__deletionAdapterOfWorldClockData = new a_2<WorldClockData>(__db) {
            // SQL of the delete statement
            @Override
            public String d() {
                return "DELETE FROM `WorldClockData` WHERE `id` = ?";
            }

            // binds the entity's id to the statement
            @Override
            public void g(f_2 stmt, WorldClockData value) {
                // Only the id is bound, so the other fields of the argument play no part in which
                // row is deleted.
                stmt.B(1, value.getClockId());
            }
        };
    }

    @Override
    public List<WorldClockData> getAll() {
        // Highest id first. The query has no arguments, hence the count of 0.
        final String _sql = "SELECT * FROM WorldClockData ORDER BY id DESC";
        final d_2 _statement = d_2.e(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of
            // these columns.
            final int _cursorIndexOfClockId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTimeZoneName = _cursor.getColumnIndexOrThrow("timeZoneName");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            // The list is presized to the row count, so it does not grow during the loop.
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
            _statement.release();
        }
    }

    // the write runs inside a database transaction
    @Override
    public void insert(WorldClockData clockData) {
        __db.c();
        try {
            __insertionAdapterOfWorldClockData.h(clockData);
            __db.r();
        } finally {
            // Runs even when the write throws, so the transaction opened above is always closed.
            // The call after the write is then skipped.
            __db.g();
        }
    }

    // the write runs inside a database transaction
    @Override
    public void delete(WorldClockData clockData) {
        __db.c();
        try {
            __deletionAdapterOfWorldClockData.h(clockData);
            __db.r();
        } finally {
            __db.g();
        }
    }

    @Override
    public String findTimeZoneName(String timeZone) {
        final String _sql = "SELECT timeZoneName FROM WorldClockData WHERE timeZoneName=?";
        final d_2 _statement = d_2.e(_sql, 1);
        int _argIndex = 1;
        // A null argument can never match, because timeZoneName = NULL is not true in SQL. A null
        // timeZone therefore always yields null.
        if (timeZone == null) {
            _statement.V(_argIndex);
        } else {
            _statement.n(_argIndex, timeZone);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final String _result;
            // Only the first match is read, and any duplicate names are ignored.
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
