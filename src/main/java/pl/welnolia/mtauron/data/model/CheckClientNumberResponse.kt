/*
 * Plain class with one taken flag, so it has no data-class equality.
 */
package pl.welnolia.mtauron.data.model

class CheckClientNumberResponse(
        var isTaken: Boolean
)
