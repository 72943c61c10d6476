// Stand-in for the payment SDK's log switch, which the tree's partial copy of the SDK (pl/teldator)
// lacks and no registry serves. WelnoliaApplication turns it on in debug builds.
package teldator

import java.util.concurrent.atomic.AtomicBoolean

object TeldaTorLogs {
    /** Whether the payment SDK writes its debug log; the payment stand-ins in stubs/ write none and don't read it. */
    @JvmField
    val enabled = AtomicBoolean(false)
}
