/*
 * Holds two unrelated helpers. One posts a daily-word notification whose tap reopens that word in
 * the app. The other handles predictive back gestures, written with an explicit Composer and
 * restart group. Several values are cached in the composition and shared between calls: the latest
 * onBack, the current gesture's ProgressSession, a coroutine scope and one BackHandlerCallback.
 * The callback is enabled or disabled from a launched toggle whenever enabled changes. It is
 * registered with the activity's dispatcher for the current lifecycle owner and removed when that
 * pairing changes or leaves the composition.
 */
package app.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.ContextWrapper
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.util.BackHandlerCallback
import app.util.BackHandlerContent
import app.util.CallbackToggle
import app.util.ProgressSession
import com.obdafen.linguaerbay.R
import com.obdafen.linguaerbay.data.model.WordEntry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object NotificationHelper {
    /**
     * The channel id used both when creating the channel and when building each notification, so
     * both must keep the same value.
     */
    const val CHANNEL = "daily_word"

    /** Posts [entry] (word, meaning, examples); a tap opens it in the app through `vocabdaily://word/{id}`. */
    fun show(context: Context, entry: WordEntry, target: String, native: String) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creating a channel that already exists leaves its settings unchanged, so calling this on
        // every post is harmless and ensures the channel exists before the first notify.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // setPackage keeps the deep link inside this app, so another app that claims the
        // vocabdaily scheme cannot receive it.
        val open = Intent(Intent.ACTION_VIEW, Uri.parse("vocabdaily://word/${entry.id}")).setPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_word)
            .setContentTitle(entry.word)
            .setContentText(entry.meaning)
            .setSubText("${target.uppercase()} \u2192 ${native.uppercase()}")
            .setStyle(NotificationCompat.BigTextStyle().bigText("${entry.meaning}\n${entry.exampleTarget}\n${entry.exampleNative}"))
            .setContentIntent(PendingIntent.getActivity(context, entry.id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        // The notification id is also the word id, so posting the same word again replaces its
        // earlier notification rather than adding a second one.
        manager.notify(entry.id, notification)
    }

    /**
     * Predictive back handling, written as the compiler writes a composable (explicit [composer], restarted by
     * [BackHandlerContent]): while [enabled], the back gestures of the screen's dispatcher go to [onBack] as a flow.
     */
    @OptIn(InternalComposeApi::class)
    fun backHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-642000585)
        // The state object is created once and its value is overwritten on every pass, so the
        // long-lived callback always invokes the newest onBack lambda.
        val current = c.cache(false) { mutableStateOf(onBack) }.apply { value = onBack }
        // This holder is shared by the callback and the toggle job so both see the same
        // in-progress gesture; it starts with no session.
        val session = c.cache(false) { Ref.ObjectRef<ProgressSession?>() }
        val scope = c.cache(false) {
            // The Job is a child of the composition's apply-context Job, so the scope also ends if
            // the composition's own work is cancelled.
            val scope = CoroutineScope(c.applyCoroutineContext + Job(c.applyCoroutineContext[Job]))
            // Wrapping the scope in Effect cancels it when the composition forgets or abandons
            // this slot, which stops any running back collection.
            Effect(scope) { scope.cancel() }
        }.value as CoroutineScope
        // Cached with a false key, the callback is built once with the first enabled value; later
        // changes reach it only through the toggle at the next line.
        val callback = c.cache(false) { BackHandlerCallback(enabled, session, scope, current) }
        // Keyed on changed(enabled), a new toggle job is launched only when enabled differs from
        // the last composition, e.g. true then false launches one job that disables the callback.
        c.cache(c.changed(enabled)) { Effect(scope.launch(block = CallbackToggle(callback, enabled, session))) {} }
        var context = c.consume(LocalContext)
        // Walks down ContextWrapper base contexts until it reaches the one that owns an
        // OnBackPressedDispatcher, usually the hosting activity.
        while (context !is OnBackPressedDispatcherOwner) context = (context as ContextWrapper).baseContext
        val dispatcher = context.onBackPressedDispatcher
        val lifecycleOwner = c.consume(LocalLifecycleOwner)
        // When either the dispatcher or the lifecycle owner changes, the old Effect is forgotten,
        // which removes the callback, and a new registration is made.
        c.cache(c.changed(dispatcher) or c.changed(lifecycleOwner)) {
            Effect(dispatcher.addCallback(lifecycleOwner, callback)) { callback.remove() }
        }
        // A non-null scope means this group can restart; it re-runs through BackHandlerContent
        // with the same arguments.
        c.endRestartGroup()?.updateScope(BackHandlerContent(enabled, onBack, changed))
    }

    /** A remembered [value]; [onForget] runs when the composition drops it. */
    private class Effect(val value: Any?, val onForget: () -> Unit) : RememberObserver {
        override fun onRemembered() {}
        override fun onForgotten() = onForget()
        /**
         * Abandonment means the composition failed before remembering, so the cleanup runs there
         * too and a scope or registration never leaks.
         */
        override fun onAbandoned() = onForget()
    }
}
