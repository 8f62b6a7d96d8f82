package io.bravovia.networks

import android.content.Context
import android.os.Bundle

/**
 * Base of the network adapters: each call of the caller hands on to the adapter's own step.
 */
abstract class NetworkAdapter(val id: String, val name: String) {

    open val requiresConsent: Boolean = false
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun warmUp(context: Context) = onWarmUp(context)

    fun initialize(context: Context, extras: Bundle) {
        // An exception from onInitialize reaches the caller and leaves the adapter uninitialized.
        onInitialize(context, extras)
        initialized = true
    }

    fun start(context: Context) = onStart(context)

    fun stop(context: Context) = onStop(context)

    protected abstract fun onInitialize(context: Context, extras: Bundle)

    protected abstract fun onStart(context: Context)

    protected abstract fun onStop(context: Context)

    protected open fun onWarmUp(context: Context) {}

}
