// Stand-in for the payment gateway SDK's result values (the SDK is not served by any registry);
// the values are the ones its caller, TeldaTorView_android.kt, maps.
package pl.teldator.autopay.sdk.model.enums

enum class APResultEnum {
    SUCCESS,
    SUCCESS_MANY,
    PENDING,
    FAILURE,
    TRANSACTION_CANCELED,
}
