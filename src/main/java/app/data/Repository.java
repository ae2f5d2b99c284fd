/*
 * Room access class for the word_history table, with one insert and two observable queries.
 * Inserts pass a TaskCallable of kind 0 to CoroutinesRoom.execute, so the write runs in a
 * transaction. Each query acquires a RoomSQLiteQuery and wraps it in a CursorCall, and the
 * returned Flow reruns that call whenever word_history is invalidated.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class Repository implements WordHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WordItem> executor;

    public Repository(final RoomDatabase database) {
        this.database = database;
        this.executor = new EntityInsertionAdapter<WordItem>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `word_history` (`id`,`word_id`,`target_lang`,`native_lang`,`word`,`meaning`,`example_target`,`example_native`,`shown_at`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WordItem item) {
                // Placeholders follow the column order in createQuery, and the getter names differ
                // from the column names: getSourceLanguage fills target_lang, and getTargetWord
                // fills meaning.
                statement.bindString(1, item.getId());
                statement.bindLong(2, item.getWordId());
                statement.bindString(3, item.getSourceLanguage());
                statement.bindString(4, item.getTargetLanguage());
                statement.bindString(5, item.getSourceWord());
                statement.bindString(6, item.getTargetWord());
                statement.bindString(7, item.getExampleSourceSentence());
                statement.bindString(8, item.getExampleTargetSentence());
                statement.bindLong(9, item.getCreatedAt());
                // The boolean is stored as 1 or 0, which CursorCall reads back as nonzero-is-true.
                statement.bindLong(10, item.isLearned() ? 1 : 0);
            }
        };
    }

    @Override
    public Object insertWord(WordItem entry, Continuation<? super Unit> continuation) {
        // The true argument asks for a transaction, and TaskCallable kind 0 opens and ends that
        // transaction itself.
        return CoroutinesRoom.execute(database, true, new TaskCallable(this, 0, entry), continuation);
    }

    @Override
    public Flow<List<WordItem>> history() {
        // Rows come newest first, and the query has no arguments to bind.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM word_history ORDER BY shown_at DESC", 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {"word_history"}, new CursorCall(this, query, 0));
    }

    @Override
    public Flow<Integer> countShownSince(long since) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM word_history WHERE shown_at >= ?", 1);
        // The comparison is >=, so a row whose shown_at equals since is counted; with since 1000,
        // rows at 1000 and 1500 give 2.
        query.bindLong(1, since);
        return CoroutinesRoom.createFlow(database, false, new String[] {"word_history"}, new CursorCall(this, query, 1));
    }
}
