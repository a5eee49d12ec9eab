/*
 * Writes a BpRecord into bp_record with INSERT OR REPLACE, so a row that conflicts with an
 * existing one overwrites it instead of failing. bind fills the five placeholders in the same
 * column order as the query.
 */
package app.health;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BloodPressureInsertAdapter extends EntityInsertionAdapter {
  public BloodPressureInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) binds NULL in place of an id of 0, so a new record with id 0 does not take key
    // 0 itself. Any other id, such as 7, is written as given.
    return "INSERT OR REPLACE INTO `bp_record` (`id`,`sbp`,`dbp`,`status`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    final BpRecord record = (BpRecord) entity;
    statement.bindLong(1, record.id);
    statement.bindLong(2, record.sbp);
    statement.bindLong(3, record.dbp);
    final String _tmpStatus = record.status;
    // A missing status is bound as SQL NULL explicitly, because bindString does not accept null.
    if (_tmpStatus == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmpStatus);
    }
    statement.bindLong(5, record.time);
  }
}
