// Stand-in for Huq's SourceKit SDK, which no registry serves: it keeps the key and logs each call.
package io.huq.sourcekit

import android.content.Context
import android.util.Log

class HISourceKit private constructor() {

    private var apiKey: String? = null

    fun recordWithAPIKey(key: String, context: Context) {
        apiKey = key
        Log.i("Huq", "recordWithAPIKey $key ${context.packageName}")
    }

    fun stopRecording() {
        Log.i("Huq", "stopRecording $apiKey")
    }

    companion object {
        private val instance = HISourceKit()

        @JvmStatic
        fun getInstance(): HISourceKit = instance
    }

}
