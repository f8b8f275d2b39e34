// Stand-in for the oopsnointernet library, which no registry here serves: the callback that
// NoInternetDialogSignal tells of each connectivity change.
package org.imaginativeworld.oopsnointernet.callbacks

interface ConnectionCallback {
    fun hasActiveConnection(hasActiveConnection: Boolean)
}
