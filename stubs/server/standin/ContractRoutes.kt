/*
 * The stand-in backend's routes for contracts, balances, invoices, payments (with the payment
 * gateway's page), meters, readings and terminals (api/v2/…): see StandInServer.kt.
 */
package standin

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.serialization.decodeFromString
import pl.welnolia.apimodels.api.AddressChangeRequest
import pl.welnolia.apimodels.api.AddressChangeResponse
import pl.welnolia.apimodels.api.BalanceDto
import pl.welnolia.apimodels.api.BaseContractDto
import pl.welnolia.apimodels.api.ChangeCustomNameRequest
import pl.welnolia.apimodels.api.ChangeCustomNameResponse
import pl.welnolia.apimodels.api.ContractDto
import pl.welnolia.apimodels.api.ContractType
import pl.welnolia.apimodels.api.ContractValidationDto
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnRequest
import pl.welnolia.apimodels.api.ElectronicInvoiceTurnOnResponse
import pl.welnolia.apimodels.api.EmailAddressChangeRequest
import pl.welnolia.apimodels.api.EmailAddressChangeResponse
import pl.welnolia.apimodels.api.GetContactCalculatorDto
import pl.welnolia.apimodels.api.InvoiceFileDto
import pl.welnolia.apimodels.api.InvoiceHistoryConsumedEnergyDto
import pl.welnolia.apimodels.api.InvoiceHistoryItemDto
import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoiceHistoryTerminalDto
import pl.welnolia.apimodels.api.InvoicePaymentStatus
import pl.welnolia.apimodels.api.InvoiceType
import pl.welnolia.apimodels.api.MeterDetailsDto
import pl.welnolia.apimodels.api.MeterDto
import pl.welnolia.apimodels.api.PaymentDto
import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.PaymentHistoryItemDto
import pl.welnolia.apimodels.api.PaymentHistoryPaymentType
import pl.welnolia.apimodels.api.PaymentHistoryUsagePointDto
import pl.welnolia.apimodels.api.PhoneContractDto
import pl.welnolia.apimodels.api.PhoneNumberChangeRequest
import pl.welnolia.apimodels.api.PhoneNumberChangeResponse
import pl.welnolia.apimodels.api.ReadingDto
import pl.welnolia.apimodels.api.ReadingType
import pl.welnolia.apimodels.api.ReadingZone
import pl.welnolia.apimodels.api.StartInvoicePaymentRequest
import pl.welnolia.apimodels.api.StartPaymentResponse
import pl.welnolia.apimodels.api.TerminalDto
import pl.welnolia.apimodels.api.UsageReadingUpdateRequest
import pl.welnolia.apimodels.api.UsageReadingUpdateRequestReading
import pl.welnolia.apimodels.api.UsageReadingUpdateResponse
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.core.providers.welnoliaJson
import java.math.RoundingMode
import java.util.UUID

private val data get() = StandInServer.data

/** The logged-in customer's contract named by the path's record number and the query, or null after a 404. */
suspend fun ApplicationCall.contract(): Contract? =
    customer.contract(parameters["rn"], request.queryParameters["area"], request.queryParameters["settlementUnit"])
        ?: null.also { fail(HttpStatusCode.NotFound, "Nie znaleziono umowy.") }

/**
 * The query's date: the Compose app writes a zone-less LocalDateTime, the View app a day, which as
 * the end date counts to its end.
 */
fun ApplicationCall.date(name: String): LocalDateTime? = request.queryParameters[name]?.let { text ->
    runCatching { LocalDateTime.parse(text) }.recoverCatching {
        LocalDate.parse(text).atTime(if (name == "endDate") LocalTime(23, 59, 59) else LocalTime(0, 0))
    }.getOrNull()
}

/** Now, to the second: the View app reads the API's dates only without a fraction. */
fun nowToTheSecond() = LocalDateTime.now().run { LocalDateTime(date, LocalTime(hour, minute, second)) }

fun LocalDateTime?.within(start: LocalDateTime?, end: LocalDateTime?) =
    this != null && (start == null || this >= start) && (end == null || this <= end)

private fun Double.money() = toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble()

fun Contract.base() = details.run { BaseContractDto(customName, type, addressData, customerIdNumbers) }

private val PHONE = Regex("(\\+48)?\\d{9}")

/** The customer's contracts with their unpaid invoices' payments. */
private fun Customer.contractDtos() = contracts.map { contract ->
    val ids = contract.details.customerIdNumbers
    val payments = openInvoices().filter { it.dto.customerIdNumbers?.recordNumber == ids?.recordNumber }.mapNotNull { it.payment() }
    contract.details.run {
        ContractDto(id, systemId, status, contract.displayEnergyAssistant, payments, customName, type, addressData, customerIdNumbers)
    }
}

fun Route.contractRoutes() = route("contract") {
    get("simple") { call.respondJson(call.customer.contracts.map { it.base() }) }
    get("simple/with-phone-number") {
        call.respondJson(call.customer.contracts.map {
            it.details.run { PhoneContractDto(id, customerData?.contactNumber, customName, type, addressData, customerIdNumbers) }
        })
    }
    listRoot { call.respondJson(call.customer.contractDtos()) }
    get("with-customer-data") {
        val customer = call.customer
        call.respondJson(ContractsWithCustomerDataDto(customer.information, customer.objections, customer.contractDtos()))
    }
    get("with-objections") {
        call.respondJson(ContractsWithCustomerDataDto(objections = call.customer.objections, contracts = call.customer.contractDtos()))
    }
    get("validations") { call.respondJson(ContractValidationDto(PHONE.pattern, EMAIL.pattern)) }
    get("phone-number") {
        val customer = call.customer
        call.respondJson(customer.phone.copy(numberOfContracts = customer.contracts.size))
    }
    get("{rn}") { call.contract()?.let { call.respondJson(it.details) } }
    get("{rn}/withOfferCalculator") {
        call.contract()?.let { call.respondJson(GetContactCalculatorDto(it.offerCalculatorLink)) }
    }
    get("{rn}/payment-accounts") { call.contract()?.let { call.respondJson(it.paymentAccounts) } }
    post("{rn}/email-address") {
        val contract = call.contract() ?: return@post
        val email = call.body<EmailAddressChangeRequest>().emailAddress.orEmpty()
        val data = contract.details.contractData
        if (email.isEmpty() && data?.isEmailAddressRemovable != true || email.isNotEmpty() && !EMAIL.matches(email)) {
            return@post call.fail(HttpStatusCode.BadRequest, "Nieprawidłowy adres e-mail.")
        }
        contract.details = contract.details.copy(contractData = data?.copy(invoiceEmail = email.ifEmpty { null }))
        call.respondJson(EmailAddressChangeResponse(email))
    }
    post("{rn}/phone-number") {
        val contract = call.contract() ?: return@post
        val phone = call.body<PhoneNumberChangeRequest>().phoneNumber.orEmpty()
        if (!PHONE.matches(phone.replace(" ", ""))) {
            return@post call.fail(HttpStatusCode.BadRequest, "Nieprawidłowy numer telefonu.")
        }
        contract.details = contract.details.copy(customerData = contract.details.customerData?.copy(contactNumber = phone))
        call.customer.phone = call.customer.phone.copy(phoneNumber = phone, lastUpdateDate = nowToTheSecond())
        call.respondJson(PhoneNumberChangeResponse(phone))
    }
    post("{rn}/update-name") {
        val contract = call.contract() ?: return@post
        val name = call.body<ChangeCustomNameRequest>().name.orEmpty().trim()
        if (name.length > 50) return@post call.fail(HttpStatusCode.BadRequest, "Nazwa może mieć najwyżej 50 znaków.")
        contract.details = contract.details.copy(customName = name.ifEmpty { null })
        val ids = contract.details.customerIdNumbers
        call.respondJson(ChangeCustomNameResponse(ids?.customerNumber, ids?.recordNumber, contract.details.customName))
    }
    // The city must have the postal code, and the street must lie in the city.
    post("{rn}/correspondence-address") {
        val contract = call.contract() ?: return@post
        val request = call.body<AddressChangeRequest>()
        val city = data.cities.firstOrNull { it.city.itemId == request.city?.itemId && request.postalCode in it.postalCodes }
        val street = request.street?.itemId?.let { id -> data.streets.firstOrNull { it.itemId == id } }
        val problem = when {
            contract.details.correspondenceAddressData?.isAddressChangeable == false -> "Tego adresu nie można zmienić."
            city == null -> "Miejscowość nie pasuje do kodu pocztowego."
            request.street?.itemId != null && street?.ownerId != city.city.itemId -> "Ulica nie leży w tej miejscowości."
            request.buildingNumber.isNullOrBlank() -> "Brak numeru budynku."
            else -> null
        }
        if (problem != null) return@post call.fail(HttpStatusCode.BadRequest, problem)
        val address = (contract.details.correspondenceAddressData ?: pl.welnolia.apimodels.api.AddressDataDto()).copy(
            city = city!!.city.name, postalCode = request.postalCode, street = street?.fullName ?: request.street?.name,
            buildingNumber = request.buildingNumber, flatNumber = request.flatNumber?.ifBlank { null },
        )
        contract.details = contract.details.copy(correspondenceAddressData = address)
        call.respondJson(AddressChangeResponse(address.city, address.postalCode, address.street, address.buildingNumber, address.flatNumber))
    }
}

/**
 * The balance of a customer number from its unpaid documents, positive as owed (both apps show a
 * negative balance as an overpayment): due when the
 * payment date has passed, interest notes (document type "NO") apart from energy ("EE").
 */
fun Route.balanceRoutes() = get("balance/{customerNumber}") {
    val number = call.parameters["customerNumber"]
    val open = call.customer.openInvoices().filter { it.dto.customerIdNumbers?.customerNumber == number }
    if (!call.customer.owns(number)) return@get call.fail(HttpStatusCode.NotFound, "Nie znaleziono płatnika.")
    fun sum(due: Boolean?, interest: Boolean?) = open.filter { invoice ->
        val payment = invoice.payment()
        (due == null || (payment?.daysAfterDateOfPayment ?: 0 > 0) == due) &&
            (interest == null || (invoice.dto.documentType == "NO") == interest)
    }.sumOf { it.dto.payment?.amount ?: 0.0 }.money()
    call.respondJson(BalanceDto(
        sum(null, null), sum(null, true), sum(null, false),
        sum(true, null), sum(true, true), sum(true, false),
        sum(false, null), sum(false, true), sum(false, false),
    ))
}

/** The kind of each document type the seed has: invoices, corrections and interest notes. */
private val DOCUMENT_KINDS = mapOf("FA" to "INVOICE", "KO" to "CORRECTION", "NO" to "INTEREST")

fun Route.invoiceRoutes() = route("invoice") {
    listRoot { call.respondJson(call.customer.invoices.map { it.dto.copy(payment = it.payment()) }) }
    get("history") {
        val start = call.date("startDate")
        val end = call.date("endDate")
        // The View app's archive filter also names the payer, the document's number and its kind.
        val q = call.request.queryParameters
        fun matches(key: String, vararg values: String?) = q[key].isNullOrEmpty() || values.any { it.equals(q[key], ignoreCase = true) }
        call.respondJson(call.customer.invoices.filter { invoice ->
            invoice.dto.run {
                dateOfIssue.within(start, end) && matches("customerNumber", customerIdNumbers?.customerNumber) &&
                    matches("documentNumber", documentSignature, documentNumberForDownload) && matches("documentType", DOCUMENT_KINDS[documentType] ?: "OTHER")
            }
        }.map { invoice ->
            invoice.dto.run {
                InvoiceHistoryItemDto(
                    customerIdNumbers?.customerNumber, documentNumberForDownload, documentSignature, documentType, documentTypeDescription,
                    payment?.amount, DOCUMENT_KINDS[documentType] ?: "OTHER", dateOfIssue, payment?.paymentDate, customerIdNumbers?.settlementUnit, canDownload, sodId,
                    invoice.consumedEnergy?.let { listOf(InvoiceHistoryConsumedEnergyDto(it)) },
                    listOf(InvoiceHistoryTerminalDto(addressData?.let { "${it.street} ${it.buildingNumber}, ${it.city}" }, customerIdNumbers?.ppeNumber)),
                )
            }
        })
    }
    get("{customerNumber}/file") {
        val q = call.request.queryParameters
        call.invoiceFile { it.documentNumberForDownload == q["documentNumber"] && it.documentType == q["documentType"] }
    }
    // The older form names the document by its number, "/" and all, in one path segment.
    get("{customerNumber}/{invoiceNumber}/file") { call.invoiceFile { it.documentNumber == call.parameters["invoiceNumber"] } }
    // The e-mail must be valid and the required e-invoice agreements accepted; otherwise 406.
    post("{customerNumber}/electronic-invoice/on") {
        // The View app's Gson names the ids "customerIDNumbers".
        val request = welnoliaJson.decodeFromString<ElectronicInvoiceTurnOnRequest>(
            call.receiveText().replace("\"customerIDNumbers\"", "\"customerIdNumbers\"")
        )
        val ids = request.customerIdNumbers
        val contract = call.customer.contract(ids?.recordNumber, ids?.area, ids?.settlementUnit)
            ?.takeIf { it.details.customerIdNumbers?.customerNumber == call.parameters["customerNumber"] }
            ?: return@post call.fail(HttpStatusCode.NotFound, "Nie znaleziono umowy.")
        val accepted = request.agreements.orEmpty().filter { it.isApproved == true }.mapNotNull { it.agreementId }
        val missing = data.eInvoiceAgreementIds.any { data.agreement(it)?.isRequired == true && it !in accepted }
        val contractData = contract.details.contractData
        if (!EMAIL.matches(request.email.orEmpty()) || missing || contractData?.isEInvoiceChangeable == false) {
            return@post call.fail(HttpStatusCode.NotAcceptable, "Nie udało się włączyć e-faktury.")
        }
        contract.details = contract.details.copy(
            contractData = contractData?.copy(invoiceType = InvoiceType.ELECTRONIC, invoiceEmail = request.email, isEInvoiceChangeable = false)
        )
        call.respondJson(ElectronicInvoiceTurnOnResponse(true))
    }
}

/**
 * The customer's document under the path's customer number; one that can't be downloaded answers
 * 406, which the PDF screen reports as missing.
 */
private suspend fun ApplicationCall.invoiceFile(match: (InvoiceDto) -> Boolean) {
    val invoice = customer.invoices.map { it.dto }.firstOrNull { it.customerIdNumbers?.customerNumber == parameters["customerNumber"] && match(it) }
        ?: return fail(HttpStatusCode.NotFound, "Nie znaleziono dokumentu.")
    if (invoice.canDownload != true) return fail(HttpStatusCode.NotAcceptable, "Dokument jest niedostępny.")
    val amount = invoice.payment?.amount?.let { "Do zapłaty: %.2f zł".format(it) }.orEmpty()
    respondJson(InvoiceFileDto(
        "${invoice.documentNumber.orEmpty().replace('/', '_')}.pdf",
        pdf(invoice.documentTypeDescription.orEmpty() + " " + invoice.documentNumber, amount),
    ))
}

fun Route.paymentRoutes() = route("payment") {
    // Invoices: each payment names an unpaid invoice of the customer.
    post("start-payment/invoice") {
        val customer = call.customer
        val payments = call.body<StartInvoicePaymentRequest>().payments.orEmpty()
        val open = customer.openInvoices().mapNotNull { it.dto.payment?.documentNumber }
        if (payments.isEmpty() || payments.any { it.documentNumber !in open }) {
            return@post call.fail(HttpStatusCode.BadRequest, "Nieprawidłowe płatności.")
        }
        call.startPayment(customer, payments)
    }
    // Contracts: any positive amount for a customer number of the customer.
    post("start-payment/contract") {
        val customer = call.customer
        val payments = call.body<StartInvoicePaymentRequest>().payments.orEmpty()
        if (payments.isEmpty() || payments.any { (it.amount ?: 0.0) <= 0.0 || !customer.owns(it.customerNumber) }) {
            return@post call.fail(HttpStatusCode.BadRequest, "Nieprawidłowe płatności.")
        }
        call.startPayment(customer, payments)
    }
    // The View app's filter adds the customer number, the payment type and an amount range; a blank value filters nothing.
    get("history") {
        val start = call.date("startDate")
        val end = call.date("endDate")
        val q = call.request.queryParameters
        fun matches(key: String, value: String?) = q[key].isNullOrBlank() || q[key] == value
        val min = q["startAmount"]?.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY
        val max = q["endAmount"]?.toDoubleOrNull() ?: Double.POSITIVE_INFINITY
        call.respondJson(call.customer.paymentHistory.filter {
            val item = it.historyItem
            item?.paymentDate.within(start, end) && matches("customerNumber", item?.customerNumber) &&
                matches("paymentType", item?.paymentType?.value) && (item?.paymentAmount ?: 0.0) in min..max
        })
    }
}

private suspend fun ApplicationCall.startPayment(customer: Customer, payments: List<PaymentDto>) {
    val id = UUID.randomUUID().toString()
    data.transactions[id] = customer to payments
    respondJson(StartPaymentResponse("${StandInServer.baseUrl}${StandInServer.GATEWAY_PATH.drop(1)}$id", hasCustomerCommission = false))
}

/**
 * The payment gateway's stand-in page: it answers through the app's JavaScript bridge, not paid
 * unless a test has set StandInServer.paymentsPaid; a paid answer books the payments.
 */
fun Route.gatewayRoutes() = get("${StandInServer.GATEWAY_PATH}{id}") {
    val (customer, payments) = data.transactions.remove(call.parameters["id"])
        ?: return@get call.respondText("Nieznana transakcja", status = HttpStatusCode.NotFound)
    val paid = StandInServer.paymentsPaid
    if (paid) payments.forEach { book(customer, it) }
    val result = if (paid) "SUCCESS" else "FAILURE"
    call.respondText(
        "<html><body><p>${if (paid) "Płatność przyjęta" else "Płatność odrzucona"}</p>" +
            "<script>PAYBM_MOBILE.transactionResult(\"$result\");</script></body></html>",
        ContentType.Text.Html,
    )
}

/** A paid payment: its invoice is in progress, and it shows in the history. */
private fun book(customer: Customer, payment: PaymentDto) {
    val invoice = customer.invoices.firstOrNull { it.dto.payment?.documentNumber == payment.documentNumber && payment.documentNumber != null }
    invoice?.let { it.dto = it.dto.copy(payment = it.dto.payment?.copy(status = InvoicePaymentStatus.IN_PROGRESS)) }
    val contract = customer.contracts.firstOrNull { it.details.customerIdNumbers?.customerNumber == payment.customerNumber }
    customer.paymentHistory += PaymentHistoryItemDetailsDto(
        historyItem = PaymentHistoryItemDto(payment.customerNumber, PaymentHistoryPaymentType.PAYMENT, payment.amount, nowToTheSecond(), nowToTheSecond()),
        documentSignature = invoice?.dto?.documentSignature,
        documentType = invoice?.dto?.documentType,
        documentTypeDescription = invoice?.dto?.documentTypeDescription,
        documentAmount = payment.amount,
        paymentDate = nowToTheSecond(),
        paymentSettlementAmount = payment.amount,
        usagePoints = contract?.details?.let { listOf(PaymentHistoryUsagePointDto(it.addressData?.street, it.customerIdNumbers?.ppeNumber)) },
    )
}

fun Route.meterRoutes() {
    route("meter") {
        listRoot {
            call.respondJson(call.customer.contracts.filter { it.meter != null }.map { contract ->
                val meter = contract.meter!!
                contract.details.run {
                    MeterDto(meter.readingType, meter.canSendReading, meter.isMeterReadDisabled, meter.statusBar, customName, type, addressData, customerIdNumbers)
                }
            })
        }
        get("{rn}") {
            val contract = call.contract() ?: return@get
            val meter = contract.meter ?: return@get call.fail(HttpStatusCode.NotFound, "Umowa nie ma licznika.")
            call.respondJson(contract.details.run {
                MeterDetailsDto(contractData?.tariff, meter.readingType, meter.zones.mapNotNull { meter.last(it) }, meter.isMeterReadDisabled, meter.canSendReading,
                    customName, type, addressData, customerIdNumbers)
            })
        }
    }
    // A reading: every zone of the meter, none below its last reading; a refusal is a 406 with {code, message}.
    post("usage/{rn}") {
        val contract = call.contract() ?: return@post
        val meter = contract.meter ?: return@post call.fail(HttpStatusCode.NotFound, "Umowa nie ma licznika.")
        val reading = call.body<UsageReadingUpdateRequest>().reading ?: UsageReadingUpdateRequestReading()
        val values = meter.zones.associateWith { reading.value(it) }
        val last = meter.zones.associateWith { meter.last(it)?.value ?: 0.0 }
        val problem = when {
            !meter.canSendReading || meter.isMeterReadDisabled -> "Odczyt można podać dopiero w okresie odczytowym."
            values.values.any { it == null } -> "Podaj odczyt każdej strefy licznika."
            values.any { (zone, value) -> value!! < last.getValue(zone) } ->
                "Odczyt nie może być niższy od poprzedniego (" + meter.zones.joinToString { "%.0f".format(last[it]) } + ")."
            else -> null
        }
        if (problem != null) return@post call.fail(HttpStatusCode.NotAcceptable, problem)
        values.forEach { (zone, value) -> ReadingDto(zone, nowToTheSecond(), value).let { meter.readings += it; meter.sent += it } }
        meter.canSendReading = false
        val used = values.entries.sumOf { (zone, value) -> value!! - last.getValue(zone) }
        call.respondJson(UsageReadingUpdateResponse(
            amountToPay = (used * meter.unitPrice).money().takeIf { meter.readingType == ReadingType.SETTLEMENT },
            tariff = contract.details.contractData?.tariff,
            message = "Odczyt kontrolny zapisany. Rozliczymy go na najbliższej fakturze.".takeIf { meter.readingType == ReadingType.CONTROL },
            reading = reading,
            customerIdNumbers = contract.details.customerIdNumbers,
        ))
    }
    get("terminal") { call.terminals { true } }
    get("terminal/electricity") { call.terminals { it.details.type == ContractType.ELECTRICITY } }
}

private suspend fun ApplicationCall.terminals(which: (Contract) -> Boolean) =
    respondJson(customer.contracts.filter(which).map { it.details.run { TerminalDto(customName, type, addressData, customerIdNumbers) } })

/** The meter's latest reading of a zone: the details send one a zone, the form takes one value a zone. */
private fun Meter.last(zone: ReadingZone) = readings.filter { it.zone == zone }.maxByOrNull { it.date!! }

private fun UsageReadingUpdateRequestReading.value(zone: ReadingZone) = when (zone) {
    ReadingZone.ALL_DAY -> allDay
    ReadingZone.PEAK -> peak
    ReadingZone.OFF_PEAK -> offPeak
    ReadingZone.DAY -> day
    ReadingZone.NIGHT -> night
    ReadingZone.BEFORE_NOON_PEAK -> beforeNoonPeak
    ReadingZone.AFTER_NOON_PEAK -> afterNoonPeak
    ReadingZone.NOT_AFTER_BEFORE_NOON_PEAK -> notAfterBeforeNoonPeak
    ReadingZone.SUM -> sum
}
