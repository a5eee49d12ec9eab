package app.heartrate.recommend

/**
 * An article's category, in the order of the category tabs (CategoryTabAdapter labels by ordinal).
 */
enum class RecommendType {
    ALL,
    HR,
    BP,
    BG
}
