package app.health

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 定义一个名为 "bp_record" 的数据表实体
 */
@Entity(tableName = "bp_record")
data class BpRecord(
    // 使用 @PrimaryKey 注解，将 id 设置为主键
    // autoGenerate = true 表示这个主键的值会由数据库自动生成，不需要我们自己赋值
    @JvmField
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @JvmField
    var sbp: Int,
    @JvmField
    var dbp: Int,
    @JvmField
    var status: String, // 状态标签
    @JvmField
    var time: Long      // 测量时间
) : Serializable {

    /**
     * 一个额外的辅助构造函数，方便创建新记录（收缩压 90、舒张压 60）。
     * 因为 id 是自动生成的，创建时不需要提供。
     */
    constructor(status: String, time: Long) : this(0, 90, 60, status, time)

    /**
     * Overrides the data class's generated toString; the label reads BPRecord, differing in case
     * from the class name BpRecord.
     */
    override fun toString(): String =
        "BPRecord(id=$id, sbp=$sbp, dbp=$dbp, status=$status, time=$time)"
}
