/*
 * Checks under Robolectric that PredicioAdapter hands its apiKey extra to the Telescope stub,
 * whose calls log under the tag Telescope. It also checks that a missing key is refused before any
 * SDK call.
 */
package io.bravovia

import android.os.Bundle
import io.bravovia.adapters.PredicioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PredicioAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun logs() = ShadowLog.getLogsForTag("Telescope").map { it.msg }

    @Test
    fun tracksWithTheKey() {
        val adapter = PredicioAdapter()
        adapter.initialize(context, Bundle().apply { putString("apiKey", "key") })
        adapter.start(context)
        adapter.stop(context)
        val app = context.packageName
        // stopTracking takes no context, so its line carries only the key kept from initialize.
        assertEquals(listOf("initialize key $app", "startTracking key $app", "stopTracking key"), logs())
    }

    @Test
    fun missingKeyNeverReachesTelescope() {
        // An empty Bundle has no apiKey, which initialize rejects with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PredicioAdapter().initialize(context, Bundle()) }
        assertEquals(emptyList<String>(), logs())
    }

}
