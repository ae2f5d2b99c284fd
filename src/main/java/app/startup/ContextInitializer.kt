/*
 * Callable singleton that ignores the context and always returns an empty list.
 */
package app.startup

import android.content.Context

object ContextInitializer : (Context) -> List<Nothing> {
  override fun invoke(context: Context): List<Nothing> = emptyList()
}
