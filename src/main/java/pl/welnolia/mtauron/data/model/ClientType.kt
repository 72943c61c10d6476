/*
 * Exactly two client kinds: individual or business.
 */
package pl.welnolia.mtauron.data.model

enum class ClientType {
    INDIVIDUAL, BUSINESS
}
