/*
 * Connects the OpenSignal data-collection SDK to the NetworkAdapter lifecycle: onInitialize passes
 * the client key from the extras to the SDK, then onStart and onStop start and stop collection.
 * Initialization is rejected when the code runs inside OpenSignal's own process.
 */
package io.bravovia.adapters

import android.content.Context
import android.os.Bundle
import com.opensignal.datacollection.OpenSignalNdcSdk
import com.opensignal.datacollection.exceptions.OpenSignalSdkParam
import io.bravovia.networks.NetworkAdapter

/**
 * Network adapter for OpenSignal.
 */
class OpenSignalAdapter : NetworkAdapter("opensignal", "OpenSignal") {

    companion object {
        private const val KEY_CLIENT = "clientKey"
    }

    override val requiresConsent = true

    override fun onInitialize(context: Context, extras: Bundle) {
        require(!OpenSignalNdcSdk.isInOpenSignalProcess(context))
        val key = requireNotNull(extras.getString(KEY_CLIENT))
        OpenSignalNdcSdk.initialiseSdk(context, OpenSignalSdkParam(key), false)
    }

    override fun onStart(context: Context) {
        OpenSignalNdcSdk.startDataCollection(context)
    }

    override fun onStop(context: Context) {
        // Stopping is skipped before initialization, so an early onStop does nothing.
        if (!isInitialized()) return
        OpenSignalNdcSdk.stopDataCollection(context)
    }

    override fun onWarmUp(context: Context) {
        OpenSignalNdcSdk.a = context.applicationContext
    }

}
