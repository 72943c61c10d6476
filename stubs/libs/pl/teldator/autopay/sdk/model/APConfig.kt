// Stand-in for the payment gateway SDK's configuration (the SDK is not served by any registry);
// written from its caller, the app's utils/TransactionConfigHelper.
package pl.teldator.autopay.sdk.model

/** The shop's service at the gateway, as which the SDK starts a transaction. */
class APConfig(val serviceId: String)
