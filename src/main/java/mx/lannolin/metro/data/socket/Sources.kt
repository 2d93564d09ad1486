package mx.lannolin.metro.data.socket

/**
 * Where a news item comes from. Each code equals the constant's name, so toString() and code are
 * interchangeable.
 */
enum class Sources(val code: String) {
    TWITTER("TWITTER"),
    RSS("RSS"),
    PUSH("PUSH")
}
