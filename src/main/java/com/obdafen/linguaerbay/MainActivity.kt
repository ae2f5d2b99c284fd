/*
 * Turns on edge-to-edge drawing, pulls an optional word id from an incoming deep link, and passes
 * it, with 0, to ContentLambda as the Compose content.
 */
package com.obdafen.linguaerbay

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat

import app.ContentLambda

class MainActivity  : Hilt_MainActivity() 
{

     final override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent status bar and scrimmed navigation bar, light or dark after the system.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val incoming = intent?.data?.let { uri ->
            if (uri.scheme == "vocabdaily" && uri.host == "word")
                uri.lastPathSegment?.toIntOrNull()
            else null
        }
        @Suppress("UNCHECKED_CAST")
        setContent(content = ContentLambda(incoming, 0) as @Composable () -> Unit)
    }
}
