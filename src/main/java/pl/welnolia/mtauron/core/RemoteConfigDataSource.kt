package pl.welnolia.mtauron.core

/**
 * Every value is exposed as a plain String, even phone numbers and links.
 */
interface RemoteConfigDataSource {
    val reportAccidentLink: String
    val servicePhoneString: String
    val counterRedirectUrl: String
    val renewalUrlString: String
    val searchPlannedOffLink: String
    val usefulPhoneNumbers: String
    val emptyCounterActionUrl: String
    val emptyContractActionUrl: String
    val removeAccountLink: String
    val openPOKWebViewUrl: String

    val orderCallInfo: String
    val orderCallLink: String
    val orderCallAgreementInfo: String
    val orderCallAgreementContent: String
}
