// Stand-in for OpenSignal's data collection SDK, which no registry serves: it keeps the key and logs
// each call.
package com.opensignal.datacollection

import android.app.Application
import android.content.Context
import android.util.Log
import com.opensignal.datacollection.exceptions.OpenSignalSdkParam

object OpenSignalNdcSdk {

    @JvmField
    var a: Context? = null
    private var clientKey: String? = null

    @JvmStatic
    fun isInOpenSignalProcess(context: Context): Boolean =
        Application.getProcessName() == context.packageName + ":opensignal"

    @JvmStatic
    fun initialiseSdk(context: Context, param: OpenSignalSdkParam, flag: Boolean) {
        clientKey = param.clientKey
        Log.i("OpenSignal", "initialiseSdk $clientKey ${context.packageName}")
    }

    @JvmStatic
    fun startDataCollection(context: Context) {
        Log.i("OpenSignal", "startDataCollection $clientKey ${context.packageName}")
    }

    @JvmStatic
    fun stopDataCollection(context: Context) {
        Log.i("OpenSignal", "stopDataCollection $clientKey ${context.packageName}")
    }

}
