package app.reminder.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.Frequency
import model.Item
import preferences.PreferencesRepository
import preferences.ReminderSettings
import scheduling.ReminderScheduler

class PrefsViewModel(

	private val prefs: PreferencesRepository,

	private val scheduler: ReminderScheduler

) : ViewModel() {

	/**
	 * WhileSubscribed(5000) keeps the upstream collection alive for 5 seconds after the last
	 * collector leaves, so a brief gap such as a configuration change does not restart it. Until
	 * the first emission, value is the default ReminderSettings().
	 */
	val frequencyFlow: StateFlow<ReminderSettings> = prefs.settingsFlow

		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000),

			ReminderSettings())

	fun scheduleSync(context: Context, enabled: Boolean) {

		viewModelScope.launch {

			prefs.setRemindersEnabled(enabled)

			// This is the last shared value, so the frequency may not yet reflect the flag written
			// just above.
			val config = frequencyFlow.value

			scheduler.schedule(context, config.frequency, enabled)

		}

	}

	fun saveFrequency(frequency: Frequency, context: Context, enabled: Boolean) {

		viewModelScope.launch {

			prefs.saveFrequency(frequency)

			scheduler.schedule(context, frequency, enabled)

		}

	}

	fun addItem(item: Item) {

		viewModelScope.launch {

			prefs.addItem(item)

		}

	}

	fun removeItem(item: Item) {

		viewModelScope.launch {

			prefs.removeItem(item)

		}

	}

	fun saveLanguage(language: String) {

		viewModelScope.launch {

			prefs.saveLanguage(language)

		}

	}

}
