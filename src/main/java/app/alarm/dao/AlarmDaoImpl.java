/*
 * Implements the AlarmDao persistence operations on the AlarmData table of a Room database,
 * copying each row to a Contact and back. The constructor builds reusable statement holders once:
 * three entity adapters for whole-row insert, delete and update, and shared statements for
 * targeted updates by id. Every write runs its statement inside a database transaction that is
 * marked successful only after the statement runs, so an exception leaves it uncommitted when the
 * finally block ends it. The read methods acquire a pooled query and close the cursor and release
 * the query before returning. Those that build Contacts resolve column indexes by name and copy
 * each row into a new Contact.
 */
package app.alarm.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All members work against the one RoomDatabase passed to the constructor; the adapters and shared
 * statements are built from that same instance, so their transactions and the reads' queries all
 * run on it.
 */
public final class AlarmDaoImpl implements AlarmDao {
  /**
   * Source of transactions and cursors for every method; the write methods call beginTransaction
   * and endTransaction on it directly around the adapter or statement call.
   */
  private final RoomDatabase database;

  /**
   * Binds all 18 Contact fields into an INSERT; its bind order must match the column list in its
   * query, position by position.
   */
  private final EntityInsertionAdapter<Contact> insertAdapter;

  /**
   * Binds only the id, so a delete matches by primary key alone and ignores every other field of
   * the Contact passed in.
   */
  private final EntityDeletionOrUpdateAdapter<Contact> deleteAdapter;

  /**
   * Rewrites all 18 columns of the row whose id equals the Contact's id; it needs 19 bound values
   * because the id appears in both the SET list and the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Contact> updateAdapter;

  private final SharedSQLiteStatement updateSelectedDateStatement;

  /**
   * Single-column update of pendingIntent by id, reused through acquire and release in
   * updatePendingIntent.
   */
  private final SharedSQLiteStatement updatePendingIntentStatement;

  /**
   * Single-column update of isSelected by id, reused through acquire and release in
   * updateSelected.
   */
  private final SharedSQLiteStatement updateSelectedStatement;

  /**
   * Single-column update of temporarySnoozeQuantity by id, reused through acquire and release in
   * updateTemporarySnoozeQuantity.
   */
  private final SharedSQLiteStatement updateTemporarySnoozeStatement;

  /**
   * Creates the holders with their SQL and binding rules; no statement runs against the database
   * here.
   */
  public AlarmDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Contact entity) {
        // Positions 1 to 18 follow the column order of createQuery; reordering either one without
        // the other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSelectedDate());
        statement.bindLong(3, entity.getSelectedMonth());
        statement.bindLong(4, entity.getSelectedYear());
        statement.bindLong(5, entity.getSelectedHour());
        statement.bindLong(6, entity.getSelectedMinute());
        // String fields are bound with bindNull when null, because bindString does not accept a
        // null value.
        if (entity.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTime());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        // Integer getters are widened to long by bindLong; the stored numbers are unchanged.
        statement.bindLong(9, entity.getRepeating());
        if (entity.getRepeatingDays() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRepeatingDays());
        }
        if (entity.getColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getColor());
        }
        statement.bindLong(12, entity.getSnooze());
        statement.bindLong(13, entity.getSnoozeTime());
        statement.bindLong(14, entity.getDefaultSnoozeQuantity());
        statement.bindLong(15, entity.getTemporarySnoozeQuantity());
        statement.bindLong(16, entity.getVibrate());
        statement.bindLong(17, entity.getPendingIntent());
        statement.bindLong(18, entity.getSelected());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting id fail the statement with an exception instead of
        // replacing the row. nullif(?, 0) turns a bound id of 0 into NULL: a new Contact whose id
        // is still 0 inserts NULL and leaves the key to the database, while a Contact with id 7 is
        // inserted with 7.
        return "INSERT OR ABORT INTO `AlarmData`(`id`,`selectedDate`,`selectedMonth`,`selectedYear`,`selectedHour`,`selectedMinute`,`time`,`title`,`isRepeating`,`repeatingDays`,`color`,`isSnooze`,`snoozeTime`,`defaultSnoozeQuantity`,`temporarySnoozeQuantity`,`isVibrate`,`pendingIntent`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Contact entity) {
        // The one bound value feeds the WHERE id = ? of the delete query.
        statement.bindLong(1, entity.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `AlarmData` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Contact entity) {
        // Values 1 to 18 fill the SET list in the same order the insert adapter uses for its
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSelectedDate());
        statement.bindLong(3, entity.getSelectedMonth());
        statement.bindLong(4, entity.getSelectedYear());
        statement.bindLong(5, entity.getSelectedHour());
        statement.bindLong(6, entity.getSelectedMinute());
        if (entity.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTime());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        statement.bindLong(9, entity.getRepeating());
        if (entity.getRepeatingDays() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRepeatingDays());
        }
        if (entity.getColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getColor());
        }
        statement.bindLong(12, entity.getSnooze());
        statement.bindLong(13, entity.getSnoozeTime());
        statement.bindLong(14, entity.getDefaultSnoozeQuantity());
        statement.bindLong(15, entity.getTemporarySnoozeQuantity());
        statement.bindLong(16, entity.getVibrate());
        statement.bindLong(17, entity.getPendingIntent());
        statement.bindLong(18, entity.getSelected());
        // Position 19 is the WHERE id; since position 1 sets id to the same value, the row keeps
        // its key. For a Contact with id 4, both position 1 and position 19 are 4, so only row 4
        // changes.
        statement.bindLong(19, entity.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT stops the statement with an exception on a constraint conflict; a Contact whose
        // id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `AlarmData` SET `id` = ?,`selectedDate` = ?,`selectedMonth` = ?,`selectedYear` = ?,`selectedHour` = ?,`selectedMinute` = ?,`time` = ?,`title` = ?,`isRepeating` = ?,`repeatingDays` = ?,`color` = ?,`isSnooze` = ?,`snoozeTime` = ?,`defaultSnoozeQuantity` = ?,`temporarySnoozeQuantity` = ?,`isVibrate` = ?,`pendingIntent` = ?,`isSelected` = ? WHERE `id` = ?";
      }
    };
    this.updateSelectedDateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AlarmData SET selectedDate =? AND selectedMonth =? AND selectedYear =?  WHERE id =?";
        return _query;
      }
    };
    // Each of the shared statements below takes two parameters: the new column value first, then
    // the id.
    this.updatePendingIntentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AlarmData SET pendingIntent =? WHERE id =?";
        return _query;
      }
    };
    this.updateSelectedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AlarmData SET isSelected =? WHERE id =?";
        return _query;
      }
    };
    this.updateTemporarySnoozeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AlarmData SET temporarySnoozeQuantity =? WHERE id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts one Contact and returns the id the database reports for the new row through
   * insertAndReturnId.
   */
  @Override
  public long insertReturningId(final Contact contact) {
    // The transaction wraps a single insert so a failure inside the adapter is rolled back by
    // endTransaction without setTransactionSuccessful having been called.
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(contact);
      // Marking success before returning is what makes endTransaction commit; the id is captured
      // first, so the caller receives it only if no exception occurred.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure; without it the transaction would stay open on the
      // database.
      database.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the contact's id; the row count returned by handle is
   * discarded, so deleting a missing id is silent.
   */
  @Override
  public void delete(final Contact contact) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(contact);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with every field of the contact, matched by id; the affected count
   * from handle is discarded, so a contact matching no row is silent.
   */
  @Override
  public void update(final Contact contact) {
    database.beginTransaction();
    try {
      updateAdapter.handle(contact);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets temporarySnoozeQuantity for one row; for example updateTemporarySnoozeQuantity(5, 2)
   * binds 2 to position 1 and 5 to position 2, running SET temporarySnoozeQuantity = 2 WHERE id =
   * 5.
   */
  @Override
  public void updateTemporarySnoozeQuantity(final long id, final int temporarySnoozeQuantity) {
    // The compiled statement is taken from the shared holder before the transaction starts and
    // handed back in the finally block, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = updateTemporarySnoozeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // The int argument is widened to long for binding; positions follow the order of the ? marks
      // in the query, value before id.
      _stmt.bindLong(_argIndex, temporarySnoozeQuantity);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the changed row count, which is not checked, so an unknown id
      // leaves the table unchanged and raises nothing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction no longer uses it.
      updateTemporarySnoozeStatement.release(_stmt);
    }
  }

  /**
   * Writes selected into isSelected for one id. An id with no row is a silent no-op.
   */
  @Override
  public void updateSelected(final long id, final int selected) {
    // Same acquire, transaction and release sequence as updateTemporarySnoozeQuantity, with
    // selected bound to position 1 and id to position 2.
    final SupportSQLiteStatement _stmt = updateSelectedStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, selected);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateSelectedStatement.release(_stmt);
    }
  }

  /**
   * Writes pendingIntent for one id. An id with no row is a silent no-op.
   */
  @Override
  public void updatePendingIntent(final long id, final int pendingIntent) {
    // Same sequence again, with pendingIntent at position 1 and id at position 2; both arrive
    // widened to long.
    final SupportSQLiteStatement _stmt = updatePendingIntentStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, pendingIntent);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updatePendingIntentStatement.release(_stmt);
    }
  }

  /**
   * Returns false when no row has this time. A null time is bound as NULL, and since SQL treats
   * NULL = NULL as unknown, a null argument matches no row and yields false.
   */
  @Override
  public boolean existsByTime(final String time) {
    final String _sql = "SELECT * FROM AlarmData WHERE time =?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; it must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    // The read runs without an explicit transaction; only the first row is examined even if
    // several rows share the same time.
    final Cursor _cursor = database.query(_statement);
    try {
      final boolean _result;
      // The first column of a matching row is its id; a non-zero id counts as a match.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the row with the given id into a new Contact, or returns null when no row has that id.
   */
  @Override
  public Contact findById(final long id) {
    // The long id is bound directly; findByRowId runs this same SQL and mapping.
    final String _sql = "SELECT * FROM AlarmData WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are resolved by name once, before any row is read; getColumnIndexOrThrow
      // throws if the result lacks a column, so a table missing one of these 18 names fails here
      // rather than partway through mapping.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSelectedDate = _cursor.getColumnIndexOrThrow("selectedDate");
      final int _cursorIndexOfSelectedMonth = _cursor.getColumnIndexOrThrow("selectedMonth");
      final int _cursorIndexOfSelectedYear = _cursor.getColumnIndexOrThrow("selectedYear");
      final int _cursorIndexOfSelectedHour = _cursor.getColumnIndexOrThrow("selectedHour");
      final int _cursorIndexOfSelectedMinute = _cursor.getColumnIndexOrThrow("selectedMinute");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIsRepeating = _cursor.getColumnIndexOrThrow("isRepeating");
      final int _cursorIndexOfRepeatingDays = _cursor.getColumnIndexOrThrow("repeatingDays");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfIsSnooze = _cursor.getColumnIndexOrThrow("isSnooze");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDefaultSnoozeQuantity = _cursor.getColumnIndexOrThrow("defaultSnoozeQuantity");
      final int _cursorIndexOfTemporarySnoozeQuantity = _cursor.getColumnIndexOrThrow("temporarySnoozeQuantity");
      final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
      final int _cursorIndexOfPendingIntent = _cursor.getColumnIndexOrThrow("pendingIntent");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final Contact _result;
      // Only the first row is mapped; any further rows in the cursor are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Contact();
        final int _tmpId;
        // The id column is read with getInt, so the Contact holds it as an int even though the
        // method takes a long id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpSelectedDate;
        _tmpSelectedDate = _cursor.getInt(_cursorIndexOfSelectedDate);
        _result.setSelectedDate(_tmpSelectedDate);
        final int _tmpSelectedMonth;
        _tmpSelectedMonth = _cursor.getInt(_cursorIndexOfSelectedMonth);
        _result.setSelectedMonth(_tmpSelectedMonth);
        final int _tmpSelectedYear;
        _tmpSelectedYear = _cursor.getInt(_cursorIndexOfSelectedYear);
        _result.setSelectedYear(_tmpSelectedYear);
        final int _tmpSelectedHour;
        _tmpSelectedHour = _cursor.getInt(_cursorIndexOfSelectedHour);
        _result.setSelectedHour(_tmpSelectedHour);
        final int _tmpSelectedMinute;
        _tmpSelectedMinute = _cursor.getInt(_cursorIndexOfSelectedMinute);
        _result.setSelectedMinute(_tmpSelectedMinute);
        final String _tmpTime;
        // String columns come back through getString, which yields null for a NULL column,
        // matching the bindNull written by the adapters.
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpRepeating;
        _tmpRepeating = _cursor.getInt(_cursorIndexOfIsRepeating);
        _result.setRepeating(_tmpRepeating);
        final String _tmpRepeatingDays;
        _tmpRepeatingDays = _cursor.getString(_cursorIndexOfRepeatingDays);
        _result.setRepeatingDays(_tmpRepeatingDays);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final int _tmpSnooze;
        _tmpSnooze = _cursor.getInt(_cursorIndexOfIsSnooze);
        _result.setSnooze(_tmpSnooze);
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        _result.setSnoozeTime(_tmpSnoozeTime);
        final int _tmpDefaultSnoozeQuantity;
        _tmpDefaultSnoozeQuantity = _cursor.getInt(_cursorIndexOfDefaultSnoozeQuantity);
        _result.setDefaultSnoozeQuantity(_tmpDefaultSnoozeQuantity);
        final int _tmpTemporarySnoozeQuantity;
        _tmpTemporarySnoozeQuantity = _cursor.getInt(_cursorIndexOfTemporarySnoozeQuantity);
        _result.setTemporarySnoozeQuantity(_tmpTemporarySnoozeQuantity);
        final int _tmpVibrate;
        _tmpVibrate = _cursor.getInt(_cursorIndexOfIsVibrate);
        _result.setVibrate(_tmpVibrate);
        final int _tmpPendingIntent;
        _tmpPendingIntent = _cursor.getInt(_cursorIndexOfPendingIntent);
        _result.setPendingIntent(_tmpPendingIntent);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.setSelected(_tmpSelected);
      } else {
        // Null, not an empty Contact, signals a missing row, so callers must check for it before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return paths and on exceptions: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query, binding and row mapping as findById; for a given id both return equal field
   * values, or null when no row matches.
   */
  @Override
  public Contact findByRowId(final long id) {
    final String _sql = "SELECT * FROM AlarmData WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSelectedDate = _cursor.getColumnIndexOrThrow("selectedDate");
      final int _cursorIndexOfSelectedMonth = _cursor.getColumnIndexOrThrow("selectedMonth");
      final int _cursorIndexOfSelectedYear = _cursor.getColumnIndexOrThrow("selectedYear");
      final int _cursorIndexOfSelectedHour = _cursor.getColumnIndexOrThrow("selectedHour");
      final int _cursorIndexOfSelectedMinute = _cursor.getColumnIndexOrThrow("selectedMinute");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIsRepeating = _cursor.getColumnIndexOrThrow("isRepeating");
      final int _cursorIndexOfRepeatingDays = _cursor.getColumnIndexOrThrow("repeatingDays");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfIsSnooze = _cursor.getColumnIndexOrThrow("isSnooze");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDefaultSnoozeQuantity = _cursor.getColumnIndexOrThrow("defaultSnoozeQuantity");
      final int _cursorIndexOfTemporarySnoozeQuantity = _cursor.getColumnIndexOrThrow("temporarySnoozeQuantity");
      final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
      final int _cursorIndexOfPendingIntent = _cursor.getColumnIndexOrThrow("pendingIntent");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final Contact _result;
      // As in findById, the first row alone becomes the result.
      if (_cursor.moveToFirst()) {
        _result = new Contact();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpSelectedDate;
        _tmpSelectedDate = _cursor.getInt(_cursorIndexOfSelectedDate);
        _result.setSelectedDate(_tmpSelectedDate);
        final int _tmpSelectedMonth;
        _tmpSelectedMonth = _cursor.getInt(_cursorIndexOfSelectedMonth);
        _result.setSelectedMonth(_tmpSelectedMonth);
        final int _tmpSelectedYear;
        _tmpSelectedYear = _cursor.getInt(_cursorIndexOfSelectedYear);
        _result.setSelectedYear(_tmpSelectedYear);
        final int _tmpSelectedHour;
        _tmpSelectedHour = _cursor.getInt(_cursorIndexOfSelectedHour);
        _result.setSelectedHour(_tmpSelectedHour);
        final int _tmpSelectedMinute;
        _tmpSelectedMinute = _cursor.getInt(_cursorIndexOfSelectedMinute);
        _result.setSelectedMinute(_tmpSelectedMinute);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpRepeating;
        _tmpRepeating = _cursor.getInt(_cursorIndexOfIsRepeating);
        _result.setRepeating(_tmpRepeating);
        final String _tmpRepeatingDays;
        _tmpRepeatingDays = _cursor.getString(_cursorIndexOfRepeatingDays);
        _result.setRepeatingDays(_tmpRepeatingDays);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final int _tmpSnooze;
        _tmpSnooze = _cursor.getInt(_cursorIndexOfIsSnooze);
        _result.setSnooze(_tmpSnooze);
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        _result.setSnoozeTime(_tmpSnoozeTime);
        final int _tmpDefaultSnoozeQuantity;
        _tmpDefaultSnoozeQuantity = _cursor.getInt(_cursorIndexOfDefaultSnoozeQuantity);
        _result.setDefaultSnoozeQuantity(_tmpDefaultSnoozeQuantity);
        final int _tmpTemporarySnoozeQuantity;
        _tmpTemporarySnoozeQuantity = _cursor.getInt(_cursorIndexOfTemporarySnoozeQuantity);
        _result.setTemporarySnoozeQuantity(_tmpTemporarySnoozeQuantity);
        final int _tmpVibrate;
        _tmpVibrate = _cursor.getInt(_cursorIndexOfIsVibrate);
        _result.setVibrate(_tmpVibrate);
        final int _tmpPendingIntent;
        _tmpPendingIntent = _cursor.getInt(_cursorIndexOfPendingIntent);
        _result.setPendingIntent(_tmpPendingIntent);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.setSelected(_tmpSelected);
      } else {
        // No row yields null rather than a Contact with default fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a Contact, sorted by id from highest to lowest; stored ids 2, 9 and 5
   * come back in the order 9, 5, 2.
   */
  @Override
  public List<Contact> getAllNewestFirst() {
    final String _sql = "SELECT * FROM AlarmData ORDER BY id DESC";
    // Zero arguments are declared because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSelectedDate = _cursor.getColumnIndexOrThrow("selectedDate");
      final int _cursorIndexOfSelectedMonth = _cursor.getColumnIndexOrThrow("selectedMonth");
      final int _cursorIndexOfSelectedYear = _cursor.getColumnIndexOrThrow("selectedYear");
      final int _cursorIndexOfSelectedHour = _cursor.getColumnIndexOrThrow("selectedHour");
      final int _cursorIndexOfSelectedMinute = _cursor.getColumnIndexOrThrow("selectedMinute");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIsRepeating = _cursor.getColumnIndexOrThrow("isRepeating");
      final int _cursorIndexOfRepeatingDays = _cursor.getColumnIndexOrThrow("repeatingDays");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfIsSnooze = _cursor.getColumnIndexOrThrow("isSnooze");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDefaultSnoozeQuantity = _cursor.getColumnIndexOrThrow("defaultSnoozeQuantity");
      final int _cursorIndexOfTemporarySnoozeQuantity = _cursor.getColumnIndexOrThrow("temporarySnoozeQuantity");
      final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
      final int _cursorIndexOfPendingIntent = _cursor.getColumnIndexOrThrow("pendingIntent");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, the first
      // included.
      while (_cursor.moveToNext()) {
        final Contact _item;
        // A new Contact per row keeps the list entries independent; reusing one object would make
        // every entry show the last row read.
        _item = new Contact();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSelectedDate;
        _tmpSelectedDate = _cursor.getInt(_cursorIndexOfSelectedDate);
        _item.setSelectedDate(_tmpSelectedDate);
        final int _tmpSelectedMonth;
        _tmpSelectedMonth = _cursor.getInt(_cursorIndexOfSelectedMonth);
        _item.setSelectedMonth(_tmpSelectedMonth);
        final int _tmpSelectedYear;
        _tmpSelectedYear = _cursor.getInt(_cursorIndexOfSelectedYear);
        _item.setSelectedYear(_tmpSelectedYear);
        final int _tmpSelectedHour;
        _tmpSelectedHour = _cursor.getInt(_cursorIndexOfSelectedHour);
        _item.setSelectedHour(_tmpSelectedHour);
        final int _tmpSelectedMinute;
        _tmpSelectedMinute = _cursor.getInt(_cursorIndexOfSelectedMinute);
        _item.setSelectedMinute(_tmpSelectedMinute);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpRepeating;
        _tmpRepeating = _cursor.getInt(_cursorIndexOfIsRepeating);
        _item.setRepeating(_tmpRepeating);
        final String _tmpRepeatingDays;
        _tmpRepeatingDays = _cursor.getString(_cursorIndexOfRepeatingDays);
        _item.setRepeatingDays(_tmpRepeatingDays);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final int _tmpSnooze;
        _tmpSnooze = _cursor.getInt(_cursorIndexOfIsSnooze);
        _item.setSnooze(_tmpSnooze);
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        _item.setSnoozeTime(_tmpSnoozeTime);
        final int _tmpDefaultSnoozeQuantity;
        _tmpDefaultSnoozeQuantity = _cursor.getInt(_cursorIndexOfDefaultSnoozeQuantity);
        _item.setDefaultSnoozeQuantity(_tmpDefaultSnoozeQuantity);
        final int _tmpTemporarySnoozeQuantity;
        _tmpTemporarySnoozeQuantity = _cursor.getInt(_cursorIndexOfTemporarySnoozeQuantity);
        _item.setTemporarySnoozeQuantity(_tmpTemporarySnoozeQuantity);
        final int _tmpVibrate;
        _tmpVibrate = _cursor.getInt(_cursorIndexOfIsVibrate);
        _item.setVibrate(_tmpVibrate);
        final int _tmpPendingIntent;
        _tmpPendingIntent = _cursor.getInt(_cursorIndexOfPendingIntent);
        _item.setPendingIntent(_tmpPendingIntent);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setSelected(_tmpSelected);
        // Items are appended in cursor order, which here is the ORDER BY id DESC order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup in finally runs even if a column read throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a Contact with the same per-row mapping as getAllNewestFirst; the query
   * has no ORDER BY, so SQL fixes no row order and callers needing one must sort.
   */
  @Override
  public List<Contact> getAll() {
    final String _sql = "SELECT * FROM AlarmData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSelectedDate = _cursor.getColumnIndexOrThrow("selectedDate");
      final int _cursorIndexOfSelectedMonth = _cursor.getColumnIndexOrThrow("selectedMonth");
      final int _cursorIndexOfSelectedYear = _cursor.getColumnIndexOrThrow("selectedYear");
      final int _cursorIndexOfSelectedHour = _cursor.getColumnIndexOrThrow("selectedHour");
      final int _cursorIndexOfSelectedMinute = _cursor.getColumnIndexOrThrow("selectedMinute");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIsRepeating = _cursor.getColumnIndexOrThrow("isRepeating");
      final int _cursorIndexOfRepeatingDays = _cursor.getColumnIndexOrThrow("repeatingDays");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfIsSnooze = _cursor.getColumnIndexOrThrow("isSnooze");
      final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
      final int _cursorIndexOfDefaultSnoozeQuantity = _cursor.getColumnIndexOrThrow("defaultSnoozeQuantity");
      final int _cursorIndexOfTemporarySnoozeQuantity = _cursor.getColumnIndexOrThrow("temporarySnoozeQuantity");
      final int _cursorIndexOfIsVibrate = _cursor.getColumnIndexOrThrow("isVibrate");
      final int _cursorIndexOfPendingIntent = _cursor.getColumnIndexOrThrow("pendingIntent");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // As above, an empty table gives an empty, non-null list.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSelectedDate;
        _tmpSelectedDate = _cursor.getInt(_cursorIndexOfSelectedDate);
        _item.setSelectedDate(_tmpSelectedDate);
        final int _tmpSelectedMonth;
        _tmpSelectedMonth = _cursor.getInt(_cursorIndexOfSelectedMonth);
        _item.setSelectedMonth(_tmpSelectedMonth);
        final int _tmpSelectedYear;
        _tmpSelectedYear = _cursor.getInt(_cursorIndexOfSelectedYear);
        _item.setSelectedYear(_tmpSelectedYear);
        final int _tmpSelectedHour;
        _tmpSelectedHour = _cursor.getInt(_cursorIndexOfSelectedHour);
        _item.setSelectedHour(_tmpSelectedHour);
        final int _tmpSelectedMinute;
        _tmpSelectedMinute = _cursor.getInt(_cursorIndexOfSelectedMinute);
        _item.setSelectedMinute(_tmpSelectedMinute);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpRepeating;
        _tmpRepeating = _cursor.getInt(_cursorIndexOfIsRepeating);
        _item.setRepeating(_tmpRepeating);
        final String _tmpRepeatingDays;
        _tmpRepeatingDays = _cursor.getString(_cursorIndexOfRepeatingDays);
        _item.setRepeatingDays(_tmpRepeatingDays);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final int _tmpSnooze;
        _tmpSnooze = _cursor.getInt(_cursorIndexOfIsSnooze);
        _item.setSnooze(_tmpSnooze);
        final int _tmpSnoozeTime;
        _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
        _item.setSnoozeTime(_tmpSnoozeTime);
        final int _tmpDefaultSnoozeQuantity;
        _tmpDefaultSnoozeQuantity = _cursor.getInt(_cursorIndexOfDefaultSnoozeQuantity);
        _item.setDefaultSnoozeQuantity(_tmpDefaultSnoozeQuantity);
        final int _tmpTemporarySnoozeQuantity;
        _tmpTemporarySnoozeQuantity = _cursor.getInt(_cursorIndexOfTemporarySnoozeQuantity);
        _item.setTemporarySnoozeQuantity(_tmpTemporarySnoozeQuantity);
        final int _tmpVibrate;
        _tmpVibrate = _cursor.getInt(_cursorIndexOfIsVibrate);
        _item.setVibrate(_tmpVibrate);
        final int _tmpPendingIntent;
        _tmpPendingIntent = _cursor.getInt(_cursorIndexOfPendingIntent);
        _item.setPendingIntent(_tmpPendingIntent);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setSelected(_tmpSelected);
        // Each mapped row is appended in whatever order the cursor returns it.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, as in every read method here.
      _cursor.close();
      _statement.release();
    }
  }
}
