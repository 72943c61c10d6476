/*
 * Serves each RemoteConfigDataSource value by reading one string key from Firebase Remote Config.
 * Construction sets up the shared default Firebase instance by registering bundled defaults and
 * starting a fetch-and-activate, without waiting for either to finish. Getters therefore return
 * whatever value is active when they are called. Right after construction that can be a bundled
 * default or the library's static default. Later calls return fetched values once activation
 * completes.
 */
package pl.welnolia.mtauron.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import pl.welnolia.mtauron.R

class RemoteConfigRepository : RemoteConfigDataSource {

    /**
     * Every getter reads the config at call time, so results can change after a fetch activates;
     * callers that need fresh values should not cache them.
     */
    override fun getReportAccidentLink(): String = remoteConfigInstance.getString(REPORT_ACCIDENT)
    override fun getServicePhoneString(): String = remoteConfigInstance.getString(SERVICE_PHONE_NUMBER)
    override fun getCounterRedirectUrl(): String = remoteConfigInstance.getString(CONVEY_COUNTER_LINK)
    override fun getRenewalUrlString(): String = remoteConfigInstance.getString(RENEWAL_LINK)
    override fun getSearchPlannedOffLink(): String = remoteConfigInstance.getString(SEARCH_PLANNED_OFF)
    override fun getUsefulPhoneNumbers(): String = remoteConfigInstance.getString(USEFUL_PHONE_NUMBERS_KEY)
    override val emptyCounterActionUrl: String get() = remoteConfigInstance.getString(EMPTY_COUNTER_URL_KEY)
    override val emptyContractActionUrl: String get() = remoteConfigInstance.getString(EMPTY_CONTRACT_URL_KEY)
    override val removeAccountLink: String get() = remoteConfigInstance.getString(REMOVE_ACCOUNT_LINK)
    override fun getOpenPOKWebViewUrl(): String = remoteConfigInstance.getString(POK_WEBVIEW_URL)

    override fun getOrderCallInfo(): String = remoteConfigInstance.getString(ORDER_CALL_INFO)
    override fun getOrderCallLink(): String = remoteConfigInstance.getString(ORDER_CALL_LINK)
    override fun getOrderCallAgreementInfo(): String = remoteConfigInstance.getString(ORDER_CALL_AGREEMENT_INFO)
    override fun getOrderCallAgreementContent(): String = remoteConfigInstance.getString(ORDER_CALL_AGREEMENT_CONTENT)

    /**
     * getInstance returns the default app's shared instance, so every repository object configures
     * and reads the same config.
     */
    private val remoteConfigInstance: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    /**
     * These keys must match the keys in remote_config_defaults and on the server for defaults and
     * fetched values to apply.
     */
    companion object {
        const val ORDER_CALL_INFO = "order_call_info"
        const val ORDER_CALL_LINK = "order_call_link"
        const val ORDER_CALL_AGREEMENT_INFO = "order_call_agreement_info"
        const val ORDER_CALL_AGREEMENT_CONTENT = "order_call_agreement_content"

        const val SERVICE_PHONE_NUMBER = "service_phone_number"
        const val CONVEY_COUNTER_LINK = "convey_counter_link"
        const val RENEWAL_LINK = "renewal_link"
        const val SEARCH_PLANNED_OFF = "search_planned_off_link"
        const val REPORT_ACCIDENT = "report_accident_link"
        const val USEFUL_PHONE_NUMBERS_KEY = "useful_phone_numbers"
        const val EMPTY_COUNTER_URL_KEY = "empty_counter_url"
        const val EMPTY_CONTRACT_URL_KEY = "empty_contract_url"
        const val REMOVE_ACCOUNT_LINK = "remove_account_link"
        const val POK_WEBVIEW_URL = "open_pok_button_webview_url"
    }

    /**
     * This block must stay below the lazy delegate, because Kotlin runs property initializers and
     * init blocks in declaration order; moved above it, the delegate would not exist yet.
     */
    init {
        configureRemoteConfigInstance()
    }

    private fun configureRemoteConfigInstance() {
        remoteConfigInstance.apply {
            setupDebugOption(this)

            // Both calls return Tasks that are not awaited. The defaults may not be registered,
            // and nothing may be fetched, when the first getter runs.
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
        }
    }

    private fun setupDebugOption(remoteConfig: FirebaseRemoteConfig) {
        // No debug settings are applied.
    }
}
