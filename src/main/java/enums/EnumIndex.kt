package enums

/**
 * The questionnaire steps as the code stores them: codes 1 to n (status, age, gender, done), an
 * ordinal being the code less one.
 */
object EnumIndex {
    fun ordinal(code: Int): Int = code - 1

    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
