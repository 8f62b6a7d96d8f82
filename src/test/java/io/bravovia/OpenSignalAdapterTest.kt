/*
 * Checks under Robolectric that OpenSignalAdapter drives the OpenSignal stub, whose calls log
 * under the tag OpenSignal. It covers warm-up, then initialise, start and stop with the clientKey,
 * and refusal in the SDK's own process or without a key.
 */
package io.bravovia

import android.content.ContextWrapper
import android.os.Bundle
import com.opensignal.datacollection.OpenSignalNdcSdk
import io.bravovia.adapters.OpenSignalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OpenSignalAdapterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val withKey = Bundle().apply { putString("clientKey", "os-key") }

    private fun logs() = ShadowLog.getLogsForTag("OpenSignal").map { it.msg }

    @Test
    fun warmsUpThenCollectsWithTheKey() {
        val adapter = OpenSignalAdapter()
        adapter.warmUp(ContextWrapper(context))
        // The adapter gets a wrapper, yet the stub's field must hold the application object
        // itself.
        assertSame(context, OpenSignalNdcSdk.a)
        adapter.initialize(context, withKey)
        adapter.start(context)
        adapter.stop(context)
        val app = context.packageName
        assertEquals(
            listOf("initialiseSdk os-key $app", "startDataCollection os-key $app", "stopDataCollection os-key $app"),
            logs()
        )
    }

    @Test
    fun refusedInItsOwnProcessOrWithoutKeyAndThenStopsNothing() {
        for ((process, extras) in listOf(":opensignal" to withKey, "" to Bundle())) {
            // The stub compares the process name with the package name plus :opensignal. The empty
            // suffix puts the second, key-less case in the main process.
            ShadowApplication.setProcessName(context.packageName + process)
            val adapter = OpenSignalAdapter()
            assertThrows(IllegalArgumentException::class.java) { adapter.initialize(context, extras) }
            // After a refused initialize, stop must not reach stopDataCollection, as the empty log
            // below confirms.
            adapter.stop(context)
        }
        assertEquals(emptyList<String>(), logs())
    }

}
