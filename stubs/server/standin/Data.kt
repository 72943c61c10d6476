/*
 * The stand-in backend's data (see StandInServer.kt): read from seed.json on every start and
 * changed in memory by the write routes. The shapes are the app's own DTOs.
 */
package standin

import kotlinx.serialization.Serializable
import pl.welnolia.apimodels.api.AccountInformationDto
import pl.welnolia.mtauron.core.providers.welnoliaJson

/** The seed file: its customers, the first of which the tests log in with. */
@Serializable
class Data(val customers: MutableList<Customer>) {
    /** The customer with an account under this e-mail, any case. */
    fun customer(email: String): Customer? = customers.firstOrNull { it.email.equals(email, ignoreCase = true) }

    companion object {
        /** Decodes the seed file from the test class path. */
        fun fromSeed(): Data = welnoliaJson.decodeFromString(
            serializer(),
            StandInServer::class.java.getResource("/seed.json")!!.readText()
        )
    }
}

/** One customer of the supplier; one without an e-mail has no account yet and may register. */
@Serializable
class Customer(
    var email: String? = null,
    var password: String? = null,
    var information: AccountInformationDto,
)
