package hrmresult

/** Gender of a record; value is the text stored in it (EnumMappers.genderName, codes 1 to 5). */
enum class Gender(val value: String) {
    MALE("Male"), WOMEN("Women"), BINARY("Non-binary gender"), OTHER("Other"), UNKNOWN("Unknown")
}
