/*
 * Runs one GlucoseRecord insert inside a transaction on the dao's database and returns the
 * inserted row's id. GlucoseRecordDao.insert passes it to CoroutinesRoom.execute.
 */
package app.health;

import java.util.concurrent.Callable;

public final class GlucoseInsertCallable implements Callable<Long> {
  public final GlucoseRecordDao dao;

  public final GlucoseRecord record;

  @Override
  public Long call() throws Exception {
    dao.database.beginTransaction();
    try {
      long result = dao.insertAdapter.insertAndReturnId(record);
      dao.database.setTransactionSuccessful();
      return result;
    } finally {
      dao.database.endTransaction();
    }
  }

  public GlucoseInsertCallable(GlucoseRecordDao dao, GlucoseRecord record) {
    this.dao = dao;
    this.record = record;
  }
}
