package app.reminder.ui

import android.content.Context
import app.reminder.ui.PrefsViewModel as FrequencyViewModel
import model.Frequency
import androidx.navigation.NavHostController as Router
import app.data.WordItem as Item
import app.navigation.AppNavGraph as NavigationOptions
import app.navigation.BottomNavItem as Destination
import app.ui.ActivityPermissionState as PermissionController
import system.SettingsLauncher

// Deferred action bound to a target and one argument; kind selects what is done with them.
@Suppress("UNCHECKED_CAST")

class DispatchLambda(

	private val target: Any?,

	private val kind: Int,

	private val argument: Any?

) : () -> Unit {

	override fun invoke() {

		// Any kind other than 0, 1, 5 or 6 selects a frequency, so target and argument must fit
		// that branch or the casts throw ClassCastException.
		when (kind) {

			0 -> (target as (Item) -> Unit)(argument as Item)

			1 -> (target as (String) -> Unit)(argument as String)

			5 -> {

				val route = (argument as Destination).route

				val router = target as Router

				router.navigate(route, NavigationOptions(router, 2))

			}

			6 -> {

				val permission = target as PermissionController

				// Ask again while the system still allows it, otherwise send the user to the settings.
				if (permission.getState().canRequest) {

					permission.request()

				} else {

					SettingsLauncher.openAppSettings(argument as Context)

				}

			}

			else -> {

				val viewModel = target as FrequencyViewModel

				viewModel.selectFrequency(argument as Frequency)

			}

		}

	}

}
