/*
 * Checks WordRepository against the word packs in the app's assets, and the history DAO in an
 * in-memory Room database. Picks are made by slot: a fresh repository gives the same slot order,
 * the slots cover the whole pack, wrap both ways and filter by level. Assets without the packs
 * must give failure, null and zero.
 */
package app.words

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.WordItem
import com.obdafen.linguaerbay.data.db.LinguaObdafenDatabase
import com.obdafen.linguaerbay.data.model.Language.English
import com.obdafen.linguaerbay.data.model.Language.Turkish
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repo = WordRepository(context)

    @Test fun packLoadsAndKeepsOneOrderAllDay() = runBlocking {
        val pack = repo.loadPack(English, Turkish).getOrThrow()
        assertEquals("en", pack.targetLang)
        assertEquals("elma", pack.words.first { it.word == "apple" }.meaning)
        val order = (0 until pack.count).map { repo.pickRandomEntry(English, Turkish, it)!!.id }
        // A new repository must return the same order, so the order does not depend on instance
        // state.
        assertEquals(order, (0 until pack.count).map { WordRepository(context).pickRandomEntry(English, Turkish, it)!!.id })
        // Every pack id appears among the count slots.
        assertEquals(pack.words.map { it.id }.toSet(), order.toSet())
    }

    @Test fun slotWrapsBothWaysAndLevelFilters() = runBlocking {
        val a1 = (0..1).map { repo.pickRandomEntry(Turkish, English, it, "A1")!! }
        assertTrue(a1.all { it.level == "A1" })
        // With two A1 words, slot 2 wraps to slot 0 and slot -1 to slot 1.
        assertEquals(a1[0], repo.pickRandomEntry(Turkish, English, 2, "A1"))
        assertEquals(a1[1], repo.pickRandomEntry(Turkish, English, -1, "A1"))
        assertEquals(2, repo.countEntries(Turkish, English, "A1"))
        // A level with no words gives null.
        assertNull(repo.pickRandomEntry(Turkish, English, 0, "Z9"))
    }

    @Test fun missingPackGivesNullAndZero() = runBlocking {
        val bare = WordRepository(object : ContextWrapper(context) {
            // The system's assets hold none of the app's packs.
            override fun getAssets() = Resources.getSystem().assets
        })
        assertTrue(bare.loadPack(English, Turkish).isFailure)
        assertNull(bare.pickRandomEntry(English, Turkish, 0))
        assertEquals(0, bare.countEntries(English, Turkish))
    }

    @Test fun historyReplacesSameWordListsNewestFirstAndCountsSince() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, LinguaObdafenDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.wordHistoryDao()
        val entry = repo.pickRandomEntry(English, Turkish, 0)!!
        WordEntryInserter(dao).insertEntry(English, Turkish, entry)
        // The second insert replaces the first, leaving one row whose id is en_tr_ plus the entry
        // id.
        WordEntryInserter(dao).insertEntry(English, Turkish, entry)
        assertEquals(listOf("en_tr_${entry.id}"), dao.history().first().map { it.id })
        fun row(id: String, at: Long) = WordItem(id, 0, "en", "tr", id, id, "", "", at, false)
        dao.insertWord(row("old", 1_000))
        dao.insertWord(row("mid", 2_000))
        // The list is newest first, so the entry's shown time is later than 2000.
        assertEquals(listOf("en_tr_${entry.id}", "mid", "old"), dao.history().first().map { it.id })
        // The bound is inclusive: mid at 2000 counts along with the entry, while old at 1000 does
        // not.
        assertEquals(2, dao.countShownSince(2_000).first())
        db.close()
    }
}
