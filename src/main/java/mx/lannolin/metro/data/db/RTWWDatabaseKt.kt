package mx.lannolin.metro.data.db

/**
 * Changing this opens a different file, and existing data stays behind.
 */
const val DB_NAME: String = "rtww_database"
/**
 * Raising this needs a Migration from the previous version registered in getDatabase.
 */
const val DB_VERSION: Int = 14
