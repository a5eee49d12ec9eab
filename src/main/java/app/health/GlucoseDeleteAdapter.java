package app.health;

import persistence.EntityDeleteAdapter;
import persistence.SqlDatabase;
import sqlite.SqlStatement;

public final class GlucoseDeleteAdapter extends EntityDeleteAdapter {
  public GlucoseDeleteAdapter(SqlDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Rows are matched on id alone; other fields of the entity are ignored.
    return "DELETE FROM `bg_record` WHERE `id` = ?";
  }

  @Override
  public void bind(SqlStatement statement, Object entity) {
    statement.bindLong(1, ((GlucoseRecord) entity).recordId);
  }
}
