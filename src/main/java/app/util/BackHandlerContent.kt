/*
 * Restarts the back-handler group with its saved arguments. It supplies the composer and marks bit
 * 0 of the changed flags.
 */
package app.util

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composer
import app.common.NotificationHelper
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow

class BackHandlerContent(
    private val enabled: Boolean,
    private val onBack: suspend (Flow<BackEventCompat>) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored; changed or 1 sets bit 0 of the saved flags.
        NotificationHelper.backHandler(enabled, onBack, composer, changed or 1)
    }
}
