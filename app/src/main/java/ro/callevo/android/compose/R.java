package ro.callevo.android.compose;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorPrimary = 2131034159;
        public static final int ic_launcher_background = 2131034221;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_back = 2131165326;
        public static final int ic_close = 2131165333;
        public static final int ic_copy = 2131165334;
        public static final int ic_database = 2131165335;
        public static final int ic_hastag = 2131165336;
        public static final int ic_heart = 2131165337;
        public static final int ic_heart_fill = 2131165338;
        public static final int ic_launcher = 2131165339;
        public static final int ic_launcher_background = 2131165340;
        public static final int ic_launcher_inverse = 2131165341;
        public static final int ic_notification = 2131165342;
        public static final int ic_search = 2131165343;
        public static final int ic_settings = 2131165344;
        public static final int ic_share = 2131165345;
        public static final int ic_slow_motion = 2131165346;
        public static final int ic_theme = 2131165347;
        public static final int ic_volume = 2131165348;
        public static final int today_appwidget_preview = 2131165365;

        private drawable() {}
    }

    public static final class font {
        public static final int domine_bold = 2131230720;
        public static final int domine_regular = 2131230721;
        public static final int montserrat_medium = 2131230722;
        public static final int montserrat_regular = 2131230723;
        public static final int montserrat_semibold = 2131230724;

        private font() {}
    }

    public static final class id {
        public static final int image = 2131296545;
        public static final int source = 2131296642;
        public static final int text = 2131296685;
        public static final int widgetLayout = 2131296717;

        private id() {}
    }

    public static final class layout {
        public static final int today_appwidget_layout = 2131494070;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static final int admob_ad_unit_id = 2131689499;
        public static final int admob_app_id = 2131689500;
        public static final int app_name = 2131689502;
        public static final int channel_description_word_day = 2131689511;
        public static final int channel_name_word_day = 2131689512;
        public static final int common_back = 2131689689;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131689515;
        public static final int com_google_firebase_crashlytics_version_control_info = 2131689516;
        public static final int default_web_client_id = 2131689538;
        public static final int error_access = 2131689540;
        public static final int error_network = 2131689541;
        public static final int error_no_content = 2131689542;
        public static final int error_no_day_words = 2131689543;
        public static final int error_no_favorites = 2131689544;
        public static final int error_server_unavailable = 2131689545;
        public static final int firebase_database_url = 2131689549;
        public static final int gcm_defaultSenderId = 2131689550;
        public static final int google_api_key = 2131689554;
        public static final int google_app_id = 2131689555;
        public static final int google_crash_reporting_api_key = 2131689556;
        public static final int google_storage_bucket = 2131689557;
        public static final int hint_search = 2131689558;
        public static final int lbl_source = 2131689561;
        public static final int lbl_today = 2131689562;
        public static final int msg_coming_soon = 2131689632;
        public static final int msg_copied = 2131689633;
        public static final int msg_favorite_add = 2131689634;
        public static final int msg_favorite_remove = 2131689635;
        public static final int no_value = 2131689640;
        public static final int project_id = 2131689653;
        public static final int theme_christmas = 2131689673;
        public static final int theme_dexonline = 2131689674;
        public static final int theme_mdc = 2131689675;
        public static final int theme_sky = 2131689676;
        public static final int theme_spring = 2131689677;
        public static final int title_favorites = 2131689678;
        public static final int title_search = 2131689679;
        public static final int title_select_theme = 2131689680;
        public static final int title_word_suggestions = 2131689681;
        public static final int title_words_day = 2131689682;
        public static final int website_host = 2131689686;
        public static final int website_pathPrefix_definition = 2131689687;
        public static final int website_pathPrefix_todayWord = 2131689688;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131755013;

        private style() {}
    }

    public static final class xml {
        public static final int backup_descriptor = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int today_appwidget_info = 2131886083;

        private xml() {}
    }
}
