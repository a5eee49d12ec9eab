package app.health

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 定义一个名为 "heart_rate_record" 的数据表实体
 */
@Entity(tableName = "heart_rate_record")
data class HeartRateRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val eva: String,
    val bpm: Int,
    val age: Int,
    val status: String,
    val gender: String,
    val time: Long
) : Serializable {

    /**
     * Replaces the generated toString with an HRRecord label; fields are listed in constructor
     * order.
     */
    override fun toString(): String =
        "HRRecord(id=$id, eva=$eva, bpm=$bpm, age=$age, status=$status, gender=$gender, time=$time)"
}
