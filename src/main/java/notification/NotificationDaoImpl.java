/*
 * Stores NotificationEntity objects in the NotificationData table: insert and delete by id use
 * Room entity adapters, deleteAll uses one shared prepared statement, and getAll reads every row
 * back. The fields map to columns as appName to name, text to description, packageName to
 * appPackageName, key to notificationKey and unread to show, with unread stored as 1 or 0.
 */
package notification;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.NotificationEntity;

/**
 * DAO over the NotificationData table. Each write runs in its own transaction; each query closes
 * its cursor and releases its statement in finally.
 */
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * The database every statement and adapter below is bound to; transactions are opened on it
     * directly.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationEntity> __insertAdapterOfNotificationEntity;

    private final EntityDeletionOrUpdateAdapter<NotificationEntity> __deleteAdapterOfNotificationEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NotificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is bound through nullif as NULL rather than stored as 0; OR ABORT
                // makes a conflict, such as a repeated id, throw so the insert does not happen.
                return "INSERT OR ABORT INTO `NotificationData`(`id`,`name`,`description`,`appPackageName`,`notificationKey`,`show`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final NotificationEntity entity) {
                statement.bindLong(1, entity.getId());
                // Each nullable string is bound with bindNull when null, since bindString does not
                // take null; placeholders 2 to 5 follow the column list order.
                if (entity.getAppName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAppName());
                }
                if (entity.getText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getText());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPackageName());
                }
                if (entity.getKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getKey());
                }
                // unread becomes 1 or 0 in the show column; getAll reads any nonzero value back as
                // true.
                statement.bindLong(6, entity.isUnread() ? 1 : 0);
            }
        };
        this.__deleteAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches only on id, so the other fields of the passed entity are ignored.
                return "DELETE FROM `NotificationData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final NotificationEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM NotificationData";
            }
        };
    }

    @Override
    public void insert(final NotificationEntity notification) {
        // endTransaction commits only when setTransactionSuccessful has run; an exception from the
        // insert leaves the transaction to roll back.
        __db.beginTransaction();
        try {
            __insertAdapterOfNotificationEntity.insert(notification);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final NotificationEntity notification) {
        __db.beginTransaction();
        try {
            __deleteAdapterOfNotificationEntity.handle(notification);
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
            // No WHERE clause, so every stored notification is removed; on an empty table this
            // changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction so the shared statement can be reused on the next
            // deleteAll.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<NotificationEntity> getAll() {
        // No ORDER BY, so the row order is whatever SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationData", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once before the loop; a missing column throws
            // IllegalArgumentException before any row is mapped.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfAppPackageName = _cursor.getColumnIndexOrThrow("appPackageName");
            final int _cursorIndexOfNotificationKey = _cursor.getColumnIndexOrThrow("notificationKey");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            // Presized to the row count; an empty table gives an empty list.
            final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationEntity _item = new NotificationEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setAppName(_cursor.getString(_cursorIndexOfName));
                _item.setText(_cursor.getString(_cursorIndexOfDescription));
                _item.setPackageName(_cursor.getString(_cursorIndexOfAppPackageName));
                _item.setKey(_cursor.getString(_cursorIndexOfNotificationKey));
                _item.setUnread(_cursor.getInt(_cursorIndexOfShow) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
