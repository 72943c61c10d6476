/*
 * The stand-in backend's data (see StandInServer.kt): read from seed.json on every start and
 * changed in memory by the write routes. The shapes are the app's own DTOs.
 */
package standin

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import pl.welnolia.apimodels.api.AccountInformationDto
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.ContractDetailsDto
import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.CustomerServicePointWorkHoursDto
import pl.welnolia.apimodels.api.InvoiceDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto
import pl.welnolia.apimodels.api.InvoicePaymentStatus
import pl.welnolia.apimodels.api.LoginType
import pl.welnolia.apimodels.api.NotificationType
import pl.welnolia.apimodels.api.PaymentDto
import pl.welnolia.apimodels.api.PaymentHistoryItemDetailsDto
import pl.welnolia.apimodels.api.PaymentType
import pl.welnolia.apimodels.api.ReadingDto
import pl.welnolia.apimodels.api.ReadingType
import pl.welnolia.apimodels.api.ReadingZone
import pl.welnolia.apimodels.api.RegisterDeviceRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationParametersDto
import pl.welnolia.apimodels.api.StatusBarDto
import pl.welnolia.apimodels.api.StreetDto
import pl.welnolia.apimodels.api.UserNotificationDto
import pl.welnolia.apimodels.api.VersionStatusDto
import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.NotificationPlace
import pl.welnolia.apimodels.cms.NotificationPlatform
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.PushNotificationDetailsDto
import pl.welnolia.mtauron.core.providers.welnoliaJson
import java.util.Base64
import pl.welnolia.mtauron.core.extensions.now

/** The seed file: customers, then what every customer sees (agreements, addresses, CMS content). */
@Serializable
class Data(
    val customers: MutableList<Customer>,
    val passwordParameters: RegistrationPasswordValidationParametersDto,
    val servicePhoneNumber: String,
    val agreements: List<AgreementDto>,
    val registrationAgreementIds: List<Long>,
    val eInvoiceAgreementIds: List<Long>,
    val cities: List<City>,
    val streets: List<StreetDto>,
    val availableNotifications: List<NotificationType>,
    val offers: List<OfferMobileDtoCategoryMobileDto>,
    val manageOnline: List<ManageOnlineMobileDtoCategoryMobileDto>,
    val inAppNotifications: MutableList<InAppNotification>,
    val pushNotifications: List<PushNotificationDetailsDto>,
) {
    /** E-mails a password reset was asked for, the call-back tokens and the call-backs ordered without a login. */
    @Transient val passwordResets = mutableListOf<String>()
    @Transient val callTokens = mutableListOf<String>()
    @Transient val callBackOrders = mutableListOf<String>()

    /** The payments started and waiting for the gateway's answer, by id. */
    @Transient val transactions = java.util.concurrent.ConcurrentHashMap<String, Pair<Customer, List<PaymentDto>>>()

    /** The customer with an account under this e-mail, any case. */
    fun customer(email: String): Customer? = customers.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun agreement(id: Long?): AgreementDto? = agreements.firstOrNull { it.id == id }

    companion object {
        private val INSTANT = Regex("\\d{4}-\\d{2}-\\d{2}T[\\d:.]+Z")

        /**
         * Decodes the seed file from the test class path. Its dates are written as seen on its "seedDay":
         * each moves by the days from then to today, so that what is due, overdue or recent stays so.
         */
        fun fromSeed(): Data {
            val seed = welnoliaJson.parseToJsonElement(StandInServer::class.java.getResource("/seed.json")!!.readText())
            val shift = java.time.Duration.ofDays(java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(seed.jsonObject["seedDay"]!!.jsonPrimitive.content), java.time.LocalDate.now()))
            fun move(element: JsonElement): JsonElement = when {
                element is JsonObject -> JsonObject(element.mapValues { move(it.value) })
                element is JsonArray -> JsonArray(element.map(::move))
                element is JsonPrimitive && element.isString && INSTANT.matches(element.content) ->
                    JsonPrimitive(java.time.Instant.parse(element.content).plus(shift).toString())
                else -> element
            }
            return welnoliaJson.decodeFromJsonElement(serializer(), move(seed))
        }
    }
}

/** One customer of the supplier; one without an e-mail has no account yet and may register. */
@Serializable
class Customer(
    var email: String? = null,
    var password: String? = null,
    val personalNumber: String,
    val nipNumber: String? = null,
    var information: AccountInformationDto,
    var objections: CustomerObjectionDto,
    var phone: CustomerPhoneNumberDto,
    val contracts: MutableList<Contract>,
    val invoices: MutableList<Invoice>,
    val paymentHistory: MutableList<PaymentHistoryItemDetailsDto>,
    val notifications: MutableList<UserNotificationDto>,
    /** Agreement ids waiting for this customer's answer, and the answers given. */
    val pendingAgreementIds: MutableList<Long> = mutableListOf(),
    val agreementAnswers: MutableMap<Long, Boolean> = mutableMapOf(),
) {
    @Transient var failedPasswordChecks = 0
    @Transient var blocked = false
    @Transient val devices = mutableMapOf<String, RegisterDeviceRequest>()
    @Transient val callBackOrders = mutableListOf<String>()
    @Transient val logins = mutableListOf<LoginType>()
    @Transient val webTokens = mutableListOf<String>()
    @Transient val viewedNotifications = mutableSetOf<Int>()

    /** The contract under this record number, its area and settlement unit checked when given. */
    fun contract(recordNumber: String?, area: String? = null, settlementUnit: String? = null): Contract? =
        contracts.firstOrNull {
            val ids = it.details.customerIdNumbers
            ids?.recordNumber == recordNumber && (area.isNullOrEmpty() || ids?.area == area) &&
                (settlementUnit.isNullOrEmpty() || ids?.settlementUnit == settlementUnit)
        }

    /** Whether this customer is the payer of this customer or record number. */
    fun owns(customerOrRecordNumber: String?) = contracts.any {
        it.details.customerIdNumbers?.let { ids -> ids.customerNumber == customerOrRecordNumber || ids.recordNumber == customerOrRecordNumber } == true
    }

    /** The invoices not paid yet. */
    fun openInvoices() = invoices.filter { it.dto.payment?.status == InvoicePaymentStatus.NOT_PAID }
}

/** A contract with what hangs on it: payment accounts, the offer calculator and its meter. */
@Serializable
class Contract(
    var details: ContractDetailsDto,
    val displayEnergyAssistant: Boolean = false,
    val offerCalculatorLink: String? = null,
    val paymentAccounts: List<InvoicePaymentAccountDto> = emptyList(),
    val meter: Meter? = null,
)

/** A meter: which zones it reads, the price of a unit, and its readings so far. */
@Serializable
class Meter(
    val readingType: ReadingType,
    var canSendReading: Boolean,
    val isMeterReadDisabled: Boolean = false,
    val statusBar: StatusBarDto,
    val zones: List<ReadingZone>,
    val unitPrice: Double,
    val readings: MutableList<ReadingDto>,
    /** The readings the customer sent through the app since the start. */
    @Transient val sent: MutableList<ReadingDto> = mutableListOf(),
)

/** An invoice with the energy it bills. */
@Serializable
class Invoice(var dto: InvoiceDto, val consumedEnergy: Double? = null) {
    /** The payment as of now: overdue (past its date and not settled) or current, and how many days past its date. */
    fun payment(): PaymentDto? = dto.payment?.let { payment ->
        val days = payment.paymentDate?.let { (LocalDateTime.now().date.toEpochDays() - it.date.toEpochDays()).toInt() }
        payment.copy(
            daysAfterDateOfPayment = days?.coerceAtLeast(0),
            paymentType = if (days != null && days > 0 && payment.status != InvoicePaymentStatus.COMPLETED) PaymentType.OVERDUE else PaymentType.CURRENT,
        )
    }
}

/** A city and the postal codes it has. */
@Serializable
class City(val postalCodes: List<String>, val city: CityDto)

/** An in-app notification with the places and systems it shows on. */
@Serializable
class InAppNotification(
    val places: List<NotificationPlace>,
    val platforms: List<NotificationPlatform>,
    val item: MobileInAppNotificationListItemDto,
)

/**
 * A one-page PDF showing these lines (ASCII; Polish letters are written without their marks), in
 * Base64 as the API sends files.
 */
fun pdf(vararg lines: String): String {
    val text = lines.mapIndexed { i, line ->
        val ascii = java.text.Normalizer.normalize(line, java.text.Normalizer.Form.NFD)
            .replace(Regex("\\p{M}"), "").replace('ł', 'l').replace('Ł', 'L')
            .replace(Regex("[^ -~]"), "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        "BT /F1 12 Tf 50 ${780 - 18 * i} Td ($ascii) Tj ET"
    }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return Base64.getEncoder().encodeToString(out.toString().toByteArray(Charsets.US_ASCII))
}

// View app: account, helpdesk, CMS

/** The app's releases, oldest first; a version asked about can update while a later one exists. */
val releases = listOf(
    VersionStatusDto("2.2.0", LocalDateTime(2026, 6, 15, 10, 0)),
    VersionStatusDto("2.3.0", LocalDateTime(2026, 11, 24, 10, 0)),
)

/** The licence documents by name, each the lines of its PDF. */
val licenses = mapOf("open-font" to listOf("SIL Open Font License 1.1", "Titillium Web"))

/** A customer-service point: the list answers it whole, as the details do. */
@Serializable
class ServicePoint(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val city: String,
    val streetAddress: String,
    val email: String,
    val adjustedForInvalids: Boolean,
    val customerServicePointPhoneNumber: ServicePointPhone,
    val customerServicePointWorkHours: List<CustomerServicePointWorkHoursDto>,
)

@Serializable
class ServicePointPhone(val phoneNumber: String, val openHours: String, val info: String? = null)

private val officeHours = listOf(
    CustomerServicePointWorkHoursDto("poniedziałek – piątek", "8:00 – 16:00"),
    CustomerServicePointWorkHoursDto("sobota", "nieczynne", "Zamknięte w święta"),
)

val servicePoints = listOf(
    ServicePoint(1, "Biuro Obsługi Klienta Kraków", 50.0647, 19.9450, "31-001", "Kraków", "ul. Długa 20",
        "bok.krakow@example.com", true, ServicePointPhone("+48 12 345 67 89", "pn.–pt. 8:00–16:00"), officeHours),
    ServicePoint(2, "Biuro Obsługi Klienta Katowice", 50.2599, 19.0216, "40-002", "Katowice", "ul. Mariacka 15",
        "bok.katowice@example.com", false, ServicePointPhone("+48 32 345 67 89", "pn.–pt. 8:00–16:00"), officeHours),
    ServicePoint(3, "Biuro Obsługi Klienta Wrocław", 51.1079, 17.0385, "50-001", "Wrocław", "ul. Świdnicka 40",
        "bok.wroclaw@example.com", true, ServicePointPhone("+48 71 345 67 89", "pn.–pt. 8:00–16:00", "Tylko sprawy gazowe"), officeHours),
)

// View app: usage and readings

/**
 * A meter's number and, for each zone, the energy it measured in the quarters before its first
 * reading in the seed, the latest first: the reading and usage history the View app shows.
 */
class MeterHistory(val meterNumber: String, val quarters: Map<ReadingZone, List<Double>>)

/** The seed's meter histories, by record number. */
val meterHistories = mapOf(
    "3001234567" to MeterHistory("E-10452231", mapOf(ReadingZone.ALL_DAY to listOf(455.0, 520.0, 610.0, 580.0, 470.0, 430.0, 560.0))),
    "3001234599" to MeterHistory("G-20077815", mapOf(ReadingZone.ALL_DAY to listOf(610.0, 140.0, 95.0, 520.0, 655.0))),
    "3009876543" to MeterHistory("E-30991247", mapOf(
        ReadingZone.DAY to listOf(760.0, 820.0, 905.0, 790.0),
        ReadingZone.NIGHT to listOf(310.0, 345.0, 380.0, 300.0),
    )),
)
