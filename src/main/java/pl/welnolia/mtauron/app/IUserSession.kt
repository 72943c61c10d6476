/*
 * Declares the per-user session state the app reads and writes. This covers auth tokens, device id
 * and push-token registration, login and first-login flags, PIN and touch settings, stored
 * notifications, and the dates and counters behind onboarding, phone collection and rate-me
 * prompts. Most values come as a getter with a matching setter or clear method. Push tokens have
 * two slots: one waiting to be registered and one already registered. Storage, persistence and
 * threading are left to the implementation.
 */
package pl.welnolia.mtauron.app

import java.util.Date
import pl.welnolia.mtauron.data.model.auth.AuthData
import pl.welnolia.mtauron.data.model.notification.NotificationData

interface IUserSession {
    fun getDeviceId(): String?
    /**
     * Empty while no token is stored.
     */
    val accessToken: String
    val refreshToken: String
    fun getPasswordResetToken(): String?
    fun getUserEmail(): String
    val isAnyUserLogged: Boolean
    fun isFullLoginRequired(): Boolean
    /**
     * Paired with getDeviceTokenRegistered, saveDeviceTokenToRegister and
     * clearDeviceTokenToRegister, so a token can be held here before it moves to the registered
     * slot.
     */
    fun getDeviceTokenToRegister(): String?
    fun getDeviceTokenRegistered(): String?
    fun isFirstLogin(): Boolean
    fun getUnreadNotificationsCount(): Int
    fun getSavedNotifications(): List<NotificationData>?
    fun isPinConfigured(): Boolean
    fun isPinBlocked(): Boolean
    fun getWrongPinAttemptCount(): Int
    val isTouchOn: Boolean

    fun shouldShowOnboarding(): Boolean
    fun setDontShowOnboarding()
    fun saveUserdata(authData: AuthData, email: String)
    fun saveAuthData(authData: AuthData)
    fun saveUserEmail(email: String)
    fun setFirstLogin()
    fun saveDeviceTokenToRegister(token: String)
    fun saveDeviceTokenRegistered(token: String)
    fun saveDeviceId(deviceId: String)
    fun setFullLoginRequired(isFullLoginRequired: Boolean)
    fun clearDeviceTokenToRegister()
    fun setCollectPhoneDismissDate(date: Date)
    fun firstLoginDate(): Date?
    fun setFirstLoginDate(date: Date)
    fun collectPhoneDismissDate(): Date?
    fun clearUserData()
    fun softLogout()
    fun markAllNotificationsAsRead()
    fun setIsAnyUserLogged(isAnyUserLogged: Boolean)
    fun saveNotification(notification: NotificationData)
    fun updateNotifications(notificationsList: List<NotificationData>)
    fun markNotificationsAsRead(notificationId: String)
    fun setPinConfigured(isPinConfigured: Boolean)
    fun setPinBlocked(isPinBlocked: Boolean)
    fun setWrongPinAttemtCount(wrongPinAttemptCount: Int)
    fun unlockPin()
    fun setTouch(isTouchOn: Boolean)
    fun setRateMeShownDate(rateMeShownDate: Date)
    fun rateMeShownDate(): Date?
    fun dontShowRateMe(): Boolean
    fun rateMeShownTimes(): Int
    fun incrementeRateMeShown()
    fun setDontShowRateMe(dontShowRateMe: Boolean)
    /**
     * Keyed by name, so each name keeps its own shown flag.
     */
    fun setWasRenewalPopupShown(wasShown: Boolean, name: String)
    fun wasRenewalPopupShown(name: String): Boolean
    fun saveRegisteredTokenForFutureRegistration()
    fun shouldShowCounterNotificationInfo(): Boolean
    fun setCounterNotificationInfoShown()
}
