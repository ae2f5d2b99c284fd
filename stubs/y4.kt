// Stands for kotlinx.coroutines: V_2 = Job, l0_2 = a job completed on request (JobImpl), m_2 = CompletableDeferred,
// f_2 = CancellableContinuation. Java callers need classes, hence the interfaces.
@file:OptIn(kotlinx.coroutines.InternalForInheritanceCoroutinesApi::class)

package y4

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

interface V_2 : Job

class l0_2(parent: Job? = null) : V_2, CompletableJob by Job(parent)

interface m_2 : CompletableDeferred<Any?>

typealias f_2 = CancellableContinuation<Any?>
