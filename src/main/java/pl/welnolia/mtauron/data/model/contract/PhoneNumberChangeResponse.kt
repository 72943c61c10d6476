/*
 * A plain class, not a data class, so equality compares references; phoneNumber is mutable and
 * defaults to null.
 */
package pl.welnolia.mtauron.data.model.contract

class PhoneNumberChangeResponse (
    var phoneNumber: String? = null
)
