package app.health

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * 定义对 bp_record 表的数据库访问对象 (DAO)
 */
@Dao
interface BpDao {

    /**
     * 插入一条新的血压记录。
     */
    @Insert
    suspend fun insert(record: BpRecord)

    /**
     * 获取所有的血压记录，按时间降序排列（最新的在最前面）。
     */
    @Query("SELECT * FROM bp_record ORDER BY time DESC")
    suspend fun getAll(): List<BpRecord>

    /**
     * 更新一条已有的血压记录。
     * @Update 会根据对象的主键自动找到对应的行并更新。
     */
    @Update
    suspend fun update(record: BpRecord)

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
