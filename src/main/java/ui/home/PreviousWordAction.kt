/*
 * Reads the current settings once, stores currentIndex minus one clamped so 0 stays 0, then sets
 * indexState to 0.
 */
package ui.home

import kotlinx.coroutines.flow.first

class PreviousWordAction(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val s = viewModel.settingsStore.settingsFlow.first()
        viewModel.settingsStore.setCurrentIndex((s.currentIndex - 1).coerceAtLeast(0))
        viewModel.indexState.value = 0
    }
}
