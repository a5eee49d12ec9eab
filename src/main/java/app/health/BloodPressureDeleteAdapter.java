package app.health;

import persistence.EntityDeleteAdapter;
import persistence.SqlDatabase;
import sqlite.SqlStatement;

public final class BloodPressureDeleteAdapter extends EntityDeleteAdapter {
  public BloodPressureDeleteAdapter(SqlDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Rows are matched on id alone; other fields of the entity are ignored.
    return "DELETE FROM `bp_record` WHERE `id` = ?";
  }

  @Override
  public void bind(SqlStatement statement, Object entity) {
    statement.bindLong(1, ((BpRecord) entity).recordId);
  }
}
