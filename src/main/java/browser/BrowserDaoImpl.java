/*
 * Builds three reusable write statements once in the constructor, all tied to the given
 * RoomDatabase: an insert adapter, a delete-by-id adapter and a shared UPDATE for the show flag.
 * insert, delete and updateOnEdge run them. getAll, getEdgeLinks and getUrlLinks pass their SELECT
 * to __queryList, which maps each row onto a new BrowserLink, and count reads one integer.
 */
package browser;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model.BrowserLink;

/**
 * DAO over the BrowserData table. Each write runs in its own transaction; each query closes its
 * cursor and releases its statement in finally.
 */
public final class BrowserDaoImpl implements BrowserDao {
    /**
     * Every adapter, statement and query in this class runs against this database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BrowserLink> __insertAdapterOfBrowserLink;

    private final EntityDeletionOrUpdateAdapter<BrowserLink> __deleteAdapterOfBrowserLink;

    private final SharedSQLiteStatement __preparedStmtOfUpdateOnEdge;

    public BrowserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfBrowserLink = new EntityInsertionAdapter<BrowserLink>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, so a BrowserLink whose id was never set
                // is inserted without an explicit id; OR ABORT makes a constraint conflict throw
                // rather than overwrite a row.
                return "INSERT OR ABORT INTO `BrowserData`(`id`,`url`,`name`,`show`,`color`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final BrowserLink entity) {
                statement.bindLong(1, entity.getId());
                // Null strings are bound with bindNull, so a missing URL, name or colour is stored
                // as SQL NULL.
                if (entity.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUrl());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                // show is stored as 1 or 0, the two values getEdgeLinks and getUrlLinks filter on.
                statement.bindLong(4, entity.isEnabled() ? 1 : 0);
                if (entity.getColor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getColor());
                }
            }
        };
        this.__deleteAdapterOfBrowserLink = new EntityDeletionOrUpdateAdapter<BrowserLink>(__db) {
            @Override
            public String createQuery() {
                // Only the id of the passed link is used; an id with no matching row deletes
                // nothing.
                return "DELETE FROM `BrowserData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final BrowserLink entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Compiled once and handed out by acquire in updateOnEdge, which must give it back through
        // release.
        this.__preparedStmtOfUpdateOnEdge = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE BrowserData SET show=? WHERE id = ?";
            }
        };
    }

    @Override
    public void insert(final BrowserLink link) {
        __db.beginTransaction();
        try {
            __insertAdapterOfBrowserLink.insert(link);
            // If insert throws, this line is skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final BrowserLink link) {
        __db.beginTransaction();
        try {
            __deleteAdapterOfBrowserLink.handle(link);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BrowserLink> getAll() {
        return __queryList("SELECT * FROM BrowserData");
    }

    @Override
    public List<BrowserLink> getEdgeLinks() {
        return __queryList("SELECT * FROM BrowserData WHERE show=1");
    }

    @Override
    public List<BrowserLink> getUrlLinks() {
        return __queryList("SELECT * FROM BrowserData WHERE show=0");
    }

    @Override
    public int count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BrowserData", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // COUNT(*) returns one row; the 0 fallback covers a cursor with no first row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateOnEdge(final boolean onEdge, final int id) {
        // The statement is taken before the transaction and released in finally after it ends, so
        // it goes back even when the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnEdge.acquire();
        __db.beginTransaction();
        try {
            // For updateOnEdge(true, 5) this binds 1 and 5, running UPDATE BrowserData SET show=1
            // WHERE id = 5.
            _stmt.bindLong(1, onEdge ? 1 : 0);
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOnEdge.release(_stmt);
        }
    }

    /**
     * Maps every row of the query, then closes the cursor and releases the statement.
     */
    private List<BrowserLink> __queryList(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks one of
            // these columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final List<BrowserLink> _result = new ArrayList<BrowserLink>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrowserLink _item = new BrowserLink();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                // The name column goes in through setTitle, the same field getName later binds on
                // insert.
                _item.setTitle(_cursor.getString(_cursorIndexOfName));
                // Any non-zero show value reads as enabled.
                _item.setEnabled(_cursor.getInt(_cursorIndexOfShow) != 0);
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
