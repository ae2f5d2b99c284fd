/*
 * Turns one word entry for a language pair into a stored word item, marked unlearned and
 * timestamped now.
 */
package app.words

import app.data.Repository
import app.data.WordItem
import com.obdafen.linguaerbay.data.model.Language
import com.obdafen.linguaerbay.data.model.WordEntry

class WordEntryInserter(private val dao: Repository) {
    suspend fun insertEntry(from: Language, to: Language, entry: WordEntry) {
        // The id joins both codes with the entry id: entry 42 from en to tr becomes en_tr_42,
        // distinct per pair.
        dao.insertWord(entry = WordItem(
            id = "${from.code}_${to.code}_${entry.id}",
            wordId = entry.id,
            sourceLanguage = from.code,
            targetLanguage = to.code,
            sourceWord = entry.word,
            targetWord = entry.meaning,
            exampleSourceSentence = entry.exampleTarget,
            exampleTargetSentence = entry.exampleNative,
            createdAt = System.currentTimeMillis(),
            isLearned = false,
        ))
    }
}
