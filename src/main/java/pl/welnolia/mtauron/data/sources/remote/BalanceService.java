/*
 * Fetches one customer's balance as a suspend GET whose path is the customer number alone,
 * returning a BalanceDto.
 */
package pl.welnolia.mtauron.data.sources.remote;

import kotlin.coroutines.Continuation;

import de.jensklingenberg.ktorfit.http.GET;
import de.jensklingenberg.ktorfit.http.Path;

import pl.welnolia.apimodels.api.BalanceDto;

public interface BalanceService {

    @GET("{customerNumber}")
    Object getBalance(@Path("customerNumber") String customerNumber, Continuation<? super BalanceDto> continuation);
}
