/*
 * Implements TermsOfServiceService by turning each call into an HTTP request through Ktorfit.
 * Every method sets the HTTP verb and builds its URL by appending a fixed relative path to the
 * Ktorfit base URL. It also passes the expected return type, so the shared converter helper can
 * decode the response into that type. Three methods issue GET requests and one sends a POST with a
 * body, and all of them suspend until the decoded result is available.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.InternalKtorfitApi
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.AgreementStatusDto
import pl.welnolia.apimodels.api.FileDto

class _TermsOfServiceServiceImpl(private val _ktorfit: Ktorfit) : TermsOfServiceService {

    /**
     * A single helper per instance, built from the same Ktorfit, runs every request made by the
     * methods below.
     */
    @OptIn(InternalKtorfitApi::class)
    private val helper = KtorfitConverterHelper(_ktorfit)

    @OptIn(InternalKtorfitApi::class)
    override suspend fun getAgreementsForRegistration(): List<AgreementDto> {
        // The trailing !! turns a null result from the helper into a NullPointerException, so
        // callers receive either a list or an exception, never null.
        return helper.suspendRequest(_ktorfit, typeData = TypeData.createTypeData(typeInfo = typeInfo<List<AgreementDto>>())) {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(_ktorfit.baseUrl + ".")
            }
        }!!
    }

    @OptIn(InternalKtorfitApi::class)
    override suspend fun getAgreementsForUser(): List<AgreementDto> {
        return helper.suspendRequest(_ktorfit, typeData = TypeData.createTypeData(typeInfo = typeInfo<List<AgreementDto>>())) {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(_ktorfit.baseUrl + "for-user/for-approval")
            }
        }!!
    }

    @OptIn(InternalKtorfitApi::class)
    override suspend fun getTermsOfServiceFile(): FileDto {
        return helper.suspendRequest(_ktorfit, typeData = TypeData.createTypeData(typeInfo = typeInfo<FileDto>())) {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(_ktorfit.baseUrl + "file")
            }
        }!!
    }

    @OptIn(InternalKtorfitApi::class)
    override suspend fun sendUserAgreements(
        list: List<AgreementApprovalDto>?
    ): AgreementStatusDto {
        return helper.suspendRequest(_ktorfit, typeData = TypeData.createTypeData(typeInfo = typeInfo<AgreementStatusDto>())) {
            method = HttpMethod.parse("POST")
            url {
                takeFrom(_ktorfit.baseUrl + "for-user")
            }
            // The nullable list goes to setBody unchanged, so a null argument is not skipped or
            // replaced here.
            setBody(list)
        }!!
    }
}
