/*
 * Implements ContractService on Ktor through Ktorfit. Each public suspend method wraps its
 * arguments in a request-builder lambda and passes it, together with the expected response type,
 * to the shared KtorfitConverterHelper, which performs the call and converts the response. The
 * lambda calls a private Builder method, which sets the HTTP method and then calls a matching Url
 * method. The Url method sets the address from the Ktorfit base URL plus a relative path and, for
 * three of the reads, adds optional area and settlementUnit query parameters. Reads use GET with
 * no body, while the four update methods use POST with a typed request body.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.InternalKtorfitApi
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.content.NullBody
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import pl.welnolia.apimodels.api.AddressChangeRequest
import pl.welnolia.apimodels.api.AddressChangeResponse
import pl.welnolia.apimodels.api.BaseContractDto
import pl.welnolia.apimodels.api.ChangeCustomNameRequest
import pl.welnolia.apimodels.api.ChangeCustomNameResponse
import pl.welnolia.apimodels.api.ContractDetailsDto
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.EmailAddressChangeRequest
import pl.welnolia.apimodels.api.EmailAddressChangeResponse
import pl.welnolia.apimodels.api.GetContactCalculatorDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto
import pl.welnolia.apimodels.api.PhoneContractDto
import pl.welnolia.apimodels.api.PhoneNumberChangeRequest
import pl.welnolia.apimodels.api.PhoneNumberChangeResponse

/**
 * The opt-in is required because KtorfitConverterHelper and its suspendRequest belong to Ktorfit's
 * internal API.
 */
@OptIn(InternalKtorfitApi::class)
internal class _ContractServiceImpl(private val _ktorfit: Ktorfit) : ContractService {

	/**
	 * Created once per service and reused by every call; it wraps the same Ktorfit instance whose
	 * baseUrl the Url methods read.
	 */
	private val _helper: KtorfitConverterHelper = KtorfitConverterHelper(_ktorfit)

	override suspend fun getContractDetails(contractNumber: String, area: String?, settlementUnit: String?): ContractDetailsDto {
		// The lambda does not run here; the helper applies it to the HttpRequestBuilder it
		// creates, so the Builder and Url methods run only when the request is being prepared.
		val _call: HttpRequestBuilder.() -> Unit = { getContractDetailsBuilder(contractNumber, area, settlementUnit, this) }
		// The !! turns a null result from the helper into a NullPointerException, so callers
		// receive either a ContractDetailsDto or an exception, never null.
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<ContractDetailsDto>()), _call)!!
	}

	override suspend fun getContractsSimple(): List<BaseContractDto> {
		val _call: HttpRequestBuilder.() -> Unit = { getContractsSimpleBuilder(this) }
		// Reified typeInfo keeps the full type List<BaseContractDto>, so the converter knows the
		// element type that erasure would otherwise lose.
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<List<BaseContractDto>>()), _call)!!
	}

	override suspend fun getContractsSimpleWithPhoneNumber(): List<PhoneContractDto> {
		val _call: HttpRequestBuilder.() -> Unit = { getContractsSimpleWithPhoneNumberBuilder(this) }
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<List<PhoneContractDto>>()), _call)!!
	}

	override suspend fun getContractsWithCustomerData(): ContractsWithCustomerDataDto {
		val _call: HttpRequestBuilder.() -> Unit = { getContractsWithCustomerDataBuilder(this) }
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<ContractsWithCustomerDataDto>()), _call)!!
	}

	override suspend fun getEnergyAssistant(contractNumber: String, area: String?, settlementUnit: String?): GetContactCalculatorDto {
		val _call: HttpRequestBuilder.() -> Unit = { getEnergyAssistantBuilder(contractNumber, area, settlementUnit, this) }
		// Same pattern as getContractDetails with a different path and response type; area and
		// settlementUnit are optional here too.
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<GetContactCalculatorDto>()), _call)!!
	}

	override suspend fun getPaymentAccount(contractNumber: String, area: String?, settlementUnit: String?): List<InvoicePaymentAccountDto> {
		val _call: HttpRequestBuilder.() -> Unit = { getPaymentAccountBuilder(contractNumber, area, settlementUnit, this) }
		// The response is a list, so a contract with no accounts comes back as an empty list as
		// long as the server returns one.
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<List<InvoicePaymentAccountDto>>()), _call)!!
	}

	override suspend fun getPhoneNumber(): CustomerPhoneNumberDto {
		val _call: HttpRequestBuilder.() -> Unit = { getPhoneNumberBuilder(this) }
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<CustomerPhoneNumberDto>()), _call)!!
	}

	override suspend fun updateContractAddressData(contractNumber: String, request: AddressChangeRequest?): AddressChangeResponse {
		val _call: HttpRequestBuilder.() -> Unit = { updateContractAddressDataBuilder(contractNumber, request, this) }
		// The request may be null; updateContractAddressDataBuilder still sets a body in that
		// case.
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<AddressChangeResponse>()), _call)!!
	}

	override suspend fun updateContractName(contractNumber: String, request: ChangeCustomNameRequest?): ChangeCustomNameResponse {
		val _call: HttpRequestBuilder.() -> Unit = { updateContractNameBuilder(contractNumber, request, this) }
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<ChangeCustomNameResponse>()), _call)!!
	}

	override suspend fun updateEmail(contractNumber: String, request: EmailAddressChangeRequest?): EmailAddressChangeResponse {
		val _call: HttpRequestBuilder.() -> Unit = { updateEmailBuilder(contractNumber, request, this) }
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<EmailAddressChangeResponse>()), _call)!!
	}

	override suspend fun updatePhoneNumber(contractNumber: String, request: PhoneNumberChangeRequest?): PhoneNumberChangeResponse {
		val _call: HttpRequestBuilder.() -> Unit = { updatePhoneNumberBuilder(contractNumber, request, this) }
		return _helper.suspendRequest(_ktorfit, TypeData.createTypeData(typeInfo = typeInfo<PhoneNumberChangeResponse>()), _call)!!
	}

	private fun getContractDetailsBuilder(contractNumber: String, area: String?, settlementUnit: String?, builder: HttpRequestBuilder) {
		// The method is set before the URL, and both go onto the single builder the helper
		// supplies.
		val _method = HttpMethod.parse("GET")
		builder.method = _method
		val url = builder.url
		getContractDetailsUrl(contractNumber, area, settlementUnit, builder, url, url)
	}

	private fun getContractDetailsUrl(contractNumber: String, area: String?, settlementUnit: String?, builder: HttpRequestBuilder, url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// The contract number is percent-encoded for use in a path, so "A 1" becomes "A%201". It
		// is appended directly after the base URL with no separator added, so the base URL must
		// end in a slash for the number to form its own path segment.
		val _urlString = _baseUrl + "${contractNumber.encodeURLPath()}"
		url.takeFrom(_urlString)
		// A query parameter is added only when its value is non-null. With area = null and
		// settlementUnit = "7", the query holds only settlementUnit=7 and no area key is sent at
		// all.
		if(area != null) { builder.parameter("area", area); }
		if(settlementUnit != null) { builder.parameter("settlementUnit", settlementUnit); }
	}

	private fun getContractsSimpleBuilder(builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("GET")
		builder.method = _method
		val url = builder.url
		getContractsSimpleUrl(url, url)
	}

	private fun getContractsSimpleUrl(url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// A fixed path with no arguments: the URL is the base URL followed directly by "simple".
		val _urlString = _baseUrl + "simple"
		url.takeFrom(_urlString)
	}

	private fun getContractsSimpleWithPhoneNumberBuilder(builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("GET")
		builder.method = _method
		val url = builder.url
		getContractsSimpleWithPhoneNumberUrl(url, url)
	}

	private fun getContractsSimpleWithPhoneNumberUrl(url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// This path has two segments, which are appended as one literal string.
		val _urlString = _baseUrl + "simple/with-phone-number"
		url.takeFrom(_urlString)
	}

	private fun getContractsWithCustomerDataBuilder(builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("GET")
		builder.method = _method
		val url = builder.url
		getContractsWithCustomerDataUrl(url, url)
	}

	private fun getContractsWithCustomerDataUrl(url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// Like the other fixed paths, this relies on the base URL's trailing slash.
		val _urlString = _baseUrl + "with-customer-data"
		url.takeFrom(_urlString)
	}

	private fun getEnergyAssistantBuilder(contractNumber: String, area: String?, settlementUnit: String?, builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("GET")
		builder.method = _method
		val url = builder.url
		getEnergyAssistantUrl(contractNumber, area, settlementUnit, builder, url, url)
	}

	private fun getEnergyAssistantUrl(contractNumber: String, area: String?, settlementUnit: String?, builder: HttpRequestBuilder, url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// The literal suffix starts with a slash, so the encoded number and "withOfferCalculator"
		// form two separate segments.
		val _urlString = _baseUrl + "${contractNumber.encodeURLPath()}" + "/withOfferCalculator"
		url.takeFrom(_urlString)
		if(area != null) { builder.parameter("area", area); }
		if(settlementUnit != null) { builder.parameter("settlementUnit", settlementUnit); }
	}

	private fun getPaymentAccountBuilder(contractNumber: String, area: String?, settlementUnit: String?, builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("GET")
		builder.method = _method
		val url = builder.url
		getPaymentAccountUrl(contractNumber, area, settlementUnit, builder, url, url)
	}

	private fun getPaymentAccountUrl(contractNumber: String, area: String?, settlementUnit: String?, builder: HttpRequestBuilder, url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// Uses the same encoded number followed by a fixed suffix; the optional query parameters
		// below are added the same way as for contract details.
		val _urlString = _baseUrl + "${contractNumber.encodeURLPath()}" + "/payment-accounts"
		url.takeFrom(_urlString)
		if(area != null) { builder.parameter("area", area); }
		if(settlementUnit != null) { builder.parameter("settlementUnit", settlementUnit); }
	}

	private fun getPhoneNumberBuilder(builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("GET")
		builder.method = _method
		val url = builder.url
		getPhoneNumberUrl(url, url)
	}

	private fun getPhoneNumberUrl(url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// This fixed path takes no contract number, so it identifies no single contract.
		val _urlString = _baseUrl + "phone-number"
		url.takeFrom(_urlString)
	}

	private fun updateContractAddressDataBuilder(contractNumber: String, request: AddressChangeRequest?, builder: HttpRequestBuilder) {
		// All four update methods use POST and build their path from the encoded contract number,
		// in the same way as the reads.
		val _method = HttpMethod.parse("POST")
		builder.method = _method
		val url = builder.url
		updateContractAddressDataUrl(contractNumber, url, url)
		// Both branches record AddressChangeRequest as bodyType. A null request sends NullBody,
		// and a non-null request is passed to setBody for whatever content converter the client
		// has installed to serialize, using the declared type.
		if(request == null) { builder.setBody(NullBody); builder.bodyType= typeInfo<AddressChangeRequest>(); } else {builder.setBody(request)
			builder.bodyType= typeInfo<AddressChangeRequest>()
		}
	}

	private fun updateContractAddressDataUrl(contractNumber: String, url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// The suffix "/correspondence-address" follows the encoded number, giving two path
		// segments after the base URL.
		val _urlString = _baseUrl + "${contractNumber.encodeURLPath()}" + "/correspondence-address"
		url.takeFrom(_urlString)
	}

	private fun updateContractNameBuilder(contractNumber: String, request: ChangeCustomNameRequest?, builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("POST")
		builder.method = _method
		val url = builder.url
		updateContractNameUrl(contractNumber, url, url)
		// Handles a null request the same way as the address update, here with
		// ChangeCustomNameRequest as the declared type.
		if(request == null) { builder.setBody(NullBody); builder.bodyType= typeInfo<ChangeCustomNameRequest>(); } else {builder.setBody(request)
			builder.bodyType= typeInfo<ChangeCustomNameRequest>()
		}
	}

	private fun updateContractNameUrl(contractNumber: String, url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// The path ends in "/update-name" after the encoded contract number.
		val _urlString = _baseUrl + "${contractNumber.encodeURLPath()}" + "/update-name"
		url.takeFrom(_urlString)
	}

	private fun updateEmailBuilder(contractNumber: String, request: EmailAddressChangeRequest?, builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("POST")
		builder.method = _method
		val url = builder.url
		updateEmailUrl(contractNumber, url, url)
		// Handles a null request the same way as the other updates, here with
		// EmailAddressChangeRequest as the declared type.
		if(request == null) { builder.setBody(NullBody); builder.bodyType= typeInfo<EmailAddressChangeRequest>(); } else {builder.setBody(request)
			builder.bodyType= typeInfo<EmailAddressChangeRequest>()
		}
	}

	private fun updateEmailUrl(contractNumber: String, url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// The path ends in "/email-address" after the encoded contract number.
		val _urlString = _baseUrl + "${contractNumber.encodeURLPath()}" + "/email-address"
		url.takeFrom(_urlString)
	}

	private fun updatePhoneNumberBuilder(contractNumber: String, request: PhoneNumberChangeRequest?, builder: HttpRequestBuilder) {
		val _method = HttpMethod.parse("POST")
		builder.method = _method
		val url = builder.url
		updatePhoneNumberUrl(contractNumber, url, url)
		// Handles a null request the same way as the other updates, here with
		// PhoneNumberChangeRequest as the declared type.
		if(request == null) { builder.setBody(NullBody); builder.bodyType= typeInfo<PhoneNumberChangeRequest>(); } else {builder.setBody(request)
			builder.bodyType= typeInfo<PhoneNumberChangeRequest>()
		}
	}

	private fun updatePhoneNumberUrl(contractNumber: String, url: URLBuilder, urlAgain: URLBuilder) {
		val _baseUrl = _ktorfit.baseUrl
		// Unlike the "phone-number" path in getPhoneNumberUrl, this one comes after the encoded
		// contract number, so it is scoped to one contract.
		val _urlString = _baseUrl + "${contractNumber.encodeURLPath()}" + "/phone-number"
		url.takeFrom(_urlString)
	}
}
