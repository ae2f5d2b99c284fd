package com.obdafen.linguaerbay

import K3.c_2

import L3.d_2

import N3.b_2

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.ActivityComponentImpl
import app.MainActivityContextListener

import c.n_2

import com.google.android.gms.internal.measurement.c2_2

import j2.f_2

import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet

import z.u_2

abstract class Hilt_MainActivity() : n_2(), b_2 {
    @Volatile
    @JvmField
    var componentManager: L3.b_2? = null
    @JvmField
    val componentManagerLock = Any()
    @JvmField
    var injected = false
    /**
     * The factory is rebuilt on every call from the component's view-model keys and wraps the
     * default factory, which must not be null.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = H_2.value as ViewModelProvider.Factory
        val component = f_2.y(this, K3.a_2::class.java) as ActivityComponentImpl
        val viewModelKeys = component.viewModelKeys()
        val componentBuilder = c2_2(component.singletonComponent, component.retainedComponent)
        return K3.f_2(
            viewModelKeys,
            Objects.requireNonNull(defaultViewModelProviderFactory),
            componentBuilder,
        )
    }

    init {
        // Run the listener at once if a context is already there, then keep it for later
        val listener = MainActivityContextListener(this)
        val contextHelper = s
        val context = contextHelper.b as Context?
        if (context != null) {
            listener.a(context)
        }
        (contextHelper.a as CopyOnWriteArraySet<Any?>).add(listener)
    }

    final override fun b() = componentManager().b()

    /**
     * Double-checked locking: the volatile field is read without the lock first, then re-read
     * inside it, so racing threads build only one L3.b_2.
     */
    fun componentManager() = componentManager ?: synchronized(componentManagerLock) {
        componentManager ?: L3.b_2(this as Activity).also { componentManager = it }
    }

    @JvmField
    var viewModelComponent: H4.b_2? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelComponent is set only when the application implements b_2. Otherwise it stays
        // null and onDestroy has nothing to clear.
        if (getApplication() is b_2) {
            val componentManager = componentManager().u as L3.b_2
            val viewModelStoreOwner = componentManager.t as n_2
            val activityContext = componentManager.u as n_2
            val viewModelProvider = u_2(viewModelStoreOwner, c_2(1, activityContext))

            val retainedViewModel = viewModelProvider
                .b(d_2::class)
            val holder = retainedViewModel.c
            viewModelComponent = holder

            // Hand the creation extras over only if the holder has none yet
            if (holder.s == null) {
                holder.s = getDefaultViewModelCreationExtras()
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        // Clearing s lets a later onCreate on the same holder store fresh extras, because onCreate
        // fills s only when it is null.
        viewModelComponent?.let { it.s = null }
    }
}
