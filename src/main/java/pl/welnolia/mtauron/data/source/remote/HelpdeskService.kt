/*
 * Requests a callback to the given phone number. Because it returns Response<Unit>, the caller
 * must check for HTTP error statuses.
 */
package pl.welnolia.mtauron.data.source.remote

import pl.welnolia.apimodels.api.CustomerPhoneNumberDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

interface HelpdeskService {
    @POST("call/request")
    suspend fun orderFastCall(@Body phoneNumber: CustomerPhoneNumberDto): Response<Unit>
}
