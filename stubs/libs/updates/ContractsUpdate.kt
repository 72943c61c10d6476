// Stand-in for an internal holder of the payment gateway SDK (the SDK is not served by any
// registry) that APWebView creates and nothing reads.
package updates

@Suppress("UNUSED_PARAMETER")
class ContractsUpdate(name: String, type: Class<*>, flags: Int)
