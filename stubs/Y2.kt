// Stand-in for play-services-basement's BaseGmsClient internals (ConnectionResult is V2.b_2).
package Y2

/** BaseConnectionCallbacks: b = onConnectionSuspended(cause), d = onConnected. */
interface b_2 {
    fun b(value: Int)
    fun d()
}

/** BaseOnConnectionFailedListener: e = onConnectionFailed. */
interface c_2 {
    fun e(event: V2.b_2)
}

/** ConnectionProgressReportCallbacks: g = onReportServiceBinding. */
interface d_2 {
    fun g(event: V2.b_2)
}

/** BaseGmsClient: [s] its scopes, [e] gets the remote service for them, [G] hears connection failures. */
abstract class e_2 {
    @JvmField var G: c_2? = null
    abstract fun s(): Set<Any?>
    abstract fun e(accountAccessor: Any?, scopes: Set<Any?>)
}

/** A helper of which only the constructor is called (kept in ProfileHolder on API 28 and later). */
class k_2(@JvmField val a: Int)
