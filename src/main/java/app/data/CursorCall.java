package app.data;

import P1.v;
import e3.a_2;
import g3.h_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * kind 0 reads word rows into a list; any other kind reads one count.
 */
public final class CursorCall implements Callable {
    public final Repository dao;
    public final v query;
    public final int kind;

    public CursorCall(final Repository dao, final v query, final int kind) {
        this.kind = kind;
        this.query = query;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    Cursor cursor = h_2.f0(dao.database, query);
                    ArrayList list;
                    try {
                        // Column positions are resolved once before the loop rather than per row.
                        int idIndex = a_2.K("id", cursor);
                        int wordIdIndex = a_2.K("word_id", cursor);
                        int targetLangIndex = a_2.K("target_lang", cursor);
                        int nativeLangIndex = a_2.K("native_lang", cursor);
                        int wordIndex = a_2.K("word", cursor);
                        int meaningIndex = a_2.K("meaning", cursor);
                        int exampleTargetIndex = a_2.K("example_target", cursor);
                        int exampleNativeIndex = a_2.K("example_native", cursor);
                        int shownAtIndex = a_2.K("shown_at", cursor);
                        int favoriteIndex = a_2.K("is_favorite", cursor);
                        // Sized to the row count; an empty result gives an empty list, not null.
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
                            // Any nonzero is_favorite value counts as true, not just 1.
                            boolean favorite = cursor.getInt(favoriteIndex) != 0;
                            list.add(new WordItem(id, wordId, targetLang, nativeLang, word, meaning, exampleTarget, exampleNative, shownAt, favorite));
                        }
                    } finally {
                        // Closed even when a row fails to map, so the cursor is not left open.
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    // Single count value, 0 when the query returns no row.
                    Cursor cursor = h_2.f0(dao.database, query);
                    try {
                        // Reads column 0 of the first row only; further rows are ignored.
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
                query.e();
                break;
            default:
                query.e();
                break;
        }
    }
}
