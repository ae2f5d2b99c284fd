// Library members that app.profile.ProfileHolder calls by their shrunk names, handed on to the real ones
// (MutableScatterMap's are internal to androidx.collection).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.profile

import androidx.collection.MutableScatterMap
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.emoji2.text.EmojiCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import kotlinx.coroutines.CancellableContinuation

val ConnectionResult.s get() = errorCode

fun OnConnectionFailedListener.e(result: ConnectionResult) = onConnectionFailed(result)

fun ConnectionCallbacks.b(cause: Int) = onConnectionSuspended(cause)

/**
 * Always passes a null connection hint, whereas Play services may hand onConnected a Bundle.
 */
fun ConnectionCallbacks.d() = onConnected(null)

fun EmojiCompat.b() = loadState

fun EmojiCompat.h(callback: EmojiCompat.InitCallback) = registerInitCallback(callback)

fun CancellableContinuation<*>.h(cause: Throwable?) = cancel(cause)

/** Colours as their packed value (16 is Color.Unspecified). */
val Color.a get() = value.toLong()

@OptIn(ExperimentalMaterial3Api::class)
val RippleConfiguration.a get() = color.value.toLong()

fun ColorProducer.p() = invoke().value.toLong()

val MutableScatterMap<Any?, Any?>.a get() = metadata
val MutableScatterMap<Any?, Any?>.b get() = keys
val MutableScatterMap<Any?, Any?>.c get() = values
fun MutableScatterMap<Any?, Any?>.d(key: Any?) = findInsertIndex(key)
fun MutableScatterMap<Any?, Any?>.e(key: Any?) = get(key)
fun MutableScatterMap<Any?, Any?>.g(key: Any?) = remove(key)
fun MutableScatterMap<Any?, Any?>.h(index: Int) = removeValueAt(index)
