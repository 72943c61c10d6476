/*
 * Declares content reads and view tracking: offers, online-management issues, and in-app
 * notifications filtered by a NotificationPlace. It also marks a push or in-app notification as
 * viewed by its string id, and both marking calls complete with UnitValue.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace;

import collections.ContractList;

public interface CMSRepository {

    Object getOffers(Continuation<? super ContractList> continuation);

    Object getManageOnlineIssues(Continuation<? super ContractList> continuation);

    Object getInAppNotifications(NotificationPlace notificationPlace, Continuation<? super ContractList> continuation);

    Object markPushNotificationAsViewed(String notificationId, Continuation<? super UnitValue> continuation);

    Object markInAppNotificationAsViewed(String notificationId, Continuation<? super UnitValue> continuation);
}
