// Stand-in for OpenSignal's SDK parameters, which no registry serves: it holds the client key.
package com.opensignal.datacollection.exceptions

class OpenSignalSdkParam(val clientKey: String)
