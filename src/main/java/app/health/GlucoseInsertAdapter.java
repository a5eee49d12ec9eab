/*
 * Writes a GlucoseRecord into bg_record with INSERT OR REPLACE, so a conflicting row is
 * overwritten rather than rejected. bind fills the five placeholders in column order: id, glucose,
 * unit, status, time.
 */
package app.health;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GlucoseInsertAdapter extends EntityInsertionAdapter {
  public GlucoseInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) binds NULL for an id of 0, so a record that has no id yet is not stored under
    // key 0. A nonzero id is written as given.
    return "INSERT OR REPLACE INTO `bg_record` (`id`,`glucose`,`unit`,`status`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    final GlucoseRecord record = (GlucoseRecord) entity;
    statement.bindLong(1, record.id);
    // value first, then the column index
    statement.bindDouble(2, record.glucose);
    final String _tmpUnit = record.unit;
    // unit and status are nullable and are bound as SQL NULL when absent, because bindString does
    // not take null.
    if (_tmpUnit == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpUnit);
    }
    final String _tmpStatus = record.status;
    if (_tmpStatus == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmpStatus);
    }
    statement.bindLong(5, record.time);
  }
}
