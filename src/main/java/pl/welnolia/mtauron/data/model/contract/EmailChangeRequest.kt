/*
 * Pairs a non-null email address with optional customer identifiers.
 */
package pl.welnolia.mtauron.data.model.contract

class EmailChangeRequest(
    val emailAddress: String,
    val customerIDNumbers: CustomerIDNumbers?
)
