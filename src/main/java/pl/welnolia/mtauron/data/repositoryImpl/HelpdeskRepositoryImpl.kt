/*
 * Fetches a token from the helpdesk service and converts it to the domain type, and orders a fast
 * call by wrapping a phone number in a request object; it holds no state.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.mtauron.data.converters.HelpdeskConverter
import pl.welnolia.mtauron.data.repository.HelpdeskRepository
import pl.welnolia.mtauron.data.sources.remote.HelpdeskService
import pl.welnolia.mtauron.domain.model.OCCToken

public class HelpdeskRepositoryImpl public constructor(
    private val helpdeskService: HelpdeskService,
    private val converter: HelpdeskConverter,
) : HelpdeskRepository {
    override suspend fun getOCCToken(): OCCToken =
        helpdeskService
            .getOCCToken()
            .let(converter::toDomain)

    /**
     * The return type is inferred from the service call. The number is wrapped without validation,
     * so an empty string is sent as is.
     */
    override suspend fun orderFastCall(phoneNumber: String) =
        CustomerPhoneNumberDto(phoneNumber)
            .let { helpdeskService.orderFastCall(it) }
}
