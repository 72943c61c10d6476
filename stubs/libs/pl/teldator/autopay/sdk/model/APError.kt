// Stand-in for the payment gateway SDK's error (the SDK is not served by any registry); written
// from its caller, TeldaTorView_android.kt.
package pl.teldator.autopay.sdk.model

/** A failure of the payment page, such as a page that could not be loaded. */
class APError(val description: String?)
