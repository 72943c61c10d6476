/*
 * Contract for storing the user's email, with a throwing getter and a nullable getter.
 */
package pl.welnolia.mtauron.core.handlers.personalData

interface WelnoliaPersonalDataHandler {
    fun setEmail(email: String)
    fun getEmail(): String
    fun getEmailNullable(): String?
}
