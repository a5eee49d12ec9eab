package parser

import model.HrmStatus

object StatusParser {
    /** The status stored as [value]; text matching none is UNKNOWN. */
    fun parse(value: String): HrmStatus = HrmStatus.entries.firstOrNull { it.value == value } ?: HrmStatus.UNKNOWN
}
