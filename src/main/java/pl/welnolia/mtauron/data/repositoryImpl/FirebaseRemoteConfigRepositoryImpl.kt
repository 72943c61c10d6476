/*
 * Implements the remote-config repository on the default FirebaseRemoteConfig instance, reading
 * each parameter by a key from the companion constants. Getters read on every call, so they
 * reflect whatever configuration is currently activated. Only the two version methods fetch and
 * activate; every other member returns the last activated or default value. getRequiredVersionCode
 * continues after a failed fetch, while getCurrentVersion lets the failure reach its caller.
 * usefulPhoneNumbers parses a JSON string into HelpdeskPhoneNumber items before wrapping them with
 * t_2.O.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import U6.t_2
import Z7.b_2
import a6.j_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.model.AppVersion
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.domain.model.HelpdeskPhoneNumber
import w9.d_2

/**
 * jsonParser is used only by usefulPhoneNumbers.
 */
public class FirebaseRemoteConfigRepositoryImpl(
    private val jsonParser: JsonParser
) : FirebaseRemoteConfigRepository {

    /**
     * Taken once at construction, so Firebase must already be initialized when this class is
     * created.
     */
    private val remoteConfigInstance = FirebaseRemoteConfig.getInstance()

    override suspend fun getRequiredVersionCode(platformKey: String): Int {
        try {
            // Pobranie bez minimalnego odstępu czasu, a potem aktywacja pobranej konfiguracji.
            remoteConfigInstance.fetch(0L).await()
            // Fetched values are not visible to getters until activated; an exception from either
            // step goes to d_2.a.a and execution continues.
            remoteConfigInstance.activate().await()
        } catch (ex: Exception) {
            d_2.a.a(ex)
        }

        // Reached even when the fetch failed, so it returns the previously activated or default
        // value.
        return getInt(platformKey)
    }

    override suspend fun getCurrentVersion(versionCodePlatformKey: String, versionDatePlatformKey: String): AppVersion {
        // Uses the instance's configured minimum fetch interval rather than 0, and has no catch,
        // so fetch or activation errors propagate.
        remoteConfigInstance.fetchAndActivate().await()

        val version = getInt(versionCodePlatformKey)
        val date = getString(versionDatePlatformKey)

        return AppVersion(code = version, date = date)
    }

    override fun getServicePhoneString(): String = getString(SERVICE_PHONE_NUMBER)

    override val orderCallLink: String?
        get() = getString(ORDER_CALL_LINK)

    override val orderCallInfo: String?
        get() = getString(ORDER_CALL_INFO)

    override val openPOKWebViewUrl: String
        get() = getString(POK_WEBVIEW_URL)

    override val orderCallAgreementContent: String
        get() = getString(ORDER_CALL_AGREEMENT_CONTENT)

    override val orderCallAgreementInfo: String
        get() = getString(ORDER_CALL_AGREEMENT_INFO)

    override val counterRedirectUrl: String
        get() = getString(CONVEY_COUNTER_LINK)

    override val changeToEinvoiceLink: String
        get() = getString(GET_CHANGE_TO_EINVOICE_LINK)

    override val emptyCounterActionUrl: String
        get() = getString(EMPTY_COUNTER_URL_KEY)

    override val emptyContractActionUrl: String
        get() = getString(EMPTY_CONTRACT_URL_KEY)

    /**
     * Re-parses the JSON on each access; nothing is cached between reads.
     */
    override val usefulPhoneNumbers: b_2
        get() = t_2.O(
            jsonParser
                .readListFromJson(
                    jsonString = getString(USEFUL_PHONE_NUMBERS_KEY),
                    typeClass = HelpdeskPhoneNumber::class.java,
                )
        )

    override fun getRenewalUrlString(): String = getString(RENEWAL_LINK)

    override fun isCalculatorAvailable(): Boolean = getBoolean(CALCULATOR_AVAILABLE)

    override fun calculatorFindOutMoreLink(): String = getString(CALCULATOR_FIND_OUT_MORE_LINK)

    override val reportAccidentLink: String
        get() = getString(REPORT_ACCIDENT)

    override val removeAccountLink: String
        get() = getString(REMOVE_ACCOUNT_LINK)

    override fun getSearchPlannedOffLink(): String = getString(SEARCH_PLANNED_OFF)

    private fun getString(key: String): String = remoteConfigInstance.getString(key)

    /**
     * toInt keeps only the low 32 bits, e.g. a stored 4294967297 becomes 1.
     */
    private fun getInt(key: String): Int = remoteConfigInstance.getLong(key).toInt()

    /**
     * Resolves a boolean from two sources held by remoteConfigInstance.h. Each value is tested
     * against the pattern stored as trueRegExp first and then the one stored as falseRegExp.
     */
    private fun getBoolean(key: String): Boolean {
        val registry = remoteConfigInstance.h
        val config = registry.c
        val value = j_2.d(config, key)
        val falseRegExp = j_2.f
        val trueRegExp = j_2.e
        if (value != null) {
            if (trueRegExp.matcher(value).matches()) {
                // registry.b is called with the key and config.c() only when the value comes from
                // the first source. Fallback hits below skip this call.
                registry.b(key, config.c())
                return true
            }
            if (falseRegExp.matcher(value).matches()) {
                registry.b(key, config.c())
                return false
            }
        }

        // The fallback source registry.d is consulted when the first source has no value or its
        // value matches neither pattern.
        val temp = j_2.d(registry.d, key)
        if (temp != null) {
            if (trueRegExp.matcher(temp).matches()) return true
            if (falseRegExp.matcher(temp).matches()) return false
        }
        // Runs only when neither source yields a matching value; j_2.e receives the key and the
        // type name, and the result defaults to false.
        j_2.e(key, "Boolean")
        return false
    }

    /**
     * These strings are the parameter names looked up in Remote Config; changing a value changes
     * which parameter is read.
     */
    companion object {
        const val SERVICE_PHONE_NUMBER: String = "service_phone_number"
        const val RENEWAL_LINK: String = "renewal_link"
        const val CALCULATOR_AVAILABLE: String = "calculator_available"
        const val CALCULATOR_FIND_OUT_MORE_LINK: String = "calculator_find_out_more_link"
        const val REPORT_ACCIDENT: String = "report_accident_link"
        const val REMOVE_ACCOUNT_LINK: String = "remove_account_link"
        const val SEARCH_PLANNED_OFF: String = "search_planned_off_link"
        const val ORDER_CALL_LINK: String = "order_call_link"
        const val ORDER_CALL_INFO: String = "order_call_info"
        const val POK_WEBVIEW_URL: String = "open_pok_button_webview_url"
        const val ORDER_CALL_AGREEMENT_CONTENT: String = "order_call_agreement_content"
        const val ORDER_CALL_AGREEMENT_INFO: String = "order_call_agreement_info"
        const val USEFUL_PHONE_NUMBERS_KEY: String = "useful_phone_numbers"
        const val CONVEY_COUNTER_LINK: String = "convey_counter_link"
        const val GET_CHANGE_TO_EINVOICE_LINK: String = "change_to_einvoice_link"
        const val EMPTY_COUNTER_URL_KEY: String = "empty_counter_url"
        const val EMPTY_CONTRACT_URL_KEY: String = "empty_contract_url"
    }
}
