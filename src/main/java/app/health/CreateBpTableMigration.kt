package app.health

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 从版本 1 到版本 2 的数据库迁移。
 * 此次迁移的目的是创建 `bp_record` 表。
 */
class CreateBpTableMigration : Migration(1, 2) {

    /**
     * Columns must match BpRecord, or Room's schema check after migration fails; IF NOT EXISTS
     * tolerates an existing table.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // 执行创建 bp_record 表的 SQL 语句
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS 'bp_record' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'sbp' INTEGER NOT NULL, 'dbp' INTEGER NOT NULL, 'status' TEXT NOT NULL, 'time' INTEGER NOT NULL)"
        )
    }
}
