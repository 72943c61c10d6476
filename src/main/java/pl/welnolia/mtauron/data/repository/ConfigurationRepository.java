/*
 * Declares device and notification configuration: fetching the license PDF, registering and
 * unregistering a device, and reading or writing the notification configuration list. It also
 * reads whether notifications are enabled.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import pl.welnolia.mtauron.core.providers.models.MobileNotificationService;
import pl.welnolia.mtauron.core.providers.models.MobilePlatform;
import pl.welnolia.mtauron.domain.model.PdfFile;
import pl.welnolia.mtauron.features.main.counter.models.NotificationEnable;

import collections.ContractList;

public interface ConfigurationRepository {

    Object getLicenseFile(Continuation<? super PdfFile> continuation);

    /**
     * Registration ties the device id to a token, together with the platform and the notification
     * service. Unregistering needs only the device id.
     */
    Object registerDevice(String deviceId, String token, MobilePlatform mobilePlatform, MobileNotificationService mobileNotificationService, Continuation<? super UnitValue> continuation);

    Object unRegisterDevice(String deviceId, Continuation<? super UnitValue> continuation);

    Object getNotificationConfiguration(Continuation<? super ContractList> continuation);

    Object setNotificationConfiguration(ContractList contractList, Continuation<? super UnitValue> continuation);

    Object getNotificationEnabled(Continuation<? super NotificationEnable> continuation);
}
