/*
 * Holds reminder preferences for the UI: settings are exposed as a StateFlow shared while
 * observed, and each setter launches a coroutine in viewModelScope that writes through the
 * preferences store and, for the notification and frequency setters, reschedules reminders. Reads
 * of frequencyFlow.value give the last emitted settings, or defaults before any emission.
 */
package app.reminder.ui

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdafen.linguaerbay.data.model.Language
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.Frequency
import app.data.WordItem as Item
import app.settings.UserSettings as ReminderSettings
import com.obdafen.linguaerbay.data.PreferencesStore as PreferencesRepository
import scheduling.ReminderScheduler

@HiltViewModel
class PrefsViewModel @Inject constructor(

	private val prefs: PreferencesRepository,

	private val scheduler: ReminderScheduler

) : ViewModel() {

	/**
	 * WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last collector
	 * leaves, so brief gaps such as rotation don't restart it; until the first emission the value
	 * is a default ReminderSettings().
	 */
	val frequencyFlow: StateFlow<ReminderSettings> = prefs.settingsFlow

		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000),

			ReminderSettings())

	fun scheduleSync(context: Context, enabled: Boolean) {

		viewModelScope.launch {

			prefs.setNotificationsEnabled(enabled)

			// Config is read from the cached state rather than the store, so without an active
			// collector it holds the default settings' frequency.
			val config = frequencyFlow.value

			scheduler.schedule(context, config.notifFrequency, enabled)

		}

	}

	fun saveFrequency(frequency: Frequency, context: Context, enabled: Boolean) {

		viewModelScope.launch {

			prefs.saveFrequency(frequency)

			// Scheduling uses the passed frequency instead of the flow, so it doesn't wait for the
			// save to reach frequencyFlow.
			scheduler.schedule(context, frequency, enabled)

		}

	}

	/** Saves a frequency; the work follows it when reminders are next switched or rescheduled. */
	fun selectFrequency(frequency: Frequency) {
		viewModelScope.launch { prefs.saveFrequency(frequency) }
	}

	fun setLanguage(isNative: Boolean, language: Language) {
		viewModelScope.launch { if (isNative) prefs.setNativeLanguage(language) else prefs.setTargetLanguage(language) }
	}

	fun setLevel(level: String?) {
		viewModelScope.launch { prefs.setLevel(level) }
	}

	/**
	 * Below API 31 exact alarms need no special permission, so this returns true; from 31 on,
	 * AlarmManager decides.
	 */
	fun canScheduleExactAlarms(context: Context): Boolean =
		Build.VERSION.SDK_INT < 31 || context.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()

	fun openExactAlarmSettings(context: Context) {
		context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}

	/** Keeps reminders on WorkManager's inexact schedule at the stored frequency. */
	fun useInexactAlarms(context: Context) {
		val config = frequencyFlow.value
		scheduler.schedule(context, config.notifFrequency, config.notificationsEnabled)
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
