/*
 * Implements BpDao's suspend-style methods over the bp_record table. Each method builds a Callable
 * and hands it, with the caller's Continuation, to CoroutinesRoom.execute, which runs it on a Room
 * dispatcher and returns either the result or a suspension marker as Object. Writes pass true so
 * they run in a transaction, and they go through the insert and delete adapters built in the
 * constructor on the same RoomDatabase. Reads pass false and map cursor columns by name into
 * BpRecord objects; a missing row yields null rather than an error.
 */
package app.health;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of bp_record. Each read acquires its RoomSQLiteQuery before execute and releases
 * it with the cursor in a finally block, so both are freed even when mapping a row throws.
 */
public final class BloodPressureRecordDao implements BpDao {
  /**
   * Shared by both adapters and every query here, so the adapter writes and this class's
   * transactions all act on one database.
   */
  public final RoomDatabase database;

  /**
   * Created once in the constructor and reused for every insertOrReplace call.
   */
  public final BloodPressureInsertAdapter insertAdapter;

  public final BloodPressureDeleteAdapter deleteAdapter;

  /**
   * Removes the row whose id equals record.id inside an explicit transaction. If handle throws,
   * setTransactionSuccessful is never reached and the finally block's endTransaction rolls the
   * transaction back. A record whose id matches no row deletes nothing and still completes with
   * Unit.
   */
  @Override
  public final Object delete(final BpRecord record,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Yields 1 when the table has any row, else 0.
  @Override
  public final Object count(final Continuation<? super Integer> $completion) {
    // EXISTS can stop at the first row it finds, so the cost does not grow with the size of the
    // table.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM bp_record)";
    // The query has no placeholders, so it is acquired with zero arguments; it is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, signal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor holds at most the single EXISTS row, which moveToFirst selects.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counts rows whose time lies in the inclusive range [start, end]. For example, start 100 and
   * end 200 count rows with time 100, 150 and 200. If start is greater than end, BETWEEN matches
   * nothing and the count is 0.
   */
  @Override
  public final Object countBetween(final long start, final long end,
      final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(*) from bp_record WHERE time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are numbered from 1: start fills the first ? and end fills the second. Swapping
    // them would give the reversed, empty range.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    final CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, signal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row ordered by time, newest first. An empty table gives an empty list, not null.
   */
  @Override
  public final Object getAll(final Continuation<? super List<BpRecord>> $completion) {
    final String _sql = "SELECT * from bp_record ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, signal, new Callable<List<BpRecord>>() {
      @Override
      public List<BpRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so the mapping does not
          // depend on the table's column order. A missing column throws instead of reading the
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSbp = CursorUtil.getColumnIndexOrThrow(_cursor, "sbp");
          final int _cursorIndexOfDbp = CursorUtil.getColumnIndexOrThrow(_cursor, "dbp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // getCount presizes the list to the number of rows in the result.
          final List<BpRecord> _result = new ArrayList<BpRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BpRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSbp;
            _tmpSbp = _cursor.getInt(_cursorIndexOfSbp);
            final int _tmpDbp;
            _tmpDbp = _cursor.getInt(_cursorIndexOfDbp);
            final String _tmpStatus;
            // Only status is checked for NULL and may map to null; the other columns are read
            // directly as primitives.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new BpRecord(_tmpId,_tmpSbp,_tmpDbp,_tmpStatus,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Delegates the write to BloodPressureInsertCallable and passes true so it runs in a
   * transaction. The continuation receives Unit, so no row id reaches the caller.
   */
  @Override
  public final Object insertOrReplace(final BpRecord record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new BloodPressureInsertCallable(this, record), $completion);
  }

  /**
   * Looks up the first row whose time column equals the given value. LIMIT 1 with no ORDER BY
   * means that when several rows share that time, any one of them may be returned. No match yields
   * null.
   */
  @Override
  public final Object getById(final long id, final Continuation<? super BpRecord> $completion) {
    final String _sql = "SELECT * from bp_record WHERE time = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument is bound to the time placeholder.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, signal, new Callable<BpRecord>() {
      @Override
      public BpRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSbp = CursorUtil.getColumnIndexOrThrow(_cursor, "sbp");
          final int _cursorIndexOfDbp = CursorUtil.getColumnIndexOrThrow(_cursor, "dbp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final BpRecord _result;
          // moveToFirst returns false on an empty result, which takes the null branch instead of
          // reading columns.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSbp;
            _tmpSbp = _cursor.getInt(_cursorIndexOfSbp);
            final int _tmpDbp;
            _tmpDbp = _cursor.getInt(_cursorIndexOfDbp);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result = new BpRecord(_tmpId,_tmpSbp,_tmpDbp,_tmpStatus,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Both adapters are built on the same database as the queries, which is why delete can wrap
   * deleteAdapter in this database's transaction.
   */
  public BloodPressureRecordDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new BloodPressureInsertAdapter(database);
    this.deleteAdapter = new BloodPressureDeleteAdapter(database);
  }
}
