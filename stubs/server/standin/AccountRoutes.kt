/*
 * The stand-in backend's routes for the account, agreements and terms, notification settings, the
 * helpdesk and addresses (api/v2/…): see StandInServer.kt.
 */
package standin

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.RoutingHandler
import io.ktor.server.routing.route
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.AgreementStatusDto
import pl.welnolia.apimodels.api.AgreementStatusItemDto
import pl.welnolia.apimodels.api.AgreementStatusItemGroupDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.EmailCheckRequest
import pl.welnolia.apimodels.api.EmailCheckResponse
import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.apimodels.api.HelpdeskRequestCallResponseDto
import pl.welnolia.apimodels.api.NotificationStatusDto
import pl.welnolia.apimodels.api.PasswordLoginValidationRequest
import pl.welnolia.apimodels.api.PasswordLoginValidationResponse
import pl.welnolia.apimodels.api.PasswordResetRequest
import pl.welnolia.apimodels.api.PasswordResetResponse
import pl.welnolia.apimodels.api.RegisterDeviceRequest
import pl.welnolia.apimodels.api.RegisterLoginRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationRequest
import pl.welnolia.apimodels.api.RegistrationPasswordValidationResponse
import pl.welnolia.apimodels.api.RegistrationRequest
import pl.welnolia.apimodels.api.RegistrationResponse
import pl.welnolia.apimodels.api.UnregisterDeviceRequest
import pl.welnolia.apimodels.api.UserNotificationDto
import pl.welnolia.apimodels.api.UserTokenDto
import pl.welnolia.apimodels.api.ValidateDataRequest
import pl.welnolia.apimodels.api.ValidateDataResponse
import pl.welnolia.mtauron.core.extensions.now
import java.util.UUID

/** Failed password checks after which the account is blocked and a password reset is sent. */
private const val PASSWORD_ATTEMPTS = 5

val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

private val data get() = StandInServer.data

// The change-PIN screen checks the password; wrong ones count, and enough of them block the account.
private val passwordCheck: RoutingHandler = {
    val customer = call.customer
    val valid = !customer.blocked && call.body<PasswordLoginValidationRequest>().password == customer.password
    customer.failedPasswordChecks = if (valid) 0 else customer.failedPasswordChecks + 1
    val resetSent = !customer.blocked && customer.failedPasswordChecks >= PASSWORD_ATTEMPTS
    if (resetSent) {
        customer.blocked = true
        data.passwordResets += customer.email.orEmpty()
    }
    call.respondJson(PasswordLoginValidationResponse(valid, customer.blocked, resetSent))
}

fun Route.accountRoutes() {
    // The View app checks it under password/, the Compose app under account/.
    post("password/validate", passwordCheck)
    accountRoute()
}

private fun Route.accountRoute() = route("account") {
    post("check/email") {
        val email = call.body<EmailCheckRequest>().email.orEmpty()
        call.respondJson(EmailCheckResponse(data.customer(email) != null))
    }
    post("password/validate", passwordCheck)
    get("information") { call.respondJson(call.customer.information) }
    post("login-token") {
        val token = UUID.randomUUID().toString()
        call.customer.webTokens += token
        call.respondJson(UserTokenDto(token))
    }
    // Recorded for a known customer; an e-mail without an account is refused.
    post("password-reset") {
        val email = call.body<PasswordResetRequest>().email.orEmpty()
        if (!EMAIL.matches(email)) return@post call.fail(HttpStatusCode.BadRequest, "Nieprawidłowy adres e-mail.")
        val customer = data.customer(email) ?: return@post call.fail(HttpStatusCode.NotFound, "Nie znaleziono konta.")
        data.passwordResets += customer.email.orEmpty()
        call.respondJson(PasswordResetResponse(emailSent = true))
    }
    post("register-login") {
        val type = call.body<RegisterLoginRequest>().loginType
            ?: return@post call.fail(HttpStatusCode.BadRequest, "Brak rodzaju logowania.")
        call.customer.logins += type
        call.ok()
    }
    get("validate/parameters") { call.respondJson(data.passwordParameters) }
    post("validate") {
        val request = call.body<ValidateDataRequest>()
        call.respondJson(validateData(request.customerOrRecordNumber, request.personalNumber, request.nipNumber))
    }
    post("validate/password") {
        val request = call.body<RegistrationPasswordValidationRequest>()
        val problem = passwordProblem(request.login.orEmpty(), request.password.orEmpty())
        call.respondJson(RegistrationPasswordValidationResponse(problem == null, problem))
    }
    // Checks everything the registration screens checked, then gives the customer an account.
    post("registration") {
        val request = call.body<RegistrationRequest>()
        val email = request.email.orEmpty()
        val approved = request.agreements.orEmpty().filter { it.isApproved == true }.mapNotNull { it.agreementId }
        val missing = data.registrationAgreementIds.filter { data.agreement(it)?.isRequired == true && it !in approved }
        val problem = when {
            !EMAIL.matches(email) -> "Nieprawidłowy adres e-mail."
            data.customer(email) != null -> "Ten adres e-mail jest już zajęty."
            else -> passwordProblem(email, request.password.orEmpty())
                ?: validateData(request.clientOrRecordNumber, request.personalNumber, request.nipNumber).message
                ?: "Wymagane zgody nie zostały zaakceptowane.".takeIf { missing.isNotEmpty() }
        }
        if (problem != null) return@post call.fail(HttpStatusCode.BadRequest, problem)
        val customer = data.customers.first { it.email == null && it.owns(request.clientOrRecordNumber) }
        customer.email = email
        customer.password = request.password
        customer.information = customer.information.copy(login = email)
        request.agreements.orEmpty().forEach { customer.agreementAnswers[it.agreementId ?: 0] = it.isApproved == true }
        call.respondJson(RegistrationResponse(emailSent = true))
    }
}

/**
 * Whether a customer without an account pays under this number and has this PESEL or NIP (the View app's check
 * sends either as the personal number).
 */
private fun validateData(customerOrRecordNumber: String?, personalNumber: String?, nipNumber: String?): ValidateDataResponse {
    val payer = data.customers.filter { it.owns(customerOrRecordNumber) }
        .firstOrNull { it.personalNumber == personalNumber || (it.nipNumber != null && it.nipNumber in listOf(nipNumber, personalNumber)) }
    return when {
        payer == null -> ValidateDataResponse(false, "Podane dane nie pasują do żadnej umowy.")
        payer.email != null -> ValidateDataResponse(false, "Dla tego numeru płatnika konto już istnieje.")
        else -> ValidateDataResponse(true, null)
    }
}

/**
 * What is wrong with a new password by the rules of the parameters: its length, and how many of the
 * regex's groups (kinds of characters) it uses; null when it is good.
 */
private fun passwordProblem(login: String, password: String): String? {
    val rules = data.passwordParameters
    val groups = Regex(rules.regex.orEmpty()).findAll(password)
        .flatMap { match -> (1 until match.groups.size).filter { match.groups[it] != null } }.toSet()
    return when {
        password.length < (rules.lengthMin ?: 0) || groups.size < (rules.regexMinGroup ?: 0) -> rules.regexMessage
        password.contains(login.substringBefore('@'), ignoreCase = true) && login.isNotEmpty() ->
            "Hasło nie może zawierać loginu."
        else -> null
    }
}

fun Route.agreementRoutes() {
    route("agreement") {
        get("{id}/file") { agreementFile(call, call.parameters["id"]?.toLongOrNull()) }
        get("objections/for-user") { call.respondJson(call.customer.objections) }
        get("for-electronic-invoice/{rn}") {
            call.contract() ?: return@get
            call.respondJson(data.eInvoiceAgreementIds.mapNotNull(data::agreement))
        }
    }
    route("terms-of-service") {
        listRoot { call.respondJson(data.registrationAgreementIds.mapNotNull(data::agreement)) }
        get("file") { call.respondJson(FileDto(pdf("Regulamin świadczenia usług drogą elektroniczną"))) }
        get("for-user") { call.respondJson(agreementStatus(call.customer)) }
        get("for-user/for-approval") { call.respondJson(call.customer.pendingAgreementIds.mapNotNull(data::agreement)) }
        // Records the answers; a required agreement must be accepted.
        post("for-user") {
            val customer = call.customer
            val answers = call.body<List<AgreementApprovalDto>>()
            val refused = answers.firstOrNull { data.agreement(it.agreementId) == null ||
                (data.agreement(it.agreementId)?.isRequired == true && it.isApproved != true) }
            if (refused != null) return@post call.fail(HttpStatusCode.BadRequest, "Wymagana zgoda nie została zaakceptowana.")
            answers.forEach {
                customer.agreementAnswers[it.agreementId!!] = it.isApproved == true
                customer.pendingAgreementIds.remove(it.agreementId)
            }
            call.respondJson(agreementStatus(customer))
        }
    }
}

private suspend fun agreementFile(call: ApplicationCall, id: Long?) {
    val agreement = data.agreement(id) ?: return call.fail(HttpStatusCode.NotFound, "Nie znaleziono dokumentu.")
    call.respondJson(FileDto(pdf(agreement.name.orEmpty(), agreement.companyName.orEmpty())))
}

/** The customer's answers, grouped by company. */
private fun agreementStatus(customer: Customer) = AgreementStatusDto(
    id = data.customers.indexOf(customer).toLong() + 1,
    userId = customer.email,
    lastUpdated = nowToTheSecond(),
    agreementGroups = customer.agreementAnswers.keys.mapNotNull(data::agreement).groupBy { it.companyName }
        .entries.mapIndexed { i, (company, agreements) ->
            AgreementStatusItemGroupDto(i.toLong() + 1, company, agreements.map {
                AgreementStatusItemDto(it.id, it, customer.agreementAnswers[it.id], it.id)
            })
        },
)

fun Route.configurationRoutes() = route("configuration") {
    get("notifications/available") { call.respondJson(NotificationStatusDto(data.availableNotifications)) }
    get("notifications") { call.respondJson(call.customer.notifications) }
    // Switches and days of the known settings change; an unknown setting or a day out of 1–28 is refused.
    post("notifications") {
        val customer = call.customer
        val changes = call.body<List<UserNotificationDto>>().flatMap { listOf(it) + it.children.orEmpty() }
        val known = customer.notifications.flatMap { listOf(it) + it.children.orEmpty() }.associateBy { it.id }
        val wrong = changes.firstOrNull { change ->
            val setting = known[change.id]
            setting == null || (change.notificationDay != setting.notificationDay &&
                (setting.isDayCustomizable != true || change.notificationDay !in 1..28))
        }
        if (wrong != null) return@post call.fail(HttpStatusCode.BadRequest, "Nieprawidłowe ustawienie powiadomień.")
        val byId = changes.associateBy { it.id }
        fun update(setting: UserNotificationDto): UserNotificationDto = setting.copy(
            isEnabled = byId[setting.id]?.isEnabled ?: setting.isEnabled,
            notificationDay = byId[setting.id]?.notificationDay ?: setting.notificationDay,
            children = setting.children?.map(::update),
        )
        customer.notifications.replaceAll(::update)
        call.respondJson(customer.notifications)
    }
    post("notifications/register") {
        val request = call.body<RegisterDeviceRequest>()
        if (request.deviceId.isNullOrBlank() || request.messagingServiceToken.isNullOrBlank()) {
            return@post call.fail(HttpStatusCode.BadRequest, "Brak identyfikatora urządzenia lub tokenu.")
        }
        call.customer.devices[request.deviceId!!] = request
        call.ok()
    }
    post("notifications/unregister") {
        val deviceId = call.body<UnregisterDeviceRequest>().deviceId
            ?: return@post call.fail(HttpStatusCode.BadRequest, "Brak identyfikatora urządzenia.")
        call.customer.devices.remove(deviceId)
        call.ok()
    }
    get("license/{name}/file") {
        val lines = licenses[call.parameters["name"]] ?: return@get call.fail(HttpStatusCode.NotFound, "Nie znaleziono licencji.")
        call.respondJson(FileDto(pdf(*lines.toTypedArray())))
    }
}

fun Route.helpdeskRoutes() = route("helpdesk") {
    // A consultant calls back this number; a visitor without a login may order one too.
    post("call/request") {
        val phone = call.body<CustomerPhoneNumberDto>().phoneNumber.orEmpty().filter { it.isDigit() }.takeLast(9)
        if (phone.length != 9) return@post call.fail(HttpStatusCode.BadRequest, "Nieprawidłowy numer telefonu.")
        (StandInServer.customer(call)?.callBackOrders ?: data.callBackOrders) += phone
        call.ok()
    }
    get("call/requestWithoutAuthorization") {
        val token = UUID.randomUUID().toString()
        data.callTokens += token
        call.respondJson(HelpdeskRequestCallResponseDto(token, data.servicePhoneNumber))
    }
    get("customer-service-points") { call.respondJson(servicePoints) }
    get("customer-service-points/{id}") {
        val point = servicePoints.firstOrNull { "${it.id}" == call.parameters["id"] }
            ?: return@get call.fail(HttpStatusCode.NotFound, "Nie znaleziono punktu obsługi.")
        call.respondJson(point)
    }
}

/** The geocoding service's answer for an address: the customer-service point on its street, else the one in its city. */
fun Route.geocodeRoutes() = get("/maps/api/geocode/json") {
    val address = call.request.queryParameters["address"].orEmpty()
    val point = servicePoints.firstOrNull { address.contains(it.streetAddress, ignoreCase = true) }
        ?: servicePoints.firstOrNull { address.contains(it.city, ignoreCase = true) }
    // Unlike Google's Geocoding API, which resolves any address and gives each result
    // formatted_address, address_components and types as well, this answer holds at most one
    // result with only geometry.location and place_id, and gives ZERO_RESULTS for every address
    // that names no customer-service point's street or city.
    call.respondJson(buildJsonObject {
        putJsonArray("results") {
            if (point != null) addJsonObject {
                putJsonObject("geometry") { putJsonObject("location") { put("lat", point.latitude); put("lng", point.longitude) } }
                put("place_id", "${point.id}")
            }
        }
        put("status", if (point == null) "ZERO_RESULTS" else "OK")
    })
}

/** Whether a release of the app is the latest; the releases are the same on every platform. */
fun Route.versionRoutes() = get("version/{platform}/{version}/status") {
    val release = releases.firstOrNull { it.version == call.parameters["version"] }
        ?: return@get call.fail(HttpStatusCode.NotFound, "Nie znaleziono wersji.")
    call.respondJson(release.copy(canUpdate = release != releases.last()))
}

fun Route.addressRoutes() = route("address") {
    get("city/by-postal-code") {
        val part = call.request.queryParameters["postalCodePart"].orEmpty()
        call.respondJson(data.cities.filter { city -> city.postalCodes.any { it.startsWith(part) } }.map { it.city })
    }
    get("street") {
        val part = call.request.queryParameters["partName"].orEmpty()
        val owner = call.request.queryParameters["ownerId"]?.toLongOrNull()
        call.respondJson(data.streets.filter { it.ownerId == owner && it.fullName.orEmpty().contains(part, ignoreCase = true) })
    }
}
