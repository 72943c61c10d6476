/*
 * Holds the logged-in user's personal settings as one serializable value, with a default for each
 * field.
 */
package pl.welnolia.mtauron.core.sharedPref.personal

import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer

/**
 * The dialog date default is computed anew for each instance built without one, so it falls 90
 * days after that moment.
 */
@Serializable
data class PersonalDataStoreModel(
    val email: String? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val phoneNumberChangeDialogDate: LocalDateTime = LocalDateTime.now().plusDays(90),
    val counterNotificationShown: Boolean = false,
    val isContractRenewalDialogEnabled: Boolean = true
)
