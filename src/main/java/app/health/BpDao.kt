package app.health

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 定义对 bp_record 表的数据库访问对象 (DAO)
 */
@Dao
interface BpDao {

    /**
     * Deletes the row with the record's id.
     */
    @Delete
    suspend fun delete(record: BpRecord)

    /**
     * 获取所有的血压记录，按时间降序排列（最新的在最前面）。
     */
    @Query("SELECT * FROM bp_record ORDER BY time DESC")
    suspend fun getAll(): List<BpRecord>

    /**
     * Stores the record, replacing the row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(record: BpRecord)

    /**
     * 根据时间查询一条血压记录。
     * @param time 要查询记录的时间。
     */
    @Query("SELECT * FROM bp_record WHERE time = :time LIMIT 1")
    suspend fun getByTime(time: Long): BpRecord?

    /**
     * 1 when the table has any row, else 0
     */
    @Query("SELECT EXISTS (SELECT 1 FROM bp_record)")
    suspend fun exists(): Int

    /**
     * 根据时间范围查询记录数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 指定时间范围内的记录数
     */
    @Query("SELECT COUNT(*) FROM bp_record WHERE time BETWEEN :startTime AND :endTime")
    suspend fun countBetween(startTime: Long, endTime: Long): Long
}
