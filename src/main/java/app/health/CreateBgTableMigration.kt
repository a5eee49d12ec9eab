package app.health

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 从版本 2 到版本 3 的数据库迁移。
 * 此次迁移的目的是创建 `bg_record` 表。
 */
class CreateBgTableMigration : Migration(2, 3) {

    /**
     * Columns must match GlucoseRecord, or Room's schema check after migration fails; this runs
     * only when upgrading from version 2.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // 执行创建 bg_record 表的 SQL 语句
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS 'bg_record' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'glucose' FLOAT NOT NULL, 'unit' TEXT NOT NULL, 'status' TEXT NOT NULL, 'time' INTEGER NOT NULL)"
        )
    }
}
