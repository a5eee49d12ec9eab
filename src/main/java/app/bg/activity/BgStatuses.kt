/*
 * Pairs every BgStatusType with an icon, one entry per constant, in declaration order. Several
 * statuses share an icon: the three meal statuses share one, and the two exercise statuses share
 * another.
 */
package app.bg.activity

import com.heart.rat.detection.record.R
import com.r.h.hr.heartrate.activity.bg.BGStatus

object BgStatuses {

    @JvmField
    val statuses: Array<BGStatus> = arrayOf<BGStatus>(
        BGStatus(R.mipmap.bgs_def, BgStatusType.Default),
        BGStatus(R.mipmap.bgs_fast, BgStatusType.Fasting),
        BGStatus(R.mipmap.bgs_eat, BgStatusType.BeforeMeal),
        BGStatus(R.mipmap.bgs_eat, BgStatusType.AfterMeal1),
        BGStatus(R.mipmap.bgs_eat, BgStatusType.AfterMeal2),
        BGStatus(R.mipmap.bgs_exer, BgStatusType.BeforeExercise),
        BGStatus(R.mipmap.bgs_exer, BgStatusType.AfterExercise),
        BGStatus(R.mipmap.bgs_bed, BgStatusType.Asleep)
    )
}
