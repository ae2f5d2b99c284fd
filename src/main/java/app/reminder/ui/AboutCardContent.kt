/*
 * Renders a static about card: a centred column with the app title, a version line, a tagline and
 * a fixed web address, without state or callbacks.
 */
package app.reminder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reminder.R

@Composable

fun AboutCard() {

	Card {

		Column(

			modifier = Modifier.padding(16.dp),

			verticalArrangement = Arrangement.spacedBy(4.dp),

			horizontalAlignment = Alignment.CenterHorizontally

		) {

			Text(

				text = "WordPal",

				style = MaterialTheme.typography.titleMedium

			)

			// The version is a hard-coded string substituted into the app_version format resource,
			// so a release must update it here.
			Text(

				text = stringResource(R.string.app_version, "1.0.0"),

				color = MaterialTheme.colorScheme.onSurfaceVariant,

				style = MaterialTheme.typography.bodySmall

			)

			Text(

				text = stringResource(R.string.app_tagline),

				color = MaterialTheme.colorScheme.onSurfaceVariant,

				style = MaterialTheme.typography.bodySmall

			)

			// Because spacedBy(4.dp) also applies on both sides of this spacer, the address ends
			// up 12.dp below the tagline, not 4.dp.
			Spacer(modifier = Modifier.height(4.dp))

			Text(

				text = "https://www.studio.example",

				color = MaterialTheme.colorScheme.primary,

				style = MaterialTheme.typography.bodySmall

			)

		}

	}

}
