/*
 * Adapts the Huq recording SDK to the NetworkAdapter lifecycle: onInitialize checks the device and
 * takes the API key from the extras, onStart begins recording with that key, and onStop ends it.
 * onInitialize must succeed before onStart, which throws on a null key.
 */
package io.bravovia.adapters

import android.content.Context
import android.os.Build
import android.os.Bundle
import io.huq.sourcekit.HISourceKit
import io.bravovia.networks.NetworkAdapter

/**
 * Network adapter for Huq.
 */
class HuqAdapter : NetworkAdapter("huq", "Huq") {

    companion object {
        private const val KEY_API = "apiKey"
    }

    override val requiresConsent = true
    private var apiKey: String? = null
    private val instance by lazy { HISourceKit.getInstance() }

    private val canInitialize: Boolean
        get() {
            // Initialization is refused only when the release string equals "4.4.2", making
            // require throw IllegalArgumentException.
            return Build.VERSION.RELEASE != "4.4.2"
        }

    override fun onInitialize(context: Context, extras: Bundle) {
        require(canInitialize)
        apiKey = requireNotNull(extras.getString(KEY_API))
    }

    override fun onStart(context: Context) {
        instance.recordWithAPIKey(requireNotNull(apiKey), context.applicationContext)
    }

    override fun onStop(context: Context) {
        instance.stopRecording()
    }

}
