/*
 * Room entity for one heart_rate_record row, Serializable, with every field read-only. id has no
 * default, so callers pass 0 to let the database assign it on insert.
 */
package app.health

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 定义一个名为 "heart_rate_record" 的数据表实体
 */
@Entity(tableName = "heart_rate_record")
data class HeartRateRecord(
    @JvmField
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @JvmField
    val eva: String,
    @JvmField
    val bpm: Int,
    @JvmField
    val age: Int,
    @JvmField
    val status: String,
    @JvmField
    val gender: String,
    @JvmField
    val time: Long
) : Serializable {

    override fun toString(): String =
        "HRRecord(id=$id, eva=$eva, bpm=$bpm, age=$age, status=$status, gender=$gender, time=$time)"
}
