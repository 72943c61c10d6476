package pl.welnolia.mtauron.settings.remote

import kotlinx.serialization.Serializable

/**
 * What a call-help option offers beside its texts: a number in the corner, an OCC call or an
 * order-a-call button.
 */
@Serializable
enum class Type {
    PHONE_TOP_RIGHT_CORNER, OCC_PHONE_CALL, ORDER_PHONE_CALL
}
