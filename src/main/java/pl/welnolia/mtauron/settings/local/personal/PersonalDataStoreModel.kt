/*
 * Holds personal settings stored through kotlinx serialization; any field missing from decoded
 * data takes its declared default.
 */
package pl.welnolia.mtauron.settings.local.personal

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.core.extensions.plusDays

/**
 * The dialog date default is computed anew each time an instance is built without that field,
 * including when decoding data that lacks it.
 */
@Serializable
data class PersonalDataStoreModel(
    val email: String? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val phoneNumberChangeDialogDate: LocalDateTime = LocalDateTime.now().plusDays(90),
    val counterNotificationShown: Boolean = false,
    val isContractRenewalDialogEnabled: Boolean = true,
    val canShowEnergyAdvisor: Boolean = true
)
