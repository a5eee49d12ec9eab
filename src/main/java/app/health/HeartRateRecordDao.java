/*
 * Implements the heart-rate DAO on Room. Each suspend method wraps its SQL work in a Callable and
 * hands it to CoroutinesRoom.execute along with the caller's continuation. Writes pass true and
 * also run inside an explicit begin/end transaction, while reads pass false and a fresh
 * CancellationSignal. The constructor builds the two adapters once from the database, and every
 * insert and delete reuses them. Each read query is acquired before execute and released in the
 * Callable's finally, together with its cursor.
 */
package app.health;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of heart_rate_record, in the way of the blood pressure and glucose DAOs: delete goes
 * through the delete adapter, as the record screen's delete expects.
 */
public final class HeartRateRecordDao implements HeartRateDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<HeartRateRecord> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<HeartRateRecord> deleteAdapter;

  public HeartRateRecordDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<HeartRateRecord>(database) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a record with id 0 is inserted without an
        // explicit id. A record with id 5 is written under that id and, because of OR REPLACE,
        // overwrites any existing row 5.
        return "INSERT OR REPLACE INTO `heart_rate_record` (`id`,`eva`,`bpm`,`age`,`status`,`gender`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HeartRateRecord record) {
        // Bind positions follow the column list above, from id at 1 to time at 7. Changing one
        // side without the other shifts values into the wrong columns.
        statement.bindLong(1, record.id);
        statement.bindString(2, record.eva);
        statement.bindLong(3, record.bpm);
        statement.bindLong(4, record.age);
        statement.bindString(5, record.status);
        statement.bindString(6, record.gender);
        statement.bindLong(7, record.time);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HeartRateRecord>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `heart_rate_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HeartRateRecord record) {
        // Only the id is bound, so any record carrying the same id deletes the same row, whatever
        // its other fields hold.
        statement.bindLong(1, record.id);
      }
    };
  }

  @Override
  public Object insert(final HeartRateRecord record, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          // This is the row id SQLite reports for this insert; for a record with id 0 it is the
          // newly assigned one.
          long id = insertAdapter.insertAndReturnId(record);
          database.setTransactionSuccessful();
          return id;
        } finally {
          // Runs both on success and on an exception; if setTransactionSuccessful was not reached,
          // the work is rolled back.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HeartRateRecord record, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // The affected-row count from handle is ignored, so deleting a record that matches no
          // row completes without error.
          deleteAdapter.handle(record);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<HeartRateRecord>> $completion) {
    // The query is acquired here but released in the Callable's finally, so the Callable must run
    // exactly once per call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM heart_rate_record ORDER BY time DESC", 0);
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<HeartRateRecord>>() {
      @Override
      public List<HeartRateRecord> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved once, before the loop; a missing column throws instead of
          // reading wrong data.
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _eva = CursorUtil.getColumnIndexOrThrow(_cursor, "eva");
          final int _bpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
          final int _age = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _gender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _time = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<HeartRateRecord> _result = new ArrayList<HeartRateRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new HeartRateRecord(_cursor.getLong(_id), _cursor.getString(_eva), _cursor.getInt(_bpm),
                _cursor.getInt(_age), _cursor.getString(_status), _cursor.getString(_gender), _cursor.getLong(_time)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM heart_rate_record", 0);
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // COUNT(*) yields one row even for an empty table, so the 0 fallback only covers a
          // cursor that has no rows at all.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countBetween(final long startTime, final long endTime, final Continuation<? super Long> $completion) {
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM heart_rate_record WHERE time BETWEEN ? AND ?", 2);
    _statement.bindLong(1, startTime);
    _statement.bindLong(2, endTime);
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
