/*
 * Lists the contexts a glucose reading can be taken in. The label is the text stored in a record's
 * status field. BgStatusHelper turns stored text back into a constant with parse, and gives the
 * localized string resource for a constant with getStringRes. Editing a label means stored records
 * with the old text parse as Default.
 */
package app.bg.activity

import com.heart.rat.detection.record.R

/**
 * Labels are matched exactly, so the full-width parentheses and spaces in the AfterMeal labels are
 * part of the key.
 */
enum class BgStatusType(@JvmField val label: String) {
    Default("Default"),
    Fasting("Fasting"),
    BeforeMeal("Before a meal"),
    AfterMeal1("After a meal（ 1h ）"),
    AfterMeal2("After a meal（ 2h ）"),
    BeforeExercise("Before exercise"),
    AfterExercise("After exercise"),
    Asleep("Asleep");

    object BgStatusHelper {

        fun getStringRes(status: BgStatusType): Int {
            return when (status) {
                BgStatusType.Fasting -> {
                    R.string.bgr_status_fasting
                }

                BgStatusType.BeforeMeal -> {
                    R.string.bgr_status_before_meal
                }

                BgStatusType.AfterMeal1 -> {
                    R.string.bgr_status_after_meal_one_hour
                }

                BgStatusType.AfterMeal2 -> {
                    R.string.bgr_status_after_meal_two_hour
                }

                BgStatusType.BeforeExercise -> {
                    R.string.bgr_status_before_exercise
                }

                BgStatusType.AfterExercise -> {
                    R.string.bgr_status_after_exercise
                }

                BgStatusType.Asleep -> {
                    R.string.bgr_status_asleep
                }

                else -> {
                    // Default lands here, as does any constant that has no branch of its own
                    // above.
                    R.string.bgr_status_default
                }
            }
        }

        /**
         * Matches on the label, not the constant name: "Before a meal" returns BeforeMeal, but
         * "BeforeMeal" returns Default. The match is exact and case-sensitive, and unknown text
         * falls back to Default instead of throwing.
         */
        fun parse(value: String): BgStatusType {
            for (status in BgStatusType.values()) {
                if (status.label == value) {
                    return status
                }
            }
            return BgStatusType.Default
        }
    }
}
