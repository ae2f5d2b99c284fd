/*
 * Defines the word history store: insert one shown word, stream all rows, and stream a count since
 * a time.
 */
package app.data

import kotlinx.coroutines.flow.Flow

/** The `word_history` DAO; [Repository] is its Room implementation. */
interface WordHistoryDao {
    suspend fun insertWord(entry: WordItem)

    /** Every row, newest first. */
    fun history(): Flow<List<WordItem>>

    /** How many rows were shown at or after [since] (epoch millis). */
    fun countShownSince(since: Long): Flow<Int>
}
