/*
 * Gives callers domain types for configuration data by wrapping a configuration service. Each read
 * fetches from the service and passes the result through a converter. Each write first converts
 * domain values or builds a request object, then hands it to the service. The class keeps no
 * state, and each method makes exactly one service call, so the order of calls is left to the
 * caller. Nothing here catches exceptions, so failures from the service or the converters reach
 * the caller unchanged.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.apimodels.api.RegisterDeviceRequest
import pl.welnolia.apimodels.api.UnregisterDeviceRequest
import pl.welnolia.mtauron.core.providers.models.MobileNotificationService
import pl.welnolia.mtauron.core.providers.models.MobilePlatform
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ConfigurationConverter
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.sources.remote.ConfigurationService
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models.UserNotification
import pl.welnolia.mtauron.features.main.counter.models.NotificationEnable

public class ConfigurationRepositoryImpl public constructor(
    private val configurationService: ConfigurationService,
    private val configurationConverter: ConfigurationConverter,
    private val commonConverter: CommonConverter,
) : ConfigurationRepository {
    /**
     * Unlike the other reads, the license file is converted with the shared common converter
     * rather than the configuration converter.
     */
    override suspend fun getLicenseFile(): PdfFile =
        configurationService
            .getLicenseFile()
            .let { commonConverter.toDomain(it) }

    /**
     * Each entry is converted one by one and keeps its order. The result is wrapped as an
     * immutable list so callers cannot change it, and an empty reply gives an empty list.
     */
    override suspend fun getNotificationConfiguration(): ImmutableList<UserNotification> =
        configurationService
            .getNotificationConfiguration()
            .let { userNotificationDtos ->
                userNotificationDtos.map { configurationConverter.toDomain(it) }.toImmutableList()
            }

    override suspend fun getNotificationEnabled(): NotificationEnable =
        configurationService
            .getNotificationEnabled()
            .let { configurationConverter.toDomain(it) }

    override suspend fun registerDevice(
        token: String,
        deviceId: String,
        platform: MobilePlatform,
        service: MobileNotificationService,
    ) {
        // The arguments are passed by position, so their order must match the request's
        // constructor. Token and deviceId are both strings, so swapping them would still compile.
        // Platform and service are mapped to their transport forms first.
        configurationService.registerDevice(
            RegisterDeviceRequest(
                token,
                deviceId,
                configurationConverter.toDto(platform),
                configurationConverter.toDto(service),
            ),
        )
    }

    /**
     * Each entry is converted in order and sent as a plain list.
     */
    override suspend fun setNotificationConfiguration(configuration: ImmutableList<UserNotification>) {
        configurationService.setNotificationConfiguration(
            configuration.map { configurationConverter.toDto(it) },
        )
    }

    /**
     * Only the token is sent, even though registering a device also needs a device id, platform
     * and service.
     */
    override suspend fun unRegisterDevice(token: String) {
        configurationService.unRegisterDevice(
            UnregisterDeviceRequest(
                token,
            ),
        )
    }
}
