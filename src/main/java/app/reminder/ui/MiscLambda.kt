package app.reminder.ui

import android.util.Log

// Kind 0 clears a selection by passing null; any other kind is the welcome screen's start action.
@Suppress("UNCHECKED_CAST")

class MiscLambda(

	private val kind: Int,

	private val target: Any?

) : () -> Unit {

	override fun invoke() {

		when (kind) {

			// The callback must accept a nullable argument, since it receives null.
			0 -> (target as (Any?) -> Unit)(null)

			else -> {

				// Logs before the start callback runs.
				Log.d("WelcomeScreen", "Get Started clicked")

				(target as () -> Unit)()

			}

		}

	}

}
