/*
 * Implements GlucoseDao's suspend-style methods over the bg_record table. Each method wraps its
 * work in a Callable and passes it, with the caller's Continuation, to CoroutinesRoom.execute,
 * which returns either the result or a suspension marker as Object. Writes pass true to run in a
 * transaction and use the insert and delete adapters built on the shared RoomDatabase. Reads pass
 * false and map cursor columns by name into GlucoseRecord objects; a missing single row maps to
 * null.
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
 * Reads and writes rows of bg_record. Each read acquires its RoomSQLiteQuery before execute and releases
 * it with the cursor in a finally block, so both are freed even if mapping throws.
 */
public final class GlucoseRecordDao implements GlucoseDao {
  /**
   * Public so that GlucoseInsertCallable can open and close its transaction on the same database
   * these queries use.
   */
  public final RoomDatabase database;

  /**
   * Public so that GlucoseInsertCallable can run insertAndReturnId on it inside its transaction.
   */
  public final GlucoseInsertAdapter insertAdapter;

  public final GlucoseDeleteAdapter deleteAdapter;

  /**
   * Returns the id produced by insertAndReturnId through GlucoseInsertCallable. Because the
   * adapter uses INSERT OR REPLACE, a record that conflicts with an existing row overwrites it
   * instead of failing.
   */
  @Override
  public final Object insert(final GlucoseRecord record, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new GlucoseInsertCallable(this, record), $completion);
  }

  // Yields 1 when the table has any row, else 0.
  @Override
  public final Object count(final Continuation<? super Integer> $completion) {
    // EXISTS stops at the first row, so the check does not scan the whole table.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM bg_record)";
    // The query has no placeholders, so it is acquired with zero arguments; it is released in the
    // finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, signal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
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
   * Counts rows whose time lies in the inclusive range [start, end]. For example, start 1000 and
   * end 2000 include rows at exactly 1000 and 2000. If start is greater than end, nothing matches
   * and the count is 0.
   */
  @Override
  public final Object countBetween(final long start, final long end,
      final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(*) from bg_record WHERE time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // start is bound to placeholder 1 and end to placeholder 2, matching the order of BETWEEN ?
    // AND ?.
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
   * Returns every row ordered by time, newest first. An empty table yields an empty list, not
   * null.
   */
  @Override
  public final Object getAll(final Continuation<? super List<GlucoseRecord>> $completion) {
    final String _sql = "SELECT * from bg_record ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, signal, new Callable<List<GlucoseRecord>>() {
      @Override
      public List<GlucoseRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved by name once before the loop, so the mapping does not
          // depend on column order. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // The list is presized to the cursor's row count.
          final List<GlucoseRecord> _result = new ArrayList<GlucoseRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GlucoseRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final float _tmpGlucose;
            // Reads back the REAL that the insert adapter stored with bindDouble, narrowed to
            // float.
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            final String _tmpUnit;
            // unit and status are the nullable columns and become null when the stored value is
            // NULL.
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item = new GlucoseRecord(_tmpId,_tmpGlucose,_tmpUnit,_tmpStatus,_tmpTime);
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
   * Deletes the row whose id equals record.id inside an explicit transaction. An exception from
   * handle skips setTransactionSuccessful, so endTransaction rolls the transaction back. An id
   * that matches no row deletes nothing and still completes.
   */
  @Override
  public final Object delete(final GlucoseRecord record, final Continuation<? super Unit> $completion) {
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

  /**
   * Fetches the first row whose time column equals the given value. With LIMIT 1 and no ORDER BY,
   * rows that share a time return any one of them; no match yields null.
   */
  @Override
  public final Object getById(final long id, final Continuation<? super GlucoseRecord> $completion) {
    final String _sql = "SELECT * from bg_record WHERE time = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument is bound to the time placeholder.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, signal, new Callable<GlucoseRecord>() {
      @Override
      public GlucoseRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final GlucoseRecord _result;
          // An empty result makes moveToFirst return false, which gives null instead of a read on
          // an empty cursor.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result = new GlucoseRecord(_tmpId,_tmpGlucose,_tmpUnit,_tmpStatus,_tmpTime);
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
   * Both adapters share the database passed here, so the write transactions in delete and
   * GlucoseInsertCallable cover the adapter statements.
   */
  public GlucoseRecordDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new GlucoseInsertAdapter(database);
    this.deleteAdapter = new GlucoseDeleteAdapter(database);
  }
}
