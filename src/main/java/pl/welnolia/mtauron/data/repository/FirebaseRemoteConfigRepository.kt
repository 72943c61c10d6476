package pl.welnolia.mtauron.data.repository

import Z7.b_2
import pl.welnolia.mtauron.data.model.AppVersion

interface FirebaseRemoteConfigRepository {
    fun getRenewalUrlString(): String

    fun getServicePhoneString(): String

    /**
     * Returns false when the value is absent or matches neither boolean pattern.
     */
    fun isCalculatorAvailable(): Boolean

    fun calculatorFindOutMoreLink(): String

    val reportAccidentLink: String

    /** Link do strony „Usuń konto”. */
    val removeAccountLink: String

    fun getSearchPlannedOffLink(): String

    val usefulPhoneNumbers: b_2

    /**
     * The implementation fetches fresh values first; if that fails it still returns the code from
     * the currently active config.
     */
    suspend fun getRequiredVersionCode(platformKey: String): Int

    /**
     * Fetches and activates before reading; a fetch failure propagates to the caller.
     */
    suspend fun getCurrentVersion(versionCodePlatformKey: String, versionDatePlatformKey: String): AppVersion

    /** Adres strony POK otwieranej w WebView. */
    val openPOKWebViewUrl: String

    val orderCallLink: String?

    val orderCallInfo: String?

    /** Treść zgody przy zamawianiu rozmowy. Z `order_call_agreement_content` RC. */
    val orderCallAgreementContent: String?

    /** Informacja o zgodzie przy zamawianiu rozmowy. Z `order_call_agreement_info` RC. */
    val orderCallAgreementInfo: String?

    /** Strona podania stanu licznika. */
    val counterRedirectUrl: String

    /** Strona wyzwalająca zmianę na e-fakturę. */
    val changeToEinvoiceLink: String

    /** Działanie kliknięte kiedy pusty stan licznika. Z Firebase Remote Config. */
    val emptyCounterActionUrl: String

    /** Działanie kliknięte kiedy pusty stan kontraktu. Z Firebase Remote Config. */
    val emptyContractActionUrl: String
}
