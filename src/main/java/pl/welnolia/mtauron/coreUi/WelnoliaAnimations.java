/*
 * Names 41 animations and maps each one to a JSON asset path through getAnimation, which builds
 * the path with getRawResource. Thirty-eight constants map to a file under "files/". The three
 * ONBOARDING constants throw NotImplementedError, and the default branch throws
 * NoWhenBranchMatchedException for any constant that lacks a case. getEntries exposes the
 * constants in declaration order.
 */
package pl.welnolia.mtauron.coreUi;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.enums.EnumEntries;

public enum WelnoliaAnimations {
    INTERNET, 
    SERVER, 
    LOCKER, 
    NOT_READY, 
    TIME, 
    UPDATE, 
    SMILE, 
    NUMBER, 
    NOTIFICATION, 
    SAVE_NOTIFICATION, 
    GAS, 
    /**
     * This constant name is mixed case, unlike the others, so valueOf needs exactly "FingerPrint".
     */
    FingerPrint, 
    PIN, 
    LOADER, 
    INVOICE, 
    SEND_EMAIL, 
    COUNTER_ERROR, 
    COPY, 
    WASHER, 
    OFFER, 
    MANAGE_ONLINE, 
    KETTLE, 
    VACUM, 
    COUNTER_SUCCESS, 
    GAS_LOGIN, 
    HELLO, 
    TOASTER, 
    SWIPE_DOWN, 
    LOGOUT, 
    FLASHLIGHT, 
    PLACEHOLDER, 
    LAMP, 
    POLES, 
    SUCCESS_ANIMATION_ASSET, 
    PENDING_ANIMATION_ASSET, 
    FAILURE_ANIMATION_ASSET, 
    LOADING_CHANGE_NUMBER, 
    ONBOARDING1, 
    /**
     * Declared in the order 1, 3, 2, so both ordinal values and getEntries put ONBOARDING3 before
     * ONBOARDING2.
     */
    ONBOARDING3, 
    ONBOARDING2, 
    ELECTRICITY; 

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

    private final String getRawResource(String resource) {
        // Wraps a base name with the fixed folder and extension: "lamp_animation" becomes
        // "files/lamp_animation.json".
        return "files/" + resource + ".json";
    }

    /**
     * Every constant currently has a case, so the default branch is reached only if a constant is
     * added without one.
     */
    public final String getAnimation() {
        switch (this) {
            case INTERNET -> {
                return this.getRawResource("no_internet");
            }
            case SERVER -> {
                return this.getRawResource("server_animation");
            }
            // The file name does not follow the constant name: NOT_READY loads
            // "files/no_invoice_preview.json".
            case NOT_READY -> {
                return this.getRawResource("no_invoice_preview");
            }
            case TIME -> {
                return this.getRawResource("time_animation");
            }
            case UPDATE -> {
                return this.getRawResource("update_animation");
            }
            case SMILE -> {
                return this.getRawResource("smile_animation");
            }
            case NUMBER -> {
                return this.getRawResource("number_animation");
            }
            case NOTIFICATION -> {
                return this.getRawResource("notification_animation");
            }
            case SAVE_NOTIFICATION -> {
                return this.getRawResource("save_notification_animation");
            }
            case GAS -> {
                // Uses the Android-suffixed file, giving "files/gas_animation_android.json";
                // GAS_LOGIN maps to a different file.
                return this.getRawResource("gas_animation_android");
            }
            case FingerPrint -> {
                return this.getRawResource("white_fingerprint_login_animation");
            }
            case PIN -> {
                return this.getRawResource("white_pin_login_animation");
            }
            case LOADER -> {
                return this.getRawResource("loader");
            }
            case INVOICE -> {
                return this.getRawResource("invoice_animation");
            }
            case SEND_EMAIL -> {
                return this.getRawResource("send_mail_animation");
            }
            case LOCKER -> {
                return this.getRawResource("locker_animation");
            }
            case COUNTER_ERROR -> {
                return this.getRawResource("counter_error");
            }
            case COPY -> {
                return this.getRawResource("copy_animation");
            }
            case WASHER -> {
                return this.getRawResource("washer_login_animation");
            }
            case OFFER -> {
                return this.getRawResource("offer_animation");
            }
            case MANAGE_ONLINE -> {
                return this.getRawResource("manage_online_animation");
            }
            case KETTLE -> {
                return this.getRawResource("kettle_login_animation");
            }
            case VACUM -> {
                return this.getRawResource("vacum_login_animation");
            }
            case COUNTER_SUCCESS -> {
                return this.getRawResource("counter_success");
            }
            case GAS_LOGIN -> {
                return this.getRawResource("gas_login_animation");
            }
            case HELLO -> {
                return this.getRawResource("hello_login_animation");
            }
            case TOASTER -> {
                return this.getRawResource("toaster_login_animation");
            }
            case SWIPE_DOWN -> {
                return this.getRawResource("swipedown_animation");
            }
            case LOGOUT -> {
                return this.getRawResource("logout_animation");
            }
            case FLASHLIGHT -> {
                return this.getRawResource("flashlight");
            }
            case PLACEHOLDER -> {
                // PLACEHOLDER loads "files/insteadofplaceholder_animation.json", a base name
                // unlike the constant's.
                return this.getRawResource("insteadofplaceholder_animation");
            }
            case LAMP -> {
                return this.getRawResource("lamp_animation");
            }
            case POLES -> {
                // POLES and ELECTRICITY also use Android-suffixed file names, such as
                // "files/poles_animation_android.json".
                return this.getRawResource("poles_animation_android");
            }
            case SUCCESS_ANIMATION_ASSET -> {
                // The three status assets map to the payment files payment_success,
                // payment_waiting, and payment_fail respectively.
                return this.getRawResource("payment_success");
            }
            case PENDING_ANIMATION_ASSET -> {
                return this.getRawResource("payment_waiting");
            }
            case FAILURE_ANIMATION_ASSET -> {
                return this.getRawResource("payment_fail");
            }
            case LOADING_CHANGE_NUMBER -> {
                return this.getRawResource("loading_change_number_animation");
            }
            case ELECTRICITY -> {
                return this.getRawResource("electricity_animation_android");
            }
            // Calling getAnimation on any ONBOARDING constant always throws, so callers must not
            // request a path for these three.
            case ONBOARDING1, ONBOARDING3, ONBOARDING2 -> {
                throw new NotImplementedError();
            }
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }

    }
}
