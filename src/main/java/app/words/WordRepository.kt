/*
 * Loads a language pair's word pack from a JSON asset, caches decoded packs, and serves counts and
 * slot-based picks from a per-day ordering of the words. Both public readers go through loadPack,
 * so an unreadable pack makes them return 0 or null. The pack cache is read and written only under
 * the mutex.
 */
package app.words

import android.content.Context
import com.obdafen.linguaerbay.data.model.Language
import com.obdafen.linguaerbay.data.model.WordEntry
import com.obdafen.linguaerbay.data.model.WordPack
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class WordRepository(private val context: Context) {
    /**
     * Lenient parsing that ignores unknown keys lets asset files carry fields WordPack lacks.
     */
    private val json = Json {
        ignoreUnknownKeys   = true
        isLenient           = true
        encodeDefaults      = true
    }

    // Bellekte onbellek: ayni pack tekrar okunmasin
    private val packCache = LinkedHashMap<String, WordPack>()
    /**
     * Keys include the epoch day, so each new day adds an entry and none are removed.
     */
    private val shuffledCache = LinkedHashMap<String, List<WordEntry>>()
    private val mutex = Mutex()

    suspend fun loadPack(from: Language, to: Language): Result<WordPack> {
        require(from !== to) { "Ayni dil cifti olamaz: ${from.code}" }
        val key = "${from.code}__${to.code}"
        // Only the lookup is locked; two callers missing together may both decode the file, and
        // the later write wins.
        mutex.withLock { packCache[key] }?.let { return Result.success(it) }

        return try {
            val pack = withContext(Dispatchers.IO) {
                val fileName = "words/words_${from.code}_for_${to.code}.json"
                val text = context.assets.open(fileName).bufferedReader().use { reader -> reader.readText() }
                val loaded = json.decodeFromString(WordPack.serializer(), text)
                mutex.withLock { packCache[key] = loaded }
                loaded
            }
            Result.success(pack)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(IOException(
                "Dil cifti yuklenemedi: ${from.code} -> ${to.code} (${e.message})", e))
        }
    }

    /**
     * Gunluk deterministik shuffle: her gun ayni sirada.
     * Kelimeler seviyeye gore gruplanir, her grup ayni gunluk
     * seed ile karistirilir ve gruplar arka arkaya eklenir.
     */
    private fun shuffledEntries(pack: WordPack): List<WordEntry> {
        val today    = java.time.LocalDate.now().toEpochDay()
        val cacheKey = "${pack.targetLang}_${pack.nativeLang}_$today"
        return shuffledCache.getOrPut(cacheKey) {
            // Sorting by id first fixes the input order, so the seeded shuffle gives the same
            // sequence all day whatever the file order.
            pack.words.sortedBy { it.id }
                .groupBy { it.level }
                .flatMap { (_, entries) -> entries.shuffled(Random(today)) }
        }
    }

    suspend fun countEntries(from: Language, to: Language, level: String? = null): Int {
        val pack = loadPack(from, to).getOrNull() ?: return 0
        val entries = shuffledEntries(pack)
        return if (level != null) entries.count { it.level == level } else entries.size
    }

    suspend fun pickRandomEntry(from: Language, to: Language, slot: Int, level: String? = null): WordEntry? {
        val pack = loadPack(from, to).getOrNull() ?: return null
        var entries = shuffledEntries(pack)
        if (level != null) entries = entries.filter { it.level == level }
        if (entries.isEmpty()) return null
        // slot bu listedeki pozisyon
        return entries[(entries.size + slot % entries.size) % entries.size]
    }

}
