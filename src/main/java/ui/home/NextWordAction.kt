/*
 * Reads the current settings once, stores currentIndex plus one with no upper bound applied here,
 * then sets indexState to 0.
 */
package ui.home

import kotlinx.coroutines.flow.first

class NextWordAction(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val s = viewModel.settingsStore.settingsFlow.first()
        viewModel.settingsStore.setCurrentIndex(s.currentIndex + 1)
        viewModel.indexState.value = 0
    }
}
