/*
 * Stores one account's local settings as a serializable record: an email, flags for dialogs,
 * notifications and advisor visibility, and a required authorization model, with a custom
 * serializer for the date field.
 */
package pl.welnolia.mtauron.settings.local.account

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.core.extensions.plusDays

/**
 * The default dialog date is computed whenever an instance is created, including decoding of data
 * that lacks that field.
 */
@Serializable
data class AccountModel(
    val email: String,
    @Serializable(LocalDateTimeSerializer::class)
    val phoneNumberChangeDialogDate: LocalDateTime = LocalDateTime.now().plusDays(90),
    val counterNotificationShown: Boolean = false,
    val isContractRenewalDialogEnabled: Boolean = true,
    val canShowEnergyAdvisor: Boolean = true,
    val securityModel: AuthorizationModel
)
