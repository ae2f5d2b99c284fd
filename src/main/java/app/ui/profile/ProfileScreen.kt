/*
 * Defines the profile page: a back button over the about card.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reminder.ui.AboutCard
import app.ui.screens.BackButton

@Composable
fun ProfileScreen(onBack: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        BackButton(onBack)
        AboutCard()
    }
}
