package pl.welnolia.mtauron.data.model

/**
 * Rodzaje zdarzeń logowania używane w [RegisterLoginModel].
 */
public enum class LogLoginType {
    /**
     * Only PIN_SUCCESS and BIOMETRIC_SUCCESS make RegisterLoginModel.isSuccess true.
     */
    PIN_SUCCESS,

    PIN_FAILURE,

    BIOMETRIC_SUCCESS,

    BIOMETRIC_FAILURE,

    /** Sesja wygasła. */
    SESSION_EXPIRED,
}
