// Stands for grpc-okhttp's client stream (not served): l_2 = the stream's sink ([j] its method, [q] sent by GET,
// [n] its transport state), k_2 = the transport state ([O] its lock; l = streamReady(headers, path)).
package S3

import P3.m0

class l_2(@JvmField val j: Method, @JvmField val n: k_2) {
    @JvmField var q = false

    /** A method; [b] its full name. */
    class Method(@JvmField val b: String)
}

class k_2 {
    @JvmField val O = Any()
    var headers: m0? = null
    var path: String? = null

    companion object {
        /**
         * Only records them here, while grpc-okhttp's streamReady also hands the stream to its
         * transport to start.
         */
        @JvmStatic
        fun l(state: k_2, headers: m0, path: String) {
            state.headers = headers
            state.path = path
        }
    }
}
