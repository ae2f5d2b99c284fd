// Library members that app.profile.ProfileHolder calls by their shrunk names, handed on to the real ones.
package app.profile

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

fun ConnectionCallbacks.d() = onConnected(null)

fun EmojiCompat.b() = loadState

fun EmojiCompat.h(callback: EmojiCompat.InitCallback) = registerInitCallback(callback)

fun CancellableContinuation<*>.h(cause: Throwable?) = cancel(cause)

/** Colours as their packed value (16 is Color.Unspecified). */
val Color.a get() = value.toLong()

@OptIn(ExperimentalMaterial3Api::class)
val RippleConfiguration.a get() = color.value.toLong()

fun ColorProducer.p() = invoke().value.toLong()
