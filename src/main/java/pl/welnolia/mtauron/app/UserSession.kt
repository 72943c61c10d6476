/*
 * Persists the signed-in user's session state in SharedPreferences: auth tokens, email, PIN and
 * fingerprint flags, rate-me and reminder dates, device tokens and a JSON list of notifications.
 * Every getter and setter goes through getDataFromSharedPref and putDataToSharedPref, which pick
 * the typed SharedPreferences call by class and fall back to Gson JSON for any other class. Many
 * keys are a base constant plus the stored email, so the email must be saved before per-user flags
 * are read or written. Writes made through putDataToSharedPref commit at once on one shared
 * editor.
 */
package pl.welnolia.mtauron.app

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import pl.welnolia.mtauron.data.model.auth.AuthData
import pl.welnolia.mtauron.data.model.notification.NotificationData

open class UserSession(var sharedPreferences: SharedPreferences) : IUserSession {

    companion object {
        /**
         * One Gson instance serves every JSON read and write, for AuthData and the notification
         * list alike.
         */
        val gson: Gson = Gson()

        /**
         * Preference keys; several act as prefixes with the stored email appended, e.g.
         * IS_PIN_CONFIGURED with email x becomes the key isPinConfiguredx.
         */
        const val AUTH_DATA = "authData"
        const val EMAIL = "email"
        const val DEVICE_TOKEN = "deviceToken"
        const val DEVICE_TOKEN_REGISTERED = "deviceTokenRegistered"
        const val DEVICE_TOKEN_TO_UNREGISTER = "deviceTokenUnregistered"
        const val DONT_SHOW_RATE_ME = "dontShowRateMe"
        const val RATE_ME_SHOWN_TIMES = "rateMeShownTimes"
        const val LAST_RATE_ME_SHOWN = "lastRateMeShown"
        const val WRONG_PIN_ATTEMPT_COUNT = "wrongPinAttemptCount"
        const val IS_PIN_CONFIGURED = "isPinConfigured"
        const val IS_PIN_BLOCKED = "isPinBlocked"
        const val IS_TOUCH_ON = "isTouchOn"
        const val COLLECT_PHONE_DISMISS_DATE = "collectPhoneDismissDate"
        const val COUNTER_NOTIFICATION_INFO = "counterNotificationInfo"
        const val FIRST_LOGIN = "isFirstLogin"
        const val FIRST_LOGIN_DATE = "firstLoginDate"
        const val FULL_LOGIN = "fullLogin"
        const val PASSWORD_RESET_TOKEN = "passwordResetToken"
        const val IS_ANY_USER_LOGGED = "AnyUserLogged"
        const val DEVICE_ID = "device_id"

        private const val RENEWAL_POPUP = "renewalPopup"
        /**
         * Reaching exactly this many wrong PIN attempts blocks the PIN and forces a full login;
         * see setWrongPinAttemtCount.
         */
        private const val MAX_WRONG_PIN_ATTEMPT_COUNT = 3
        private const val SHOULD_SHOW_ONBOARDING = "shouldShowOnboarding"
        private const val NOTIFICATIONS = "notifications"
        private const val DEFAULT_WRONG_PIN_ATTEMPT_COUNT = 0
    }

    /**
     * Single editor shared by every write; changes staged on it, such as removals, are persisted
     * only when a later call commits it.
     */
    private val editor = sharedPreferences.edit()

    /**
     * Dispatches on the requested class: Int, String, Long and Boolean use the typed getter with
     * the caller's default if it matches the type, otherwise -1, "", -1L or false; any other class
     * is parsed from stored JSON. Hence an unset Int key reads as -1 unless a default of 0 is
     * passed.
     */
    private fun <T> getDataFromSharedPref(clazz: Class<T>, key: String, default: T? = null): Any? {
        return when (clazz) {
            Int::class.java -> sharedPreferences.getInt(key, if (default is Int) default else -1)
            String::class.java -> sharedPreferences.getString(key, if (default is String) default else "")
            Long::class.java -> sharedPreferences.getLong(key, if (default is Long) default else -1L)
            Boolean::class.java -> sharedPreferences.getBoolean(key, if (default is Boolean) default else false)
            else -> getSerializableFromSharedPref(clazz, key)
        }
    }

    private fun <T> getSerializableFromSharedPref(clazz: Class<T>,
                                                  key: String): Any? {
        // An absent key yields an empty string, which Gson turns into null, so callers see null
        // rather than an exception when nothing was saved.
        return gson.fromJson(sharedPreferences.getString(key, ""), clazz)
    }
    /**
     * Like the single-object read but takes a full generic Type and returns null on any parse
     * error.
     */
    private fun getSerializableListFromSharedPref(type: Type,
                                                  key: String): Any? {
        return try {
            gson.fromJson(sharedPreferences.getString(key, ""), type)
        } catch (e: Exception) { null }
    }

    /**
     * The clazz argument, not the runtime type of data, chooses the branch, so lists passed with
     * their element class fall through to JSON. The commit is synchronous, so the value is
     * readable right after the call.
     */
    private fun <T> putDataToSharedPref(data: T, clazz: Class<*>, key: String) {
        when (clazz) {
            Int::class.java -> editor.putInt(key, data as Int)
            String::class.java -> editor.putString(key, data as String)
            Long::class.java -> editor.putLong(key, data as Long)
            Boolean::class.java -> editor.putBoolean(key, data as Boolean)
            else -> putSerializableToSharedPrefs(key, data)
        }

        editor.commit()
    }

    private fun <T> putSerializableToSharedPrefs(key: String, value: T) {
        val json = gson.toJson(value)
        editor.putString(key, json)
    }

    /**
     * Wipes every key but carries the device id across the clear and marks onboarding as already
     * seen, so neither resets afterwards.
     */
    override fun clearUserData() {
        val deviceId = getDeviceId()
        editor.clear()
        editor.commit()
        setDontShowOnboarding()
        deviceId?.let { saveDeviceId(it) }
    }

    override fun getUserEmail(): String {
        // Returns "" when no email is stored, and that empty string then becomes the suffix of
        // every per-user key.
        return getDataFromSharedPref<String>(String::class.java, EMAIL) as String
    }

    override fun saveUserEmail(email: String) {
        putDataToSharedPref(email, String::class.java, EMAIL)
        // Must run after the email write above, since setFirstLogin builds its key from the stored
        // email.
        setFirstLogin()
    }

    override fun saveAuthData(authData: AuthData) {
        putDataToSharedPref(authData, AuthData::class.java, AUTH_DATA)
    }

    override fun saveUserdata(authData: AuthData, email: String) {
        saveAuthData(authData)
        saveUserEmail(email)
        // Resets the global wrong-PIN counter to 0 on each call; 0 never triggers the block.
        setWrongPinAttemtCount(DEFAULT_WRONG_PIN_ATTEMPT_COUNT)
    }

    /**
     * Deserializes the stored AuthData on every access; with no saved data the token is an empty
     * string.
     */
    override val accessToken: String get() =
        (getDataFromSharedPref(AuthData::class.java, AUTH_DATA) as AuthData?)?.accessToken ?: ""

    override val refreshToken: String get() =
        (getDataFromSharedPref(AuthData::class.java, AUTH_DATA) as AuthData?)?.refreshToken ?: ""

    override fun getWrongPinAttemptCount(): Int {
        // No default is passed, so a counter that was never written reads as -1, not 0.
        return getDataFromSharedPref(Int::class.java, WRONG_PIN_ATTEMPT_COUNT) as Int
    }

    override fun setWrongPinAttemtCount(count: Int) {
        putDataToSharedPref(count, Int::class.java, WRONG_PIN_ATTEMPT_COUNT)
        // Only the exact value 3 triggers the block, while counts 1 and 2 are just stored. The
        // block flag is written under the current user's key, but the counter itself is global.
        if (count == MAX_WRONG_PIN_ATTEMPT_COUNT) {
            setPinBlocked(true)
            setFullLoginRequired(true)
        }
    }

    override fun isFullLoginRequired(): Boolean {
        return getDataFromSharedPref(Boolean::class.java, FULL_LOGIN) as Boolean
    }

    override fun setFullLoginRequired(required: Boolean) {
        putDataToSharedPref(required, Boolean::class.java, FULL_LOGIN)
    }

    override fun setIsAnyUserLogged(value: Boolean) {
        putDataToSharedPref(value, Boolean::class.java, IS_ANY_USER_LOGGED)
    }

    override val isAnyUserLogged: Boolean get() =
        getDataFromSharedPref(Boolean::class.java, IS_ANY_USER_LOGGED) as Boolean

    override fun softLogout() {
        // Auth data is dropped only when neither PIN nor fingerprint unlock is on for the current
        // email; the removal is staged on the shared editor and written by its next commit.
        if (!isPinConfigured() && !isTouchOn) {
            editor.remove(AUTH_DATA)
        }
    }

    override fun isPinConfigured(): Boolean {
        return (getDataFromSharedPref(Boolean::class.java, IS_PIN_CONFIGURED + getUserEmail()) as Boolean)
    }

    override fun setPinConfigured(configured: Boolean) {
        putDataToSharedPref(configured, Boolean::class.java, IS_PIN_CONFIGURED + getUserEmail())
        // Turning the PIN off also clears its blocked flag, so a PIN configured later starts
        // unblocked.
        if (!configured) setPinBlocked(false)
    }

    override fun unlockPin() {
        // Writing 0 cannot re-block, so the block flag cleared next stays cleared.
        setWrongPinAttemtCount(DEFAULT_WRONG_PIN_ATTEMPT_COUNT)
        setPinBlocked(false)
    }

    override fun isPinBlocked(): Boolean {
        return (getDataFromSharedPref(Boolean::class.java, IS_PIN_BLOCKED + getUserEmail()) as Boolean)
    }

    override fun setPinBlocked(blocked: Boolean) {
        putDataToSharedPref(blocked, Boolean::class.java, IS_PIN_BLOCKED + getUserEmail())
    }

    override val isTouchOn: Boolean get() =
        (getDataFromSharedPref(Boolean::class.java, IS_TOUCH_ON + getUserEmail()) as Boolean)

    override fun setTouch(on: Boolean) {
        putDataToSharedPref(on, Boolean::class.java, IS_TOUCH_ON + getUserEmail())
    }

    override fun dontShowRateMe(): Boolean {
        // Defaults to false, so the prompt is allowed until the user opts out.
        return (getDataFromSharedPref(Boolean::class.java, DONT_SHOW_RATE_ME + getUserEmail(), false) as Boolean)
    }

    override fun setDontShowRateMe(dont: Boolean) {
        putDataToSharedPref(dont, Boolean::class.java, DONT_SHOW_RATE_ME + getUserEmail())
    }

    override fun rateMeShownTimes(): Int {
        // Unlike the date and opt-out flags, this count sits under a global key shared by all
        // users.
        return (getDataFromSharedPref(Int::class.java, RATE_ME_SHOWN_TIMES, 0) as Int)
    }

    override fun incrementeRateMeShown() {
        // Read-modify-write: an unset count reads as 0 and is stored as 1.
        putDataToSharedPref((getDataFromSharedPref(Int::class.java, RATE_ME_SHOWN_TIMES, 0) as Int) + 1, Int::class.java, RATE_ME_SHOWN_TIMES)
    }

    override fun rateMeShownDate(): Date {
        // A missing date reads as 0, giving the epoch start rather than null.
        return Date((getDataFromSharedPref(Long::class.java, LAST_RATE_ME_SHOWN + getUserEmail(), 0) as Long))
    }

    override fun setRateMeShownDate(date: Date) {
        putDataToSharedPref(date.time, Long::class.java, LAST_RATE_ME_SHOWN + getUserEmail())
    }

    override fun getDeviceTokenToRegister(): String? {
        // The empty string returned for an unset key maps to null.
        return (getDataFromSharedPref(String::class.java, DEVICE_TOKEN) as String).let {
            if (it.isNotEmpty()) it else null
        }
    }

    override fun saveDeviceTokenToRegister(token: String) {
        putDataToSharedPref(token, String::class.java, DEVICE_TOKEN)
    }

    override fun getDeviceTokenRegistered(): String? {
        return (getDataFromSharedPref(String::class.java, DEVICE_TOKEN_REGISTERED) as String).let {
            if (it.isNotEmpty()) it else null
        }
    }

    override fun saveDeviceTokenRegistered(token: String) {
        putDataToSharedPref(token, String::class.java, DEVICE_TOKEN_REGISTERED)
    }

    override fun saveDeviceId(deviceId: String) {
        putDataToSharedPref(deviceId, String::class.java, DEVICE_ID)
    }

    override fun getDeviceId(): String? {
        // The as? cast turns a non-String result into null, and an empty value also maps to null.
        return (getDataFromSharedPref(String::class.java, DEVICE_ID) as? String)?.let {
            if (it.isNotEmpty()) it else null
        }
    }

    override fun clearDeviceTokenToRegister() {
        // Staged removal only; it is written when the shared editor is next committed.
        editor.remove(DEVICE_TOKEN)
    }

    override fun collectPhoneDismissDate(): Date? {
        // The -1L default marks a date that was never set and maps to null; any stored timestamp
        // becomes a Date.
        return (getDataFromSharedPref(Long::class.java, COLLECT_PHONE_DISMISS_DATE + getUserEmail()))?.let {
            if (it as Long != -1L) Date(it) else null
        }
    }

    override fun setCollectPhoneDismissDate(date: Date) {
        putDataToSharedPref(date.time, Long::class.java, COLLECT_PHONE_DISMISS_DATE + getUserEmail())
    }

    override fun setCounterNotificationInfoShown() {
        // Stores false because the flag means "should show" and defaults to true in
        // shouldShowCounterNotificationInfo.
        putDataToSharedPref(false, Boolean::class.java, COUNTER_NOTIFICATION_INFO + getUserEmail())
    }

    override fun shouldShowCounterNotificationInfo(): Boolean {
        return (getDataFromSharedPref(Boolean::class.java, COUNTER_NOTIFICATION_INFO + getUserEmail(), true) as Boolean)
    }

    override fun isFirstLogin(): Boolean {
        return (getDataFromSharedPref(Boolean::class.java, FIRST_LOGIN + getUserEmail()) as Boolean)
    }

    // The flag is true only the first time it is written for a given user.
    override fun setFirstLogin() {
        // contains checks the per-user key, so after the first saveUserEmail for an email, each
        // later one writes false.
        if (!sharedPreferences.contains(FIRST_LOGIN + getUserEmail())) {
            putDataToSharedPref(true, Boolean::class.java, FIRST_LOGIN + getUserEmail())
        } else {
            putDataToSharedPref(false, Boolean::class.java, FIRST_LOGIN + getUserEmail())
        }
    }

    override fun setFirstLoginDate(date: Date) {
        // Only the first date is kept: once firstLoginDate is non-null, later calls do nothing.
        firstLoginDate() ?: run {
            putDataToSharedPref(date.time, Long::class.java, FIRST_LOGIN_DATE + getUserEmail())
        }
    }

    override fun firstLoginDate(): Date? {
        return (getDataFromSharedPref(Long::class.java, FIRST_LOGIN_DATE + getUserEmail()))?.let {
            if (it as Long != -1L) Date(it) else null
        }
    }

    override fun wasRenewalPopupShown(uid: String): Boolean {
        // Keyed by the passed uid rather than the email, so each uid keeps its own flag.
        val key = RENEWAL_POPUP + uid
        return getDataFromSharedPref(Boolean::class.java, key, false) as Boolean
    }

    override fun setWasRenewalPopupShown(wasShown: Boolean, uid: String) {
        val key = RENEWAL_POPUP + uid
        putDataToSharedPref(wasShown, Boolean::class.java, key)
    }

    override fun getPasswordResetToken(): String {
        return getDataFromSharedPref(String::class.java, PASSWORD_RESET_TOKEN) as String
    }

    override fun shouldShowOnboarding(): Boolean {
        // True until setDontShowOnboarding writes false; clearUserData writes false again after
        // wiping.
        return getDataFromSharedPref(Boolean::class.java, SHOULD_SHOW_ONBOARDING, true) as Boolean
    }

    override fun setDontShowOnboarding() {
        putDataToSharedPref(false, Boolean::class.java, SHOULD_SHOW_ONBOARDING)
    }

    override fun saveNotification(notificationToBeSaved: NotificationData) {
        // A missing or unreadable list starts as an empty mutable list.
        val savedNotifications = getSavedNotifications()?.toMutableList() ?: listOf<NotificationData>().toMutableList()
        // Deduplicates by notificationId: a notification already present is not added again,
        // though the list is still rewritten.
        val notification = savedNotifications.firstOrNull { it.notificationId == notificationToBeSaved.notificationId }
        notification ?: run {
            // Inserted at index 0, so the stored list is newest first.
            savedNotifications.add(0, notificationToBeSaved)
        }
        // NotificationData::class.java only routes the write to the JSON branch; the whole list is
        // serialized.
        putDataToSharedPref(savedNotifications, NotificationData::class.java, NOTIFICATIONS + getUserEmail())
    }

    override fun updateNotifications(updatedNotifications: List<NotificationData>) {
        putDataToSharedPref(updatedNotifications, NotificationData::class.java, NOTIFICATIONS + getUserEmail())
    }

    override fun markAllNotificationsAsRead() {
        val updatedNotifications = getSavedNotifications()?.toMutableList() ?: listOf<NotificationData>().toMutableList()
        // Mutates the deserialized objects in place, then writes them back.
        updatedNotifications.forEach { it.isRead = true }
        putDataToSharedPref(updatedNotifications, NotificationData::class.java, NOTIFICATIONS + getUserEmail())
    }

    override fun markNotificationsAsRead(notificationAction: String) {
        val updatedNotifications = getSavedNotifications()?.toMutableList() ?: listOf<NotificationData>().toMutableList()
        // Only entries whose action value equals the given string are marked; entries with no
        // action never match.
        updatedNotifications.forEach { it.let { if (it.notificationAction?.value == notificationAction) it.isRead = true } }
        putDataToSharedPref(updatedNotifications, NotificationData::class.java, NOTIFICATIONS + getUserEmail())
    }

    override fun getSavedNotifications(): List<NotificationData>? {
        return try {
            // Parses with a List<NotificationData> TypeToken. An unset key yields "" and therefore
            // null, while a parse failure yields an empty list.
            gson.fromJson("${sharedPreferences.getString(NOTIFICATIONS + getUserEmail(), "")}", object : TypeToken<List<NotificationData>>() {}.type)
        } catch (e: Exception) {
            listOf()
        }
    }

    override fun getUnreadNotificationsCount(): Int {
        // isRead != true counts both false and null as unread; a null list gives 0.
        return getSavedNotifications()?.toMutableList()?.filter { it.isRead != true }?.size ?: 0
    }

    override fun saveRegisteredTokenForFutureRegistration() {
        // Copies the registered token, if any, into the to-register slot; an absent or empty one
        // leaves that slot untouched.
        getDeviceTokenRegistered()?.let {
            saveDeviceTokenToRegister(it)
        }
    }
}
