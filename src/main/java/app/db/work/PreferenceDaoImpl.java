/*
 * Stores and reads one long value per string key in the Preference table through a Room database.
 * Inserts go through an adapter built in the constructor and run inside a transaction. Reads bind
 * the key to a one-argument query and map the first row to a Long.
 */
package app.db.work;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/**
 * An implementation of {@link PreferenceDao} for databases.
 */
public final class PreferenceDaoImpl implements PreferenceDao {
  private final RoomDatabase __db;

  private final z0.b_2<Preference> __insertionAdapterOfPreference;

  public PreferenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreference = new z0.b_2<Preference>(__db) {
      @Override
      public String d() {
        // OR REPLACE means writing an existing key overwrites its long_value instead of failing.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void g(d1.f_2 stmt, Preference value) {
        // Placeholders are bound in column order, key to 1 and long_value to 2. A null field takes
        // the separate branch instead of binding a value.
        if (value.key == null) {
          stmt.V(1);
        } else {
          stmt.n(1, value.key);
        }
        if (value.longValue == null) {
          stmt.V(2);
        } else {
          stmt.B(2, value.longValue);
        }
      }
    };
  }

  @Override
  public void insert(Preference preference) {
    __db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __insertionAdapterOfPreference.h(preference);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Long getLongValue(String key) {
    final String _sql = "SELECT long_value FROM Preference where `key`=?";
    final z0.d_2 _statement = z0.d_2.e(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.V(_argIndex);
    } else {
      _statement.n(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b1.c_2.b(__db, _statement, false, null);
    try {
      final Long _result;
      // Both a missing row and a NULL column return null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
