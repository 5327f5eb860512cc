/*
 * Implements FileDao with hand-written Room statements over the FileData table. Inserts and
 * deletes go through entity adapters, and updateShow goes through one reusable shared statement.
 * Each write runs in its own transaction, which is marked successful only after the write runs.
 * Both queries share __queryList, which maps rows to FileItem objects, and the show flag splits
 * rows between getAll and getRecent.
 */
package file;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.FileItem;

/**
 * DAO over the FileData table. Each write runs in its own transaction; each query closes its
 * cursor and releases its statement in finally.
 */
public final class FileDaoImpl implements FileDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<FileItem> __insertAdapterOfFileItem;

    private final EntityDeletionOrUpdateAdapter<FileItem> __deleteAdapterOfFileItem;

    private final SharedSQLiteStatement __preparedStmtOfUpdateShow;

    public FileDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfFileItem = new EntityInsertionAdapter<FileItem>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new item is not stored with a literal 0
                // id; OR ABORT makes a constraint conflict throw, and the transaction then rolls
                // back.
                return "INSERT OR ABORT INTO `FileData`(`id`,`fileUri`,`show`,`name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FileItem entity) {
                statement.bindLong(1, entity.getId());
                // The fileUri column holds the item's path, and __queryList maps it back through
                // setPath.
                if (entity.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPath());
                }
                statement.bindLong(3, entity.isShow() ? 1 : 0);
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
            }
        };
        // Matches on id alone, so every other field of the passed item is ignored; an id with no
        // row deletes nothing.
        this.__deleteAdapterOfFileItem = new EntityDeletionOrUpdateAdapter<FileItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FileData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FileItem entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfUpdateShow = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE FileData SET show=? WHERE id = ?";
            }
        };
    }

    @Override
    public void insert(final FileItem item) {
        __db.beginTransaction();
        try {
            __insertAdapterOfFileItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            // Ending without the success mark, as when the insert throws, rolls the insert back.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FileItem item) {
        __db.beginTransaction();
        try {
            __deleteAdapterOfFileItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Flipping show moves a row between getAll (true) and getRecent (false); for example,
     * updateShow(false, 5) takes row 5 out of getAll and into getRecent.
     */
    @Override
    public void updateShow(final boolean show, final int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShow.acquire();
        __db.beginTransaction();
        try {
            _stmt.bindLong(1, show ? 1 : 0);
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so a failed update still frees the shared statement.
            __preparedStmtOfUpdateShow.release(_stmt);
        }
    }

    @Override
    public List<FileItem> getAll() {
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        return __queryList("SELECT * FROM FileData WHERE show=1");
    }

    @Override
    public List<FileItem> getRecent() {
        return __queryList("SELECT * FROM FileData WHERE show=0");
    }

    /**
     * Maps every row of the query, then closes the cursor and releases the statement.
     */
    private List<FileItem> __queryList(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfFileUri = _cursor.getColumnIndexOrThrow("fileUri");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            // getCount only sizes the list; moveToNext starts before the first row, so an empty
            // result gives an empty list, not null.
            final List<FileItem> _result = new ArrayList<FileItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FileItem _item = new FileItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setPath(_cursor.getString(_cursorIndexOfFileUri));
                // Any non-zero show value reads as true.
                _item.setShow(_cursor.getInt(_cursorIndexOfShow) != 0);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
