/*
 * Deletes one BpRecord row from bp_record by matching its id. Room's deletion adapter compiles the
 * statement from createQuery and calls bind to fill its single placeholder before each run.
 */
package app.health;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BloodPressureDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public BloodPressureDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `bp_record` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // The entity is cast to BpRecord, so passing any other type throws ClassCastException before
    // anything is bound.
    statement.bindLong(1, ((BpRecord) entity).id);
  }
}
