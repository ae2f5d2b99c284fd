/*
 * Builds a loaded HomeUi for one language pair and optional category: it counts entries, shifts
 * the stored index by delta with wraparound, fetches that entry and hands it to the view model's
 * inserter.
 */
package ui.home

import com.obdafen.linguaerbay.data.model.Language
import app.settings.UserSettings

class LoadWordState(
    private val viewModel: HomeViewModel,
    private val target: Language,
    private val nativeLang: Language,
    private val category: String?,
    private val wordList: UserSettings
) {

    suspend operator fun invoke(todayCount: Int, delta: Int): HomeUi {

        val total = viewModel.wordRepository.countEntries(target, nativeLang, category)

        // mod wraps both ways. With 10 entries, index 9 plus 1 gives 0, and index 0 minus 1 gives
        // 9. With no entries the divisor is 1, so the index is 0.
        val index = (wordList.currentIndex + delta).mod(total.coerceAtLeast(1))

        val entry = viewModel.wordRepository.pickRandomEntry(target, nativeLang, index, category)

        // A null entry skips the insert and leaves word null in the returned state.
        entry?.let { viewModel.wordEntryInserter.insertEntry(target, nativeLang, it) }

        return HomeUi(
            loading = false,
            target = target,
            native = nativeLang,
            currentIndex = index,
            total = total,
            word = entry,
            todayCount = todayCount
        )
    }
}
