package app.util

/** How many records the analysis pages list above their "see all" link. */
const val RECENT_RECORD_COUNT = 3

/** Records held oldest first, turned newest first. */
fun <T> List<T>.prepareRecords(): List<T> = asReversed()

/** The first few records, as the analysis pages list them. */
fun <T> List<T>.toRecordList(): List<T> = take(RECENT_RECORD_COUNT)
