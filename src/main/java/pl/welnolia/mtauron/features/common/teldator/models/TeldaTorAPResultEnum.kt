/*
 * Serializable set of five result outcomes, covering success, pending, failure and cancellation.
 */
package pl.welnolia.mtauron.features.common.teldator.models

import kotlinx.serialization.Serializable

@Serializable
enum class TeldaTorAPResultEnum {
    SUCCESS,
    SUCCESS_MANY,
    PENDING,
    FAILURE,
    TRANSACTION_CANCELED
}
