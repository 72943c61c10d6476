/*
 * Reads customer service points from the backend: the full list, and one point's details by a
 * numeric id written into the path.
 */
package pl.welnolia.mtauron.data.api

import io.reactivex.Single
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDetailsDto
import pl.welnolia.mtauron.data.model.helpdesk.CustomerServicePointDto
import retrofit2.http.GET
import retrofit2.http.Path

interface MWelnoliaWebService {

    /**
     * The leading slash makes this path resolve from the host root.
     */
    @GET("/api/v2/helpdesk/customer-service-points")
    fun getCustomerServicePoints(
    ): Single<List<CustomerServicePointDto>>

    @GET("/api/v2/helpdesk/customer-service-points/{customerServicePointId}")
    fun getCustomerServicePointDetails(
        @Path("customerServicePointId") customerServicePointId: Long
    ): Single<CustomerServicePointDetailsDto>
}
