// Stand-in for Predicio's Telescope SDK, which no registry serves: it keeps the key and logs each call.
package com.telescope.android

import android.content.Context
import android.util.Log

object Telescope {

    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
        Log.i("Telescope", "initialize $apiKey ${context.packageName}")
    }

    @JvmStatic
    fun startTracking(context: Context) {
        Log.i("Telescope", "startTracking $apiKey ${context.packageName}")
    }

    @JvmStatic
    fun stopTracking() {
        Log.i("Telescope", "stopTracking $apiKey")
    }

}
