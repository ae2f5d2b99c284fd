/*
 * Gives the home screen one StateFlow built from the settings, indexState and today's history
 * count; any change re-runs the load. The flow stays collected for 5 s after the last subscriber
 * leaves and starts as a default HomeUi. next and previous run their actions against the whole
 * view model.
 */
package ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Repository
import app.words.WordEntryInserter
import app.words.WordRepository
import com.obdafen.linguaerbay.data.PreferencesStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Home: the word at the stored index for the stored language pair and level, and today's count. */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val settingsStore: PreferencesStore,
    val wordRepository: WordRepository,
    val wordEntryInserter: WordEntryInserter,
    dao: Repository,
) : ViewModel() {
    val indexState = MutableStateFlow(0)

    /** The words shown so far, newest first. */
    val history = dao.history()

    /**
     * Start of today in the device zone, fixed when the view model is built.
     */
    private val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    // Each load writes the shown word to the history, so the count only wakes the load when it changes.
    val state: StateFlow<HomeUi> = combine(
        settingsStore.settingsFlow, indexState, dao.countShownSince(midnight).distinctUntilChanged()
    ) { settings, delta, todayCount ->
        val target = settings.targetLanguage
        val native = settings.nativeLanguage
        // If either language is missing, loading is off and every other HomeUi field keeps its
        // default.
        if (target == null || native == null) HomeUi(loading = false)
        else LoadWordState(this, target, native, settings.level, settings)(todayCount, delta)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeUi())

    /**
     * Each call starts its own coroutine, which is cancelled with viewModelScope when the view
     * model is cleared.
     */
    fun next() { viewModelScope.launch { NextWordAction(this@HomeViewModel)() } }

    fun previous() { viewModelScope.launch { PreviousWordAction(this@HomeViewModel)() } }
}
