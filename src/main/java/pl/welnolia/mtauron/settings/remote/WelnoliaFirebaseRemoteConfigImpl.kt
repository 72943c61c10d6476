/*
 * Reads app settings from Firebase Remote Config through a WelnoliaFirebaseProvider and exposes
 * them as typed values behind the WelnoliaFirebaseRemoteConfig interface. Most getters read one
 * string under a fixed key from the companion object, and three of them parse JSON strings into
 * lists or a banner model. Only the required-version read asks the provider to fetch and activate
 * values first. The other getters read values as they are.
 */
package pl.welnolia.mtauron.settings.remote

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.settings.remote.banner.RemoteConfigBannerData

class WelnoliaFirebaseRemoteConfigImpl(private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider) : WelnoliaFirebaseRemoteConfig {
    /**
     * Keys come from the caller rather than the companion object, so each platform can keep its
     * own version entries; the code is read as an int and the release date as a string.
     */
    override fun getCurrentVersion(versionCodePlatformKey: String, versionDatePlatformKey: String) =
        AppVersion(
            code = welnoliaFirebaseProvider.getRemoteConfigInt(versionCodePlatformKey),
            date = welnoliaFirebaseProvider.getRemoteConfigString(versionDatePlatformKey)
        )

    override fun getServicePhoneString(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(SERVICE_PHONE_NUMBER)
    }

    override fun getCounterRedirectUrl(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(CONVEY_COUNTER_LINK)
    }

    override fun getOrderCallLink(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(ORDER_CALL_LINK)
    }

    override fun getOrderCallAgreementInfo(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(ORDER_CALL_AGREEMENT_INFO)
    }

    override fun getOrderCallAgreementContent(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(ORDER_CALL_AGREEMENT_CONTENT)
    }

    override fun getChangeToEinvoiceLink(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(GET_CHANGE_TO_EINVOICE_LINK)
    }

    override fun getEmptyCounterActionUrl(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(EMPTY_COUNTER_URL_KEY)
    }

    override fun getEmptyContractActionUrl(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(EMPTY_CONTRACT_URL_KEY)
    }

    /**
     * The stored value is a JSON array, decoded with the shared welnoliaJson settings and wrapped
     * as an immutable list; decoding errors are not caught here and reach the caller.
     */
    override fun getCallHelpOption(): ImmutableList<CallHelpOption> {
        val jsonString = welnoliaFirebaseProvider.getRemoteConfigString(CALL_HELP_OPTION)
        return welnoliaJson.decodeFromString<List<CallHelpOption>>(jsonString).toImmutableList()
    }

    /**
     * Unlike the list getters, the banners value is decoded as a single JSON object into
     * RemoteConfigBannerData.
     */
    override fun getBanners(): RemoteConfigBannerData {
        val jsonString = welnoliaFirebaseProvider.getRemoteConfigString(BANNERS)
        return welnoliaJson.decodeFromString<RemoteConfigBannerData>(jsonString)
    }

    override fun getOrderCallInfo(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(ORDER_CALL_INFO)
    }

    override fun getRenewalUrlString(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(RENEWAL_LINK)
    }

    override fun getRemoveAccountLink(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(REMOVE_ACCOUNT_LINK)
    }

    override fun isCalculatorAvailable(): Boolean {
        return welnoliaFirebaseProvider.getRemoteConfigBoolean(CALCULATOR_AVAILABLE)
    }

    override fun calculatorFindOutMoreLink(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(CALCULATOR_FIND_OUT_MORE_LINK)
    }

    override fun getReportAccidentLink(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(REPORT_ACCIDENT)
    }

    override fun getSearchPlannedOffLink(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(SEARCH_PLANNED_OFF)
    }

    /**
     * Decoded the same way as getCallHelpOption, from the JSON array stored under
     * useful_phone_numbers.
     */
    override fun getUsefulPhoneNumbers(): ImmutableList<HelpdeskPhoneNumber> {
        val jsonString = welnoliaFirebaseProvider.getRemoteConfigString(USEFUL_PHONE_NUMBERS_KEY)
        return welnoliaJson.decodeFromString<List<HelpdeskPhoneNumber>>(jsonString).toImmutableList()
    }

    /**
     * Suspends so the provider can fetch and activate fresh values before the key is read, so the
     * returned code reflects the latest published requirement whenever the fetch succeeds;
     * WelnoliaUpdateManager calls this when a config update names its required-version key.
     */
    override suspend fun getRequiredVersionCode(key: String): Int {
        try {
            welnoliaFirebaseProvider.fetchAndActivateNow()
        } catch (ignore: Exception) {
            // A failed fetch falls back to the last activated value
        }
        // Reached whether or not the fetch succeeded, so a network failure yields the activated
        // value instead of an exception.
        return welnoliaFirebaseProvider.getRemoteConfigInt(key)
    }

    override fun getOpenPOKWebViewUrl(): String {
        return welnoliaFirebaseProvider.getRemoteConfigString(POK_WEBVIEW_URL)
    }

    /**
     * Remote Config parameter names; each must match the parameter published in the Firebase
     * console, and changing a value makes its getter read a different parameter.
     */
    companion object {
        const val EMPTY_CONTRACT_URL_KEY = "empty_contract_url"
        const val EMPTY_COUNTER_URL_KEY = "empty_counter_url"
        const val SERVICE_PHONE_NUMBER = "service_phone_number"
        const val GET_CHANGE_TO_EINVOICE_LINK = "change_to_einvoice_link"
        const val CALL_HELP_OPTION = "call_help_option"
        const val CONVEY_COUNTER_LINK = "convey_counter_link"
        const val RENEWAL_LINK = "renewal_link"
        const val ORDER_CALL_INFO = "order_call_info"
        const val ORDER_CALL_LINK = "order_call_link"
        const val ORDER_CALL_AGREEMENT_INFO = "order_call_agreement_info"
        const val ORDER_CALL_AGREEMENT_CONTENT =
            "order_call_agreement_content"
        const val REMOVE_ACCOUNT_LINK = "remove_account_link"
        const val BANNERS = "banners"
        const val USEFUL_PHONE_NUMBERS_KEY = "useful_phone_numbers"
        const val REPORT_ACCIDENT = "report_accident_link"
        const val SEARCH_PLANNED_OFF = "search_planned_off_link"
        const val POK_WEBVIEW_URL = "open_pok_button_webview_url"

        const val CALCULATOR_AVAILABLE = "calculator_available"
        const val CALCULATOR_FIND_OUT_MORE_LINK = "calculator_find_out_more_link"
    }
}
