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
     * 根据ID查询一条血压记录。
     * @param bpId 要查询记录的ID。
     */
    @Query("SELECT * FROM bp_record WHERE id = :bpId")
    suspend fun getById(bpId: Long): BpRecord?

    /**
     * 查询数据库中的总记录数
     */
    @Query("SELECT COUNT(*) FROM bp_record")
    suspend fun count(): Int

    /**
     * 根据时间范围查询记录数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 指定时间范围内的记录数
     */
    @Query("SELECT COUNT(*) FROM bp_record WHERE time BETWEEN :startTime AND :endTime")
    suspend fun countBetween(startTime: Long, endTime: Long): Long
}
