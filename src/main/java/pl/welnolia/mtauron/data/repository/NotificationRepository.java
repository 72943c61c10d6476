/*
 * Declares a store of NotificationData with insert, mark-all-as-read and clear operations. All
 * items and the unread count are observed through Flows, which are themselves obtained by calls
 * that go through a continuation.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import pl.welnolia.mtauron.domain.model.NotificationData;

public interface NotificationRepository {

    Object getAll(Continuation<? super Flow> continuation);

    Object insert(NotificationData notificationData, Continuation<? super UnitValue> continuation);

    Object markAllAsRead(Continuation<? super UnitValue> continuation);

    Object clear(Continuation<? super UnitValue> continuation);

    Object unreadSize(Continuation<? super Flow> continuation);
}
