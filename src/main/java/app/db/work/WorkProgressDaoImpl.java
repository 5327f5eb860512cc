/*
 * Saves, replaces and deletes progress entries keyed by work spec id in the WorkProgress table.
 * The constructor builds an insertion adapter and two reusable delete statements. Each write first
 * asserts it is not inside a suspending transaction, then runs in its own transaction. It commits
 * only if the statement finished without throwing.
 */
package app.db.work;

import androidx.room.RoomDatabase;

/**
 * An implementation of {@link WorkProgressDao} for databases.
 */
public final class WorkProgressDaoImpl implements WorkProgressDao {
  private final RoomDatabase __db;

  private final z0.b_2<WorkProgress> __insertionAdapterOfWorkProgress;

  /**
   * The delete statements are acquired before each run and handed back in finally, so they can be
   * reused.
   */
  private final z0.e_2 __preparedStmtOfDeleteByWorkSpecId;

  private final z0.e_2 __preparedStmtOfDeleteAll;

  public WorkProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkProgress = new z0.b_2<WorkProgress>(__db) {
      @Override
      public String d() {
        // OR REPLACE overwrites any row the insert conflicts with instead of failing.
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
      }

      @Override
      public void g(d1.f_2 stmt, WorkProgress value) {
        if (value.workSpecId == null) {
          stmt.V(1);
        } else {
          stmt.n(1, value.workSpecId);
        }
        final byte[] _tmp;
        // Progress is stored as the bytes produced by k. A null result takes the alternate branch.
        _tmp = androidx.work.e_2.k(value.progress);
        if (_tmp == null) {
          stmt.V(2);
        } else {
          stmt.F(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByWorkSpecId = new z0.e_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE from WorkProgress where work_spec_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new z0.e_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM WorkProgress";
        return _query;
      }
    };
  }

  @Override
  public void insert(WorkProgress progress) {
    __db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __insertionAdapterOfWorkProgress.h(progress);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByWorkSpecId(String workSpecId) {
    __db.assertNotSuspendingTransaction();
    final d1.f_2 _stmt = __preparedStmtOfDeleteByWorkSpecId.a();
    // The id is bound before the transaction opens, and the statement runs inside it.
    if (workSpecId == null) {
      _stmt.V(1);
    } else {
      _stmt.n(1, workSpecId);
    }
    this.__db.beginTransaction();
    try {
      _stmt.q();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteByWorkSpecId.f(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final d1.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    this.__db.beginTransaction();
    try {
      // Nothing is bound here, and every row of WorkProgress is removed.
      _stmt.q();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }
}
