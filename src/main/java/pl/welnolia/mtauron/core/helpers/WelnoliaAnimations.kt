/*
 * Maps each named animation to a raw resource id and makes the constants parcelable by name.
 * writeToParcel stores only the constant's name and CREATOR rebuilds it with valueOf, so a parcel
 * survives reordering of the constants but not renaming.
 */
package pl.welnolia.mtauron.core.helpers

import android.os.Parcel
import android.os.Parcelable

import pl.welnolia.mtauron.R

/**
 * rawRes holds a generated R.raw id; parcels carry the name instead, so they do not depend on it.
 */
enum class WelnoliaAnimations(val rawRes : Int) : Parcelable {
    INTERNET( rawRes = R.raw.no_internet),
    SERVER(rawRes = R.raw.server_animation),
    LOCKER(rawRes = R.raw.locker_animation),
    NOT_READY(rawRes = R.raw.no_invoice_preview),
    TIME(rawRes = R.raw.time_animation),
    UPDATE(rawRes = R.raw.update_animation),
    SMILE(rawRes = R.raw.smile_animation),
    NUMBER(rawRes = R.raw.number_animation),
    NOTIFICATION(rawRes = R.raw.notification_animation),
    SAVE_NOTIFICATION(rawRes = R.raw.save_notification_animation),
    GAS(rawRes = R.raw.gas_animation_android),

    /**
     * valueOf is case-sensitive, so this mixed-case name must come back exactly as FingerPrint.
     */
    FingerPrint(rawRes = R.raw.white_fingerprint_login_animation),
    PIN(rawRes = R.raw.white_pin_login_animation),

    LOADER(rawRes = R.raw.loader),
    INVOICE(rawRes = R.raw.invoice_animation),
    SEND_EMAIL(rawRes = R.raw.send_mail_animation),

    COUNTER_ERROR(rawRes = R.raw.counter_error),
    COPY(rawRes = R.raw.copy_animation),
    WASHER(rawRes = R.raw.washer_login_animation),

    OFFER(rawRes = R.raw.offer_animation),
    MANAGE_ONLINE(rawRes = R.raw.manage_online_animation),
    KETTLE(rawRes = R.raw.kettle_login_animation),
    VACUM(rawRes = R.raw.vacum_login_animation),
    COUNTER_SUCCESS(rawRes = R.raw.counter_success),

    GAS_LOGIN(rawRes = R.raw.gas_login_animation),
    HELLO(rawRes = R.raw.hello_login_animation),
    TOASTER(rawRes = R.raw.toaster_login_animation),

    SWIPE_DOWN(rawRes = R.raw.swipedown_animation),
    LOGOUT(rawRes = R.raw.logout_animation),
    FLASHLIGHT(rawRes = R.raw.flashlight),
    PLACEHOLDER(rawRes = R.raw.insteadofplaceholder_animation),
    LAMP(rawRes = R.raw.lamp_animation),
    POLES(rawRes = R.raw.poles_animation_android),

    SUCCESS_ANIMATION_ASSET(rawRes = R.raw.payment_success),
    PENDING_ANIMATION_ASSET(rawRes = R.raw.payment_waiting),
    FAILURE_ANIMATION_ASSET(rawRes = R.raw.payment_fail),

    LOADING_CHANGE_NUMBER(R.raw.loading_change_number_animation),

    ELECTRICITY(R.raw.electricity_animation_android),
    ;

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WelnoliaAnimations> {
        /**
         * valueOf throws IllegalArgumentException for an unknown name, and the cast throws if the
         * string read is null.
         */
        override fun createFromParcel(parcel: Parcel): WelnoliaAnimations = valueOf(parcel.readString() as String)
        /**
         * Array elements start as null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<WelnoliaAnimations?> = arrayOfNulls(size)
    }
}
