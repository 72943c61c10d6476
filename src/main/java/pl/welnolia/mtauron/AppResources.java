/*
 * Static holder of integer resource identifiers, grouped into nested classes by resource kind:
 * colors, drawables, fonts, raw files, strings, styles and xml files. The outer class and every
 * nested class have private constructors, so none is instantiated and all use goes through the
 * static fields.
 */
package pl.welnolia.mtauron;

public final class AppResources {
    private AppResources() {}
    public static final class color {
        /**
         * The fields are public and not final, so any code can reassign them. A value that matches
         * no packaged resource makes a lookup with it fail at run time.
         */
        public static int primary = 2131100449;
        private color() {}
    }

    public static final class drawable {
        public static int app_icon_circle_android = 2131230857;
        public static int cursor_color = 2131230892;
        public static int icon_app_android = 2131230922;
        public static int icon_notification = 2131230924;
        public static int ripple_effect_legacy = 2131231009;
        public static int welnolia_logo = 2131231011;
        private drawable() {}
    }

    public static final class font {
        public static int titilliumweb_semibold = 2131296256;
        private font() {}
    }

    public static final class raw {
        /**
         * The three raw entries, numbered 1 to 3, hold consecutive values.
         */
        public static int onbording1 = 2131820546;
        public static int onbording2 = 2131820547;
        public static int onbording3 = 2131820548;
        private raw() {}
    }

    public static final class string {
        /**
         * The string fields hold only identifiers; the Firebase and Google configuration text they
         * point to is read through them, not stored here.
         */
        public static int app_name = 2131886152;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886177;
        public static int com_google_firebase_crashlytics_version_control_info = 2131886178;
        public static int default_web_client_id = 2131886203;
        public static int firebase_database_url = 2131886231;
        public static int gcm_defaultSenderId = 2131886232;
        public static int google_api_key = 2131886236;
        public static int google_app_id = 2131886237;
        public static int google_crash_reporting_api_key = 2131886238;
        public static int google_storage_bucket = 2131886239;
        public static int project_id = 2131886422;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951628;
        public static int CustomEditText = 2131951915;
        public static int Theme_App_Starting = 2131952175;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int file_provider_paths = 2132082689;
        public static int network_security_config = 2132082691;
        public static int remote_config_defaults = 2132082692;
        private xml() {}
    }
}
