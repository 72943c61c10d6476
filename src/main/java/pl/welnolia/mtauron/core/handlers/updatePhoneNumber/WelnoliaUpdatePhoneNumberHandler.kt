/*
 * Declares when to offer a phone number change dialog and how to postpone it.
 */
package pl.welnolia.mtauron.core.handlers.updatePhoneNumber

interface WelnoliaUpdatePhoneNumberHandler {
    fun showChangePhoneNumberDialog(): Boolean
    fun askLaterChangePhoneNumberDialog()
}
