/*
 * Wraps the Telescope SDK for Predicio: onInitialize hands the API key from the extras to
 * Telescope, then onStart and onStop start and stop its tracking.
 */
package io.bravovia.adapters

import android.content.Context
import android.os.Bundle
import com.telescope.android.Telescope
import io.bravovia.networks.NetworkAdapter

/**
 * Network adapter for Predicio.
 */
class PredicioAdapter : NetworkAdapter("predicio", "Predicio") {

    companion object {
        private const val API_KEY = "apiKey"
    }

    override val requiresConsent = true

    override fun onInitialize(context: Context, extras: Bundle) {
        // A missing apiKey extra throws IllegalArgumentException before Telescope is called.
        val apiKey = requireNotNull(extras.getString(API_KEY))
        Telescope.initialize(context, apiKey)
    }

    override fun onStart(context: Context) {
        Telescope.startTracking(context)
    }

    override fun onStop(context: Context) {
        Telescope.stopTracking()
    }

}
