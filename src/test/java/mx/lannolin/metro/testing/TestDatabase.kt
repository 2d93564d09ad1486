package mx.lannolin.metro.testing

import mx.lannolin.metro.data.db.RTWWDatabase

/**
 * RTWWDatabase keeps one instance for the process, while Robolectric gives every test a new
 * application and files: call reset() after each test that stores rows.
 */
object TestDatabase {
    fun reset() {
        val field = RTWWDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as RTWWDatabase?)?.close()
        field.set(null, null)
    }
}
