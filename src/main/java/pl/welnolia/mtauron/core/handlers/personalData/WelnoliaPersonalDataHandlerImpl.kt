/*
 * Passes the email to and from personal-data storage without validating it.
 */
package pl.welnolia.mtauron.core.handlers.personalData

import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStorage

class WelnoliaPersonalDataHandlerImpl(
    private val welnoliaPersonalDataStorage: WelnoliaPersonalDataStorage
) : WelnoliaPersonalDataHandler {
    override fun setEmail(email: String) {
        welnoliaPersonalDataStorage.email = email
    }

    /**
     * requireNotNull throws IllegalArgumentException when no email is stored. Callers that cannot
     * be sure setEmail ran should use getEmailNullable.
     */
    override fun getEmail(): String {
        return requireNotNull(welnoliaPersonalDataStorage.email)
    }

    override fun getEmailNullable(): String? {
        return welnoliaPersonalDataStorage.email
    }
}
