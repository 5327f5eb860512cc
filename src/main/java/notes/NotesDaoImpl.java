/*
 * Maps Note objects to rows of the NotesData table through Room's helpers: insert and delete go
 * through entity adapters, the name and description update and the show flag each use one shared
 * prepared statement, and both list queries go through __queryList. Note's title is the name
 * column and onEdge is show, stored as 1 or 0 and read back as true when nonzero.
 */
package notes;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the NotesData table. Each write runs in its own transaction; each query closes its
 * cursor and releases its statement in finally.
 */
public final class NotesDaoImpl implements NotesDao {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter<Note> __insertAdapterOfNote;

    private final EntityDeletionOrUpdateAdapter<Note> __deleteAdapterOfNote;

    /**
     * Shared statements are acquired before and released after each use, so the compiled SQL is
     * reused across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    private final SharedSQLiteStatement __preparedStmtOfSetOnEdge;

    public NotesDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0, the default of a new Note, into NULL instead of storing
                // 0; any other id is inserted as given. OR ABORT makes a constraint conflict, such
                // as an existing id, throw and leave the table as it was.
                return "INSERT OR ABORT INTO `NotesData`(`id`,`name`,`description`,`color`,`show`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Note entity) {
                statement.bindLong(1, entity.getId());
                // Null strings go through bindNull because bindString does not accept null; the
                // same pattern covers description and color.
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getColor());
                }
                statement.bindLong(5, entity.isOnEdge() ? 1 : 0);
            }
        };
        this.__deleteAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so a Note needs just its id to be deleted; an id that
                // matches no row deletes nothing.
                return "DELETE FROM `NotesData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Note entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE NotesData SET name=?, description=? WHERE id = ?";
            }
        };
        this.__preparedStmtOfSetOnEdge = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE NotesData SET show=? WHERE id = ?";
            }
        };
    }

    @Override
    public void insert(final Note note) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back.
        __db.beginTransaction();
        try {
            __insertAdapterOfNote.insert(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Note note) {
        __db.beginTransaction();
        try {
            __deleteAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final String name, final String description, final int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        __db.beginTransaction();
        try {
            // Placeholder order is name, description, id, matching the UPDATE text; a null name or
            // description sets that column to NULL.
            if (name == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, name);
            }
            if (description == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, description);
            }
            _stmt.bindLong(3, id);
            // An id with no row updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends so the statement can be handed out again on the
            // next call.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public void setOnEdge(final boolean onEdge, final int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOnEdge.acquire();
        __db.beginTransaction();
        try {
            // The flag is stored as 1 or 0; getEdgeNotes then selects the rows where it is 1.
            _stmt.bindLong(1, onEdge ? 1 : 0);
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetOnEdge.release(_stmt);
        }
    }

    @Override
    public List<Note> getEdgeNotes() {
        return __queryList("SELECT * FROM NotesData WHERE show=1");
    }

    @Override
    public List<Note> getAllNotes() {
        return __queryList("SELECT * FROM NotesData");
    }

    /**
     * Maps every row of the query, then closes the cursor and releases the statement.
     */
    private List<Note> __queryList(final String _sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of
            // these columns, before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            // Sized from the row count; an empty table yields an empty list, not null.
            final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Note _item = new Note();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setTitle(_cursor.getString(_cursorIndexOfName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setColor(_cursor.getString(_cursorIndexOfColor));
                // Any nonzero value reads as true, so a stored 1 gives onEdge true and 0 gives
                // false.
                _item.setOnEdge(_cursor.getInt(_cursorIndexOfShow) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
