package app.health;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one record in a transaction through the insert adapter, whose INSERT OR REPLACE stores a new record and
 * replaces the one with the same id.
 */
public final class BloodPressureInsertCallable implements Callable<Unit> {
  public final BloodPressureRecordDao dao;

  public final BpRecord record;

  public BloodPressureInsertCallable(BloodPressureRecordDao dao, BpRecord record) {
    this.dao = dao;
    this.record = record;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(record);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
