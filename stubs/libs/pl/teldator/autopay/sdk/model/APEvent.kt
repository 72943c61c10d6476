// Stand-in for the payment gateway SDK's event (the SDK is not served by any registry); written
// from its caller, TeldaTorView_android.kt.
package pl.teldator.autopay.sdk.model

/** A page of the payment flow that finished loading. */
class APEvent(val url: String?)
