package status

import model.HrmStatus

object ActivityStatuses {
    /** The stored status text of questionnaire code [code] (1 rest to 10 climb, 11 unknown). */
    fun nameOf(code: Int): String = HrmStatus.entries[code - 1].value
}
