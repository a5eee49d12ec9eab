/*
 * Deletes one GlucoseRecord row from bg_record by matching its id. Room's deletion adapter uses
 * createQuery for the statement and bind to set its single placeholder.
 */
package app.health;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GlucoseDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public GlucoseDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `bg_record` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // Casting to GlucoseRecord means that any other entity type throws ClassCastException.
    statement.bindLong(1, ((GlucoseRecord) entity).id);
  }
}
