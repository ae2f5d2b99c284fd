/*
 * Adapts the view model into a (Frequency) -> Unit callback that saves the chosen frequency,
 * reading the current notificationsEnabled flag at each call.
 */
package app.reminder.ui

import android.content.Context
import androidx.compose.runtime.State
import model.Frequency
import app.settings.UserSettings as ReminderSettings

class FrequencyChangeHandler(

	private val viewModel: PrefsViewModel,

	private val context: Context,

	private val settings: State<ReminderSettings>

) : (Frequency) -> Unit {

	override fun invoke(frequency: Frequency) {

		viewModel.saveFrequency(frequency, context, settings.value.notificationsEnabled)

	}

}
