package app.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.obdafen.linguaerbay.R
import com.obdafen.linguaerbay.data.model.WordEntry

object NotificationHelper {
    const val CHANNEL = "daily_word"

    /** Posts [entry] (word, meaning, examples); a tap opens it in the app through `vocabdaily://word/{id}`. */
    fun show(context: Context, entry: WordEntry, target: String, native: String) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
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
        manager.notify(entry.id, notification)
    }
}
