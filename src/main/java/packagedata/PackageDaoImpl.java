/*
 * Keeps package names in the PackageData table: insert adds one row per NotificationLog, deleteAll
 * empties the table through a shared prepared statement, and getAll maps every row back into a
 * NotificationLog with its id and packageName.
 */
package packagedata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import notifications.NotificationLog;

/**
 * DAO over the PackageData table. Each write runs in its own transaction; the query closes its
 * cursor and releases its statement in finally.
 */
public final class PackageDaoImpl implements PackageDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationLog> __insertAdapterOfNotificationLog;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PackageDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfNotificationLog = new EntityInsertionAdapter<NotificationLog>(__db) {
            @Override
            public String createQuery() {
                // nullif stores an id of 0, the default of a new NotificationLog, as NULL rather
                // than 0; OR ABORT makes a conflicting id throw instead of inserting.
                return "INSERT OR ABORT INTO `PackageData`(`id`,`packageName`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final NotificationLog entity) {
                statement.bindLong(1, entity.getId());
                // bindString does not take null, so a missing package name is bound as NULL.
                if (entity.getPackageName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPackageName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PackageData";
            }
        };
    }

    @Override
    public void insert(final NotificationLog log) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertAdapterOfNotificationLog.insert(log);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; with the table already empty it changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned to the shared statement after the transaction, so the next deleteAll can
            // reuse it.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<NotificationLog> getAll() {
        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PackageData", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<NotificationLog> _result = new ArrayList<NotificationLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationLog _item = new NotificationLog();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
