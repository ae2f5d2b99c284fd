// Stand-in for play-services-basement's BaseGmsClient internals.
package Y2

import com.google.android.gms.common.ConnectionResult

/** BaseConnectionCallbacks: b = onConnectionSuspended(cause), d = onConnected. */
interface b_2 {
    fun b(value: Int)
    fun d()
}

/** BaseOnConnectionFailedListener: e = onConnectionFailed. */
interface c_2 {
    fun e(event: ConnectionResult)
}

/** ConnectionProgressReportCallbacks: g = onReportServiceBinding. */
interface d_2 {
    fun g(event: ConnectionResult)
}

/** BaseGmsClient: [s] its scopes, [e] gets the remote service for them, [G] hears connection failures. */
abstract class e_2 {
    @JvmField var G: c_2? = null
    abstract fun s(): Set<Any?>
    abstract fun e(accountAccessor: Any?, scopes: Set<Any?>)
}

/** A helper of which only the constructor is called (kept in ProfileHolder on API 28 and later). */
class k_2(@JvmField val a: Int)
