/*
 * Provides list-screen building blocks: a card whose switch mirrors notificationsEnabled from a
 * settings State and reports flips through a callback, and a list showing either an empty-state
 * message or a lazy column of clickable item cards. Both read State values, so they recompose when
 * those change.
 */
package app.reminder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reminder.R
import app.data.WordItem as Item
import app.settings.UserSettings as ReminderSettings
import ui.home.WordCardContent

/**
 * The switch only displays settings.value; it changes nothing itself, so the caller must update
 * the settings through onToggle for the new position to stay.
 */
@Composable

fun ReminderToggleCard(

	settings: State<ReminderSettings>,

	onToggle: (Boolean) -> Unit

) {

	Card {

		Row(

			modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),

			verticalAlignment = Alignment.CenterVertically

		) {

			// weight(1f) lets the label take the remaining width, pushing the switch to the row's
			// end.
			Text(

				text = stringResource(R.string.enable_reminders),

				modifier = Modifier.weight(1f),

				color = MaterialTheme.colorScheme.onSurfaceVariant

			)

			Switch(

				checked = settings.value.notificationsEnabled,

				onCheckedChange = onToggle

			)

		}

	}

}

@Composable

fun ItemListContent(

	padding: PaddingValues,

	items: State<List<Item>>,

	onItemSelected: (Item) -> Unit

) {

	// An empty list gets a centred message instead of an empty lazy column; the scaffold padding
	// is applied first so the message stays clear of the bars.
	if (items.value.isEmpty()) {

		Box(

			modifier = Modifier.padding(padding).fillMaxSize().padding(24.dp),

			contentAlignment = Alignment.Center

		) {

			Text(text = stringResource(R.string.empty_list))

		}

	} else {

		LazyColumn(

			modifier = Modifier.padding(padding).fillMaxSize(),

			contentPadding = PaddingValues(16.dp),

			verticalArrangement = Arrangement.spacedBy(8.dp)

		) {

			// Each row gets its own lambda capturing its item, so a click reports that exact item
			// to onItemSelected.
			items(items.value) { item ->

				ItemRow(item = item, onClick = { onItemSelected(item) })

			}

		}

	}

}

@Composable
fun ItemRow(item: Item, onClick: () -> Unit) {
	Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) { WordCardContent(2, item) }
}
