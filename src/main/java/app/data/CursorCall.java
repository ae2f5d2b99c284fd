/*
 * Runs a prepared Room query and turns its cursor into a result chosen by kind: kind 0 maps every
 * word_history row to a WordItem list, and any other kind reads the first column of the first row
 * as an Integer. Repository builds one per Flow and passes it to CoroutinesRoom.createFlow, which
 * calls call() again each time the watched table changes. The same query object is reused on every
 * run and is released only in finalize.
 */
package app.data;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CursorCall implements Callable {
    public final Repository dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public CursorCall(final Repository dao, final RoomSQLiteQuery query, final int kind) {
        this.kind = kind;
        this.query = query;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // Repository's history() passes kind 0; countShownSince() passes 1, which falls to the
        // default branch.
        switch (kind) {
            case 0:
                {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    ArrayList list;
                    try {
                        // Indexes are looked up by column name, so the order of SELECT * does not
                        // matter; a missing column throws before any row is read.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
                        int targetLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "target_lang");
                        int nativeLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "native_lang");
                        int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
                        int meaningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meaning");
                        int exampleTargetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "example_target");
                        int exampleNativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "example_native");
                        int shownAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shown_at");
                        int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                        // Presized to the row count, so an empty table yields an empty list, never
                        // null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            int wordId = cursor.getInt(wordIdIndex);
                            String targetLang = cursor.getString(targetLangIndex);
                            String nativeLang = cursor.getString(nativeLangIndex);
                            String word = cursor.getString(wordIndex);
                            String meaning = cursor.getString(meaningIndex);
                            String exampleTarget = cursor.getString(exampleTargetIndex);
                            String exampleNative = cursor.getString(exampleNativeIndex);
                            long shownAt = cursor.getLong(shownAtIndex);
                            // The insert adapter stores 1 or 0, and any nonzero value reads back
                            // as true.
                            boolean favorite = cursor.getInt(favoriteIndex) != 0;
                            list.add(new WordItem(id, wordId, targetLang, nativeLang, word, meaning, exampleTarget, exampleNative, shownAt, favorite));
                        }
                    } finally {
                        // Closing in finally frees the cursor even when a column lookup or row
                        // read throws, and the list is returned only after the close.
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    // Single count value, 0 when the query returns no row.
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    try {
                        return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
