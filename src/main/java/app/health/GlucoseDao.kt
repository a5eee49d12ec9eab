package app.health

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * 定义对 bg_record 表的数据库访问对象 (DAO)
 */
@Dao
interface GlucoseDao {

    /**
     * 插入一条新的血糖记录
     */
    @Insert
    suspend fun insert(record: GlucoseRecord): Long

    /**
     * 删除一条血糖记录
     */
    @Delete
    suspend fun delete(record: GlucoseRecord)

    /**
     * 获取所有的血糖记录，按时间降序排列（最新的在最前面）
     */
    @Query("SELECT * FROM bg_record ORDER BY time DESC")
    suspend fun getAll(): List<GlucoseRecord>

    /**
     * 根据ID获取单个记录
     */
    @Query("SELECT * FROM bg_record WHERE id = :id")
    suspend fun getById(id: Long): GlucoseRecord

    /**
     * 获取总记录数
     */
    @Query("SELECT COUNT(*) FROM bg_record")
    suspend fun count(): Int

    /**
     * 根据时间范围统计记录数
     */
    @Query("SELECT COUNT(*) FROM bg_record WHERE time BETWEEN :startTime AND :endTime")
    suspend fun countBetween(startTime: Long, endTime: Long): Long
}
