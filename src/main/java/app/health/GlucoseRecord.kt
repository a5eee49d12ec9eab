/*
 * Room entity for one bg_record row, also Serializable. An id of 0 lets the database assign the
 * key on insert, which the four-argument constructor relies on.
 */
package app.health

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 定义一个名为 "bg_record" 的数据表实体
 */
@Entity(tableName = "bg_record")
data class GlucoseRecord(
    // 主键ID，设置为自动增长
    @JvmField
    @PrimaryKey(autoGenerate = true) val id: Long = 0,

    // 血糖数值
    @JvmField
    var glucose: Float,

    // 单位
    @JvmField
    var unit: String,

    // 状态
    @JvmField
    var status: String,

    // 记录时间
    @JvmField
    var time: Long
) : Serializable {
    /**
     * 一个额外的辅助构造函数，方便创建新记录。
     * 因为 id 是自动生成的，我们不需要在创建时提供它。
     */
    constructor(glucose: Float, unit: String, status: String, time: Long) : this(0, glucose, unit, status, time)

    /**
     * Replaces the data class toString with a form that starts with BGRecord and lists all five
     * fields.
     */
    override fun toString(): String =
        "BGRecord(id=$id, glucose=$glucose, unit=$unit, status=$status, time=$time)"
}
