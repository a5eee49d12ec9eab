/*
 * Room DAO for heart_rate_record. insert returns the new row id, delete matches by primary key,
 * and the queries either read all rows newest first or count them.
 */
package app.health

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * 定义对 heart_rate_record 表的数据库访问对象 (DAO)
 */
@Dao
interface HeartRateDao {

    /**
     * 插入一条心率记录。
     * @return 插入记录的行ID
     */
    @Insert
    suspend fun insert(record: HeartRateRecord): Long

    /**
     * 删除一条已有的记录。
     * Room会根据主键自动匹配并删除。
     */
    @Delete
    suspend fun delete(record: HeartRateRecord)

    /**
     * 获取所有的心率记录，按时间降序排列（最新的在最前面）。
     */
    @Query("SELECT * FROM heart_rate_record ORDER BY time DESC")
    suspend fun getAll(): List<HeartRateRecord>


    /**
     * 查询数据库中的总记录数
     */
    @Query("SELECT COUNT(*) FROM heart_rate_record")
    suspend fun count(): Int

    /**
     * BETWEEN includes both ends, so records at exactly startTime or endTime are counted. If
     * startTime is greater than endTime, the count is 0.
     */
    @Query("SELECT COUNT(*) FROM heart_rate_record WHERE time BETWEEN :startTime AND :endTime")
    suspend fun countBetween(startTime: Long, endTime: Long): Long
}
