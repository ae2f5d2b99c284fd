package app.reminder.ui

import app.data.WordItem as Item

// Forwards a UI event to the view model; kind selects the operation.
class PrefsEventHandler(

	private val viewModel: PrefsViewModel,

	private val kind: Int

) : (Any?) -> Unit {

	override fun invoke(value: Any?) {

		// Any kind other than 0 or 1 saves a language, so value must be a String or the cast
		// throws.
		when (kind) {

			0 -> viewModel.addItem(value as Item)

			1 -> viewModel.removeItem(value as Item)

			else -> viewModel.saveLanguage(value as String)

		}

	}

}
