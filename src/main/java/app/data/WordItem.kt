/*
 * Defines the Room row for one shown word. Several property names differ from their column names,
 * for example target_lang maps to sourceLanguage and is_favorite to isLearned. Queries must use
 * the column names.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `word_history`: one word shown, keyed by `{from}_{to}_{wordId}`. */
@Entity(tableName = "word_history")
data class WordItem(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "word_id") val wordId: Int,
    @ColumnInfo(name = "target_lang") val sourceLanguage: String,
    @ColumnInfo(name = "native_lang") val targetLanguage: String,
    @ColumnInfo(name = "word") val sourceWord: String,
    @ColumnInfo(name = "meaning") val targetWord: String,
    @ColumnInfo(name = "example_target") val exampleSourceSentence: String,
    @ColumnInfo(name = "example_native") val exampleTargetSentence: String,
    @ColumnInfo(name = "shown_at") val createdAt: Long,
    @ColumnInfo(name = "is_favorite") val isLearned: Boolean,
) {
    /**
     * title and description are read-only aliases for the word and its meaning, and they are not
     * stored as columns.
     */
    val title: String get() = sourceWord
    val description: String get() = targetWord
}
