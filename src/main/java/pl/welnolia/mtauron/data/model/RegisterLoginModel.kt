package pl.welnolia.mtauron.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model rejestrowanego logowania.
 */
@Parcelize
public data class RegisterLoginModel(
    val loginType: LogLoginType,
) : Parcelable {
    /** Czy rejestrowany login zakończył się sukcesem. */
    val isSuccess: Boolean
        get() = loginType == LogLoginType.PIN_SUCCESS || loginType == LogLoginType.BIOMETRIC_SUCCESS
}
