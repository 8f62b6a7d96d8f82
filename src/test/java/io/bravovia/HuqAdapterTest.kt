/*
 * Checks under Robolectric that HuqAdapter hands its apiKey extra to the SourceKit stub, whose
 * calls log under the tag Huq. It also checks that the adapter refuses release 4.4.2 or a missing
 * key.
 */
package io.bravovia

import android.os.Bundle
import io.bravovia.adapters.HuqAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HuqAdapterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val withKey = Bundle().apply { putString("apiKey", "huq-key") }

    /**
     * Collects the messages logged under Huq in call order; the SourceKit stub writes one line per
     * call.
     */
    private fun logs() = ShadowLog.getLogsForTag("Huq").map { it.msg }

    @Test
    fun recordsWithTheKeyAndStops() {
        val adapter = HuqAdapter()
        adapter.initialize(context, withKey)
        adapter.start(context)
        adapter.stop(context)
        assertEquals(listOf("recordWithAPIKey huq-key ${context.packageName}", "stopRecording huq-key"), logs())
    }

    @Test
    fun refusedOnReleaseFourFourTwoOrWithoutKey() {
        // Each case breaks one condition. The first has release 4.4.2 with a key, the second
        // release 15 without one, so the missing key alone causes the second refusal.
        for ((release, extras) in listOf("4.4.2" to withKey, "15" to Bundle())) {
            ShadowBuild.setVersionRelease(release)
            val adapter = HuqAdapter()
            assertThrows(IllegalArgumentException::class.java) { adapter.initialize(context, extras) }
            // NetworkAdapter sets its flag only after onInitialize returns, so a throw must leave
            // it false.
            assertFalse(adapter.isInitialized())
            assertThrows(IllegalArgumentException::class.java) { adapter.start(context) }
        }
        assertEquals(emptyList<String>(), logs())
    }

}
