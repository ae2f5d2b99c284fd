/*
 * Defines the application class, which starts Hilt injection and supplies WorkManager a
 * configuration whose workers are created by Hilt.
 */
package com.obdafen.linguaerbay

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/** The application: Hilt's root, and WorkManager's configuration with Hilt's worker factory. */
@HiltAndroidApp(Application::class)
class WordPalApp : Hilt_WordPalApp(), Configuration.Provider {
    @Inject lateinit var workerFactory: HiltWorkerFactory

    /**
     * The worker factory is injected when the application is created, and this getter builds a new
     * Configuration each time it is read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
