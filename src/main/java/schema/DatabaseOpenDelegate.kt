/*
 * Gives Room the create, drop and check steps for a single word_history table at schema version 1,
 * and hands each opened database to LinguaObdafenDatabase. The created table and the table
 * expected during validation are written out separately, so any change to one must be made to the
 * other. The remaining hooks do nothing.
 */
package schema

import com.obdafen.linguaerbay.data.db.LinguaObdafenDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** Creates and checks the `word_history` table of LinguaObdafenDatabase (schema version 1). */
class DatabaseOpenDelegate(private val database: LinguaObdafenDatabase) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `word_history` (`id` TEXT NOT NULL, `word_id` INTEGER NOT NULL, `target_lang` TEXT NOT NULL, `native_lang` TEXT NOT NULL, `word` TEXT NOT NULL, `meaning` TEXT NOT NULL, `example_target` TEXT NOT NULL, `example_native` TEXT NOT NULL, `shown_at` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row if creation runs again on a database that already
        // has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93f6ef9deb94bae5d5613a9dc86c5138')")
    }

    /**
     * Leaves room_master_table in place.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `word_history`")
    override fun onCreate(db: SupportSQLiteDatabase) {}
    override fun onOpen(db: SupportSQLiteDatabase) = database.opened(db)
    override fun onPreMigrate(db: SupportSQLiteDatabase) {}
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val columns = HashMap<String, TableInfo.Column>()
        listOf("id", "target_lang", "native_lang", "word", "meaning", "example_target", "example_native")
            .forEach { columns[it] = TableInfo.Column(it, "TEXT", true, if (it == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY) }
        listOf("word_id", "shown_at", "is_favorite")
            .forEach { columns[it] = TableInfo.Column(it, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY) }
        // Expects no foreign keys and no indices.
        val expected = TableInfo("word_history", columns, HashSet(), HashSet())
        val found = TableInfo.read(db, "word_history")
        // On a mismatch the message prints both tables, so Room's failure shows which column
        // differs.
        return RoomOpenHelper.ValidationResult(expected == found, if (expected == found) null else "word_history: expected $expected, found $found")
    }
}
