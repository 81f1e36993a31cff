package dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Search history in the SQLite table records, one row (column name) per keyword. Callers that
 * write open [database] from [dbHelper] themselves and close it afterwards.
 */
class SearchHistoryDao(context: Context?) {

    val dbHelper: SQLiteOpenHelper = RecordsOpenHelper(context)
    lateinit var database: SQLiteDatabase

    /** Every stored keyword, oldest first. */
    val recordsList: List<String>
        get() {
            val records = ArrayList<String>()
            database = dbHelper.readableDatabase
            database.query("records", arrayOf("name"), null, null, null, null, "id").use { cursor ->
                while (cursor.moveToNext()) {
                    records.add(cursor.getString(0))
                }
            }
            database.close()
            return records
        }

    fun isRecordExists(name: String?): Boolean {
        database = dbHelper.readableDatabase
        val exists = database.query("records", null, "name = ?", arrayOf(name ?: ""), null, null, null)
            .use { it.count > 0 }
        database.close()
        return exists
    }

    private class RecordsOpenHelper(context: Context?) : SQLiteOpenHelper(context, "records.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("create table if not exists records(id integer primary key autoincrement, name varchar(200))")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
