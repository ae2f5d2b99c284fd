package app.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 marks the given flag as set, any other mode cancels the given job
class ProgressFlagSetter(
    private val mode: Int,
    private val target: Any
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    /**
     * Runs when the flow completes; target must be a Ref.BooleanRef in mode 0 and a Job otherwise.
     */
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        when (mode) {
            0 -> (target as Ref.BooleanRef).element = true
            else -> (target as Job).cancel()
        }
    }
}
