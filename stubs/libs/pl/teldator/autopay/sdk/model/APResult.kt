// Stand-in for the payment gateway SDK's transaction result (the SDK is not served by any
// registry); written from its caller, TeldaTorView_android.kt.
package pl.teldator.autopay.sdk.model

import pl.teldator.autopay.sdk.model.enums.APResultEnum

/** The gateway's answer; null when the page sent a status this client does not know. */
class APResult(val result: APResultEnum?)
