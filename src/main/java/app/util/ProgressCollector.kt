/*
 * Passes the session's events to the back handler as a flow. After the handler returns, it checks
 * that the flow completed. Since onCompletion is what sets the flag, a handler that never collects
 * the flow fails the check.
 */
package app.util

import androidx.activity.BackEventCompat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

class ProgressCollector(
    private val onBack: suspend (Flow<BackEventCompat>) -> Unit,
    private val session: ProgressSession
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collected = Ref.BooleanRef()
        onBack(session.backEvents.consumeAsFlow().onCompletion(ProgressFlagSetter(0, collected)))
        check(collected.element) { "You must collect the progress flow" }
    }
}
