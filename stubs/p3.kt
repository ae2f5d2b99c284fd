// Stand-in for the shrunk analytics (measurement) internals that TaskCallable's kinds 1.. reach: no served
// library has them. An in-memory store of app instance ids, and consent by storage name.
package p3

/** A request for one app: [r] is its app id, [M] its consent string (names of the granted storages). */
class z1_2(@JvmField val r: String, @JvmField val M: String?)

enum class x0_2 { ANALYTICS_STORAGE }

class y0_2(private val granted: Set<x0_2>) {
    fun i(storage: x0_2) = storage in granted

    companion object {
        @JvmStatic
        fun d(priority: Int, consent: String?) = y0_2(x0_2.values().filter { consent?.contains(it.name) != false }.toSet())
    }
}

/** The instance-id store. */
class h_2 {
    private val ids = HashMap<String, String>()
    fun x0(appId: String): String = ids.getOrPut(appId) { java.util.UUID.randomUUID().toString() }
}

class Logger { fun g(message: String) = android.util.Log.w("Analytics", message) }
class Log { @JvmField val E = Logger() }

/** The analytics core: consent per app and the instance ids. */
class v1_2 {
    @JvmField val t = h_2()
    private val consent = HashMap<String, String?>()
    private val log = Log()
    fun Y() {}
    fun d(appId: String): String? = consent[appId]
    fun E(appId: String) = y0_2.d(100, consent[appId])
    fun i(request: z1_2) = InstanceId(t.x0(request.r))
    fun zzj() = log

    class InstanceId(private val id: String) { fun g() = id }

    companion object {
        @JvmStatic
        fun u(store: h_2?) = requireNotNull(store) { "store not initialized" }
    }
}

/** The service that owns the analytics core. */
class p0_2(@JvmField val d: v1_2)

/** A wrapped result. */
class f_2(@JvmField val value: Any?)
