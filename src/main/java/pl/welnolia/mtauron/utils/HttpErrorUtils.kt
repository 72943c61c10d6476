package pl.welnolia.mtauron.utils

import java.net.HttpURLConnection
import pl.welnolia.mtauron.core.utils.parseToTypedObject
import pl.welnolia.mtauron.data.model.DomainServiceResult
import retrofit2.HttpException

/**
 * The backend refuses a request it understood but can't carry out (a reading below the last one,
 * a document it can't give) with 406 and a {code, message} body.
 */
fun Throwable.isNotAccaptableError() = this is HttpException && code() == HttpURLConnection.HTTP_NOT_ACCEPTABLE

/**
 * The {code, message} body of a refused request; without one, the HTTP code and message.
 */
fun Throwable.getHttpErrorObject(): DomainServiceResult {
    val httpException = this as? HttpException
    return httpException?.response()?.errorBody()?.string()
        ?.let { parseToTypedObject(it, DomainServiceResult::class.java) } as? DomainServiceResult
        ?: DomainServiceResult(httpException?.code(), message)
}
