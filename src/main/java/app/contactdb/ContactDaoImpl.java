/*
 * Implements ContactDao with Room plumbing over one ContactData table whose columns are id, name,
 * number, show and color. Write methods reuse SharedSQLiteStatement objects created once in the
 * constructor. Each write acquires its statement, binds the arguments, runs the statement inside a
 * transaction, and releases the statement in finally. Read methods acquire a pooled
 * RoomSQLiteQuery, run it through the RoomDatabase, and copy each cursor row into a new
 * ContactData through its setters. They then close the cursor and release the query in finally.
 * Visibility is stored in show as 1 or 0, and any non-zero value reads back as true.
 */
package app.contactdb;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class ContactDaoImpl implements ContactDao {
    /**
     * The database that every statement and query runs against, and whose transactions wrap each
     * write.
     */
    private final RoomDatabase __db;

    /**
     * Turns a ContactData into the five INSERT parameters, bound in the order of the column list.
     */
    private final androidx.room.EntityInsertionAdapter<ContactData> __insertAdapterOfContactData;

    /**
     * Deletes one row matched by id; only getContactId() is bound.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<ContactData> __deleteAdapterOfContactData;

    /**
     * Each shared statement is handed out by acquire() and must be given back with release() after
     * use so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateNumber;

    private final SharedSQLiteStatement __preparedStmtOfUpdateName;

    private final SharedSQLiteStatement __preparedStmtOfUpdateVisibility;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDuplicates;

    /**
     * Only creates the adapter and statement wrappers; no SQL runs here.
     */
    public ContactDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfContactData = new androidx.room.EntityInsertionAdapter<ContactData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, which an integer primary key column
                // replaces with a generated id. OR ABORT makes a constraint clash throw and undo
                // this statement.
                return "INSERT OR ABORT INTO `ContactData`(`id`,`name`,`number`,`show`,`color`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ContactData entity) {
                // Parameter indexes are 1-based and follow the column list; each nullable string
                // is bound as NULL when it is absent, because bindString does not accept null.
                statement.bindLong(1, entity.getContactId());
                if (entity.getContactName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getContactName());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhoneNumber());
                }
                final int _tmp;
                // The boolean is written into show as 1 for visible and 0 otherwise.
                _tmp = entity.isVisible() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getColorTag() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getColorTag());
                }
            }
        };
        this.__deleteAdapterOfContactData = new androidx.room.EntityDeletionOrUpdateAdapter<ContactData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ContactData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ContactData entity) {
                statement.bindLong(1, entity.getContactId());
            }
        };
        this.__preparedStmtOfUpdateNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ContactData SET number=? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ContactData SET name=? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateVisibility = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ContactData SET show=? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDuplicates = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps only the smallest id for each number: rows with ids 3, 7 and 9 that share
                // one number leave only id 3. SQLite's GROUP BY treats all NULL numbers as a
                // single group, so those rows collapse the same way.
                final String _query = "DELETE FROM ContactData WHERE id NOT IN (SELECT MIN(id) FROM ContactData GROUP BY number)";
                return _query;
            }
        };
    }

    @Override
    public List<ContactData> getVisibleContacts() {
        // Returns only rows whose show column is exactly 1, in no set order because there is no
        // ORDER BY; an empty result gives an empty list, never null.
        final String _sql = "SELECT * FROM ContactData WHERE show=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up by name once, before the row loop; a missing column
            // makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("number");
            final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfColorTag = _cursor.getColumnIndexOrThrow("color");
            // The list is sized up front from the cursor's row count.
            final List<ContactData> _result = new ArrayList<ContactData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContactData _item;
                _item = new ContactData();
                final int _tmpContactId;
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
                _item.setContactId(_tmpContactId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _item.setContactName(_tmpContactName);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _item.setPhoneNumber(_tmpPhoneNumber);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                // Any non-zero stored show value reads back as visible, not just 1.
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);
                final String _tmpColorTag;
                // A NULL color column comes back from getString as a null tag.
                _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
                _item.setColorTag(_tmpColorTag);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateVisibility(final boolean isVisible, final int contactId) {
        // The statement is acquired before the transaction starts and released after it ends. An
        // id that matches no row updates nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisibility.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = isVisible ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, contactId);
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the update back. If executeUpdateDelete
            // throws, this line is skipped and the write is undone.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateVisibility.release(_stmt);
        }
    }

    @Override
    public boolean existsByNumber(String number) {
        // Matching uses SQL equality. A null number binds NULL, and number = NULL never matches,
        // so the method returns false.
        final String _sql = "SELECT * FROM ContactData WHERE number =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            // Only the first matching row is examined, so several rows sharing a number give the
            // same answer as one.
            if (_cursor.moveToFirst()) {
                // The first column is the id; a non-zero id means a matching row was found
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ContactData findByNumber(String number) {
        // When several rows share the number, only the first row the cursor returns is mapped; no
        // match returns null.
        final String _sql = "SELECT * FROM ContactData WHERE number = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("number");
            final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfColorTag = _cursor.getColumnIndexOrThrow("color");
            final ContactData _result;
            if (_cursor.moveToFirst()) {
                _result = new ContactData();
                final int _tmpContactId;
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
                _result.setContactId(_tmpContactId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _result.setPhoneNumber(_tmpPhoneNumber);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _result.setVisible(_tmpVisible);
                final String _tmpColorTag;
                _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
                _result.setColorTag(_tmpColorTag);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateNumber(String number, int contactId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNumber.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null number is written as NULL, clearing the column for that id.
            if (number == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, number);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, contactId);
            _stmt.executeUpdateDelete();
            // As in updateVisibility, the update only survives if execution reaches this mark.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNumber.release(_stmt);
        }
    }

    @Override
    public int countVisible() {
        // COUNT always returns exactly one row, so the 0 fallback below covers only an empty
        // cursor. For example, three rows with show 1 and two with show 0 give 3.
        final String _sql = "SELECT COUNT(show) FROM ContactData WHERE show = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
    public boolean isVisibleById(int contactId) {
        // True only when a row has this id and show equals 1; the result is taken from that row's
        // first column being non-zero, as in existsByNumber.
        final String _sql = "SELECT * FROM ContactData WHERE id = ? AND show = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex,contactId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }



    @Override
    public List<ContactData> getAll() {
        // Uses the same row mapping as getVisibleContacts but with no filter, so hidden contacts
        // are included.
        final String _sql = "SELECT * FROM ContactData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("number");
            final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfColorTag = _cursor.getColumnIndexOrThrow("color");
            final List<ContactData> _result = new ArrayList<ContactData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContactData _item;
                _item = new ContactData();
                final int _tmpContactId;
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
                _item.setContactId(_tmpContactId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _item.setContactName(_tmpContactName);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _item.setPhoneNumber(_tmpPhoneNumber);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);
                final String _tmpColorTag;
                _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
                _item.setColorTag(_tmpColorTag);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ContactData contactData) {
        // The insert runs in its own transaction. If the adapter throws, for instance on an OR
        // ABORT conflict, the transaction ends without the success mark and nothing is kept.
        __db.beginTransaction();
        try {
            __insertAdapterOfContactData.insert(contactData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateName(String name, int contactId) {
        // Follows the same order as updateNumber: acquire, transaction, release. A null name is
        // written as NULL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, name);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, contactId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateName.release(_stmt);
        }
    }

    @Override
    public ContactData findByName(String name) {
        // Exact match on name; the first row the cursor returns wins, and no match returns null.
        final String _sql = "SELECT * FROM ContactData WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfContactId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("number");
            final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfColorTag = _cursor.getColumnIndexOrThrow("color");
            final ContactData _result;
            if (_cursor.moveToFirst()) {
                _result = new ContactData();
                final int _tmpContactId;
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId);
                _result.setContactId(_tmpContactId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                _result.setPhoneNumber(_tmpPhoneNumber);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _result.setVisible(_tmpVisible);
                final String _tmpColorTag;
                _tmpColorTag = _cursor.getString(_cursorIndexOfColorTag);
                _result.setColorTag(_tmpColorTag);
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
