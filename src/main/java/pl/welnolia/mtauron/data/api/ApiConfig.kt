/*
 * Collects the server's relative request paths as compile-time string constants, grouped into
 * nested objects by area such as accounts, contracts, invoices, payments and content pages.
 * Segments in braces, like {customerNumber}, are named placeholders that the caller must fill
 * before a request. The CmsIssues group instead uses %s slots in the format-specifier style of
 * String.format. Each value is a const val, so every use is inlined at compile time and can appear
 * in annotation arguments. A change here therefore takes effect only after the code that uses it
 * is recompiled.
 */
package pl.welnolia.mtauron.data.api

object ApiConfig {

    object Api {
        /**
         * Shared version prefix; the paths below repeat it literally rather than being built from
         * it, so changing the version means editing each string.
         */
        const val PATH_API = "/api/v2"
        const val PATH_API_CMS_PROD = "/data"
    }

    object Account {
        const val PATH_VALIDATE = "/api/v2/account/validate"
        const val PATH_REGISTRATION = "/api/v2/account/registration"
        const val TOKEN = "/api/v2/account/login-token"
        const val CHECK_PASSWORD = "/api/v2/password/validate"
        const val PATH_ACCOUNT = "/api/v2/account"
        const val PATH_ACCOUNT_CHECK = "/api/v2/account/check"
        const val PATH_ACCOUNT_CHECK_EMIAL = "/api/v2/account/check/email"
        const val PATH_PASSWORD_RESET = "/api/v2/account/password-reset"
        const val PATH_PASSWORD_RESET_APPROVE = "/api/v2/account/password-reset/approve"
        const val PATH_INFORMATION = "/api/v2/account/information"
        const val PATH_REGISTER_PARAMETERS = "/api/v2/account/validate/parameters"
        const val PATH_REGISTER_VALIDATE_PASSWORD = "/api/v2/account/validate/password"
        /**
         * Suffix rather than a full path: appending it to PATH_PASSWORD_RESET gives
         * "/api/v2/account/password-reset/approve", the same string as
         * PATH_PASSWORD_RESET_APPROVE.
         */
        const val APPROVE = "/approve"
    }

    object Address {
        const val PATH_ADDRESS = "/api/v2/address"
        const val PATH_CITY_BY_POSTAL_CODE = "/api/v2/address/city/by-postal-code"
        const val PATH_STREET_BY_OWNER_ID = "/api/v2/address/street"
    }

    object Agreement {
        const val PATH_AGREEMENT = "/api/v2/agreement"
        /**
         * The caller supplies {agreementId}; for id 42 the resolved path is
         * /api/v2/agreement/42/file.
         */
        const val PATH_AGREEMENT_FILE = "/api/v2/agreement/{agreementId}/file"
        const val PATH_AGREEMENT_FOR_ELECTRONIC_INVOICE = "/api/v2/agreement/for-electronic-invoice/{customerNumber}"
        const val PATH_OBJECTION = "/api/v2/agreement/objections/for-user"
    }

    object TermsOfService {
        const val PATH_TERMS_OF_SERVICE = "/api/v2/terms-of-service"
        const val PATH_TERMS_OF_SERVICE_FILE = "/api/v2/terms-of-service/file"
        const val PATH_TERMS_OF_SERVICE_FOR_USER = "/api/v2/terms-of-service/for-user"
        const val PATH_TERMS_OF_SERVICE_FOR_USER_APPROVAL = "/api/v2/terms-of-service/for-user/for-approval"
    }

    object Contract {
        const val PATH_CONTRACTS = "/api/v2/contract"
        const val PATH_CONTRACTS_WITH_CUSTOMER_DATA = "/api/v2/contract/with-customer-data"
        const val PATH_CONTRACT_ACCOUNT_NUMBER = "/api/v2/contract/{customerNumber}/payment-accounts"
        const val PATH_CONTRACTS_WITH_OBJECTION = "/api/v2/contract/with-objections"
        const val PATH_CONTRACT_PHONE_NUMBER = "/api/v2/contract/phone-number"
        /**
         * {recordNumber} picks the record to update; the four update paths share this pattern and
         * differ only in their last segment.
         */
        const val PATH_UPDATE_ADDRESS_DATA = "/api/v2/contract/{recordNumber}/correspondence-address"
        const val PATH_UPDATE_EMAIL = "/api/v2/contract/{recordNumber}/email-address"
        const val PATH_UPDATE_PHONE = "/api/v2/contract/{recordNumber}/phone-number"
        const val PATH_UPDATE_NAME = "/api/v2/contract/{recordNumber}/update-name"
        const val PATH_CONTRACT_SIMPLE = "/api/v2/contract/simple"
        const val PATH_CONTRACT_SIMPLE_WITH_PHONE_NUMBER = "/api/v2/contract/simple/with-phone-number"
        /**
         * Holds the same string as PATH_CONTRACT_PHONE_NUMBER, but the two are separate constants,
         * so editing one leaves the other unchanged.
         */
        const val PATH_CONTACT_NUMBER = "/api/v2/contract/phone-number"
        const val DETAILS = "/api/v2/contract/{customerNumber}"
        const val PATH_VALIDATORS = "/api/v2/contract/validations"
    }

    object Balance {
        const val PATH_BALANCE = "/api/v2/balance/{customerNumber}"
    }

    object Usage {
        const val PATH_READING_HISTORY = "/api/v2/usage/reading/history"
        const val PATH_READING_HISTORY_DEFAULT = "/api/v2/usage/reading/history/default/{recordNumber}"
        const val PATH_READING_HISTORY_PER_NUMBER = "/api/v2/usage/reading/history/{recordNumber}"
        const val PATH_USAGE = "/api/v2/usage/{recordNumber}"
        const val PATH_USAGE_HISTORY = "/api/v2/usage/history"
        const val PATH_USAGE_HISTORY_DEFAULT = "/api/v2/usage/history/default/{recordNumber}"
        const val PATH_USAGE_HISTORY_PER_NUMBER = "/api/v2/usage/history/{recordNumber}"
    }

    object Meter {
        const val PATH_METER = "/api/v2/meter"
        const val PATH_METER_BY_NUMBER = "/api/v2/meter/{recordNumber}"
    }

    object Invoice {
        const val PATH_INVOICE = "/api/v2/invoice"
        const val PATH_INVOICE_ARCHIVE = "/api/v2/invoice/history"
        /**
         * Takes two placeholders, customer number then invoice number, whereas
         * PATH_DOWNLOAD_INVOICE_FILE below takes only the customer number.
         */
        const val PATH_DOWNLOAD_INVOICE_FILE_OLD = "/api/v2/invoice/{customerNumber}/{invoiceNumber}/file"
        const val PATH_DOWNLOAD_INVOICE_FILE = "/api/v2/invoice/{customerNumber}/file"
        const val PATH_INVOICES = "/api/v2/invoice/{customerNumber}"
        const val PATH_TURN_ON_ELECTRONIC_INVOICE = "/api/v2/invoice/{customerNumber}/electronic-invoice/on"
    }

    object Helpdesk {
        const val PATH_HELPDESK = "/api/v2/helpdesk"
        const val PATH_SERVICE_POINT = "/api/v2/helpdesk/customer-service-points"
        const val PATH_SERVICE_POINT_DETAILS = "/api/v2/helpdesk/customer-service-points/{customerServicePointId}"
        const val PATH_HELPDESK_FAST_CALL = "/api/v2/helpdesk/call/request"
    }

    object Payment {
        const val PATH_PAYMENT = "/api/v2/payment"
        const val PATH_PAYMENT_PRETRANSACTION = "/api/v2/payment/start-payment"
        const val PATH_PAYMENT_PRETRANSACTION_CONTRACT = "/api/v2/payment/start-payment/contract"
        const val PATH_PAYMENT_PRETRANSACTION_INVOICES = "/api/v2/payment/start-payment/invoice"
        const val PATH_PAYMENT_HISTORY = "/api/v2/payment/history"
    }

    object Configuration {
        const val PATH_CONFIGURATION = "/api/v2/configuration"
        const val PATH_LICENSE = "/api/v2/configuration/license/{licenseName}/file"
        const val PATH_NOTIFICATION_CONFIGURATION = "/api/v2/configuration/notifications"
        const val PATH_REGISTER_DEVICE = "/api/v2/configuration/notifications/register"
        const val PATH_UNREGISTER_DEVICE = "/api/v2/configuration/notifications/unregister"
        const val PATH_NOTIFICATION_ENABLED = "/api/v2/configuration/notifications/available"
    }

    object Terminal {
        const val PATH_TERMINAL = "/api/v2/terminal"
        const val PATH_TERMINAL_ELECTRICITY = "/api/v2/terminal/electricity"
    }

    object Version {
        /**
         * Both {platform} and {appVersion} are filled by the caller; for platform android the path
         * begins /api/v2/version/android/.
         */
        const val PATH_VERSION_CHECK = "/api/v2/version/{platform}/{appVersion}/status"
    }

    object Test {
        /**
         * The whole path is the single {httpStatus} segment, with no /api/v2 prefix.
         */
        const val TEST_CODE = "/{httpStatus}"
    }

    /**
     * Paths in this group start with /api rather than /api/v2 and use %s slots;
     * String.format(SINGLE_OFFER, "7") gives "/api/offers/7".
     */
    object CmsIssues {
        const val OFFER_LIST = "/api/offers"
        const val SINGLE_OFFER = "/api/offers/%s"
        const val DEMO_OFFER_LIST = "/api/offers/default"
        const val MANAGE_ONLINE_LIST = "/api/manage-online"
        const val SINGLE_MANAGE_ONLINE = "/api/manage-online/%s"
        const val DEMO_MANAGE_ONLINE_LIST = "/api/manage-online/default"
        const val NOTIFICATIONS_IN_APP_LIST = "/api/notifications/inapp"
        /**
         * Both viewed paths take one identifier in their %s slot; the in-app and push forms differ
         * only in the segment before it.
         */
        const val MARK_NOTIFICATION_IN_APP_VIEWED = "/api/notifications/inapp/%s/viewed"
        const val MARK_NOTIFICATION_PUSH_VIEWED = "/api/notifications/push/%s/viewed"
    }
}
