/*
 * Records names against work spec ids in the WorkName table and lists the names for one id. The
 * constructor builds an insertion adapter, which insert runs inside a transaction. The query binds
 * the id and collects column 0 of each returned row.
 */
package app.db.work;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of {@link WorkNameDao} for databases.
 */
public final class WorkNameDaoImpl implements WorkNameDao {
  private final RoomDatabase __db;

  private final z0.b_2<WorkName> __insertionAdapterOfWorkName;

  public WorkNameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkName = new z0.b_2<WorkName>(__db) {
      @Override
      public String d() {
        // OR IGNORE keeps the existing row when an insert conflicts, so a duplicate pairing is
        // dropped without an error.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void g(d1.f_2 stmt, WorkName value) {
        if (value.name == null) {
          stmt.V(1);
        } else {
          stmt.n(1, value.name);
        }
        if (value.workSpecId == null) {
          stmt.V(2);
        } else {
          stmt.n(2, value.workSpecId);
        }
      }
    };
  }

  @Override
  public void insert(WorkName workName) {
    __db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __insertionAdapterOfWorkName.h(workName);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<String> getNamesByWorkSpecId(String workSpecId) {
    // An id with no rows gives an empty list, not null.
    final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
    final z0.d_2 _statement = z0.d_2.e(_sql, 1);
    int _argIndex = 1;
    if (workSpecId == null) {
      _statement.V(_argIndex);
    } else {
      _statement.n(_argIndex, workSpecId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b1.c_2.b(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so it does not grow while being filled.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
