/*
 * Opens a named, versioned SQLite database through SQLiteOpenHelper, whose create and upgrade
 * hooks here only log or do nothing.
 */
package mx.lannolin.metro.data.db.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import mx.lannolin.metro.device.utils.RTWWLog

class DBHelper(context: Context, dbName: String, version: Int) : SQLiteOpenHelper(context, dbName, null, version) {

    companion object {
        private val TAG = this::class.java.simpleName
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not yet exist; it creates no
     * tables.
     */
    override fun onCreate(db: SQLiteDatabase) {
        RTWWLog.d(TAG, "onCreate // NO DEBE DE PASAR POR AQUI!!!")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
