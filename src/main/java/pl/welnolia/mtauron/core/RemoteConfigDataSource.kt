/*
 * Source of remotely configured strings such as links, phone numbers and order-call texts, exposed
 * partly as getter functions and partly as read-only properties.
 */
package pl.welnolia.mtauron.core

interface RemoteConfigDataSource {
    fun getReportAccidentLink(): String
    fun getServicePhoneString(): String
    fun getCounterRedirectUrl(): String
    fun getRenewalUrlString(): String
    fun getSearchPlannedOffLink(): String
    fun getUsefulPhoneNumbers(): String
    val emptyCounterActionUrl: String
    val emptyContractActionUrl: String
    val removeAccountLink: String
    fun getOpenPOKWebViewUrl(): String

    fun getOrderCallInfo(): String
    fun getOrderCallLink(): String
    fun getOrderCallAgreementInfo(): String
    fun getOrderCallAgreementContent(): String
}
