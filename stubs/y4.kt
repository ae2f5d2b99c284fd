// Stands for kotlinx.coroutines' CancellableContinuation (f_2).
package y4

import kotlinx.coroutines.CancellableContinuation

typealias f_2 = CancellableContinuation<Any?>
