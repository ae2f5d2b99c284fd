package com.obdafen.linguaerbay

import android.app.Activity
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class Hilt_MainActivity() : ComponentActivity(), GeneratedComponentManagerHolder {
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val componentManagerLock = Any()
    @JvmField
    var injected = false
    /**
     * The factory is rebuilt on every call from the component's view-model keys and wraps the
     * default factory, which must not be null.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    init {
        // Runs at once if a context is already there, else when one comes; MainActivity has no
        // injected fields, so injecting only marks it done.
        addOnContextAvailableListener { injected = true }
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked locking: the volatile field is read without the lock first, then re-read
     * inside it, so racing threads build only one ActivityComponentManager.
     */
    final override fun componentManager(): ActivityComponentManager = componentManager ?: synchronized(componentManagerLock) {
        componentManager ?: ActivityComponentManager(this as Activity).also { componentManager = it }
    }

    @JvmField
    var viewModelComponent: SavedStateHandleHolder? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelComponent is set only when the application is a Hilt component holder. Otherwise
        // it stays null and onDestroy has nothing to clear.
        if (getApplication() is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            viewModelComponent = holder

            // Hand the creation extras over only if the holder has none yet
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        // Clearing lets a later onCreate on the same holder store fresh extras, because onCreate
        // fills them only when the holder is invalid.
        viewModelComponent?.clear()
    }
}
