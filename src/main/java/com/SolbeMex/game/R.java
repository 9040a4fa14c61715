package com.SolbeMex.game;

public final class R {

    public static final class xml {
        public static final int file_paths = 2131230720;
        public static final int network_security_config = 2131230721;
    }

    public static final class style {
        public static final int PrivacyThemeDialog = 2131165184;
        public static final int Splash = 2131165185;
        public static final int qk_game_style_loading = 2131165186;
    }

    public static final class string {
        public static final int alert_dialog_title = 2131099648;
        public static final int app_name = 2131099649;
        public static final int on_back_pressed = 2131099650;
        public static final int privacy_agree = 2131099651;
        public static final int privacy_exit = 2131099652;
        public static final int privacy_tips = 2131099653;
        public static final int privacy_tips_key1 = 2131099654;
        public static final int privacy_tips_key2 = 2131099655;
        public static final int test = 2131099656;
        public static final int users_note = 2131099657;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131034112;
    }

    public static final class layout {
        public static final int activity_banner = 2130968576;
        public static final int activity_main = 2130968577;
        public static final int activity_privacy_policy = 2130968578;
        public static final int activity_splash = 2130968579;
        public static final int activity_terms = 2130968580;
        public static final int dialog_privacy = 2130968581;
        public static final int dlg_dislike_custom = 2130968582;
        public static final int hostdemo_main = 2130968583;
        public static final int qk_game_view_loading = 2130968584;
        public static final int splash_dialog = 2130968585;
    }

    public static final class id {
        public static final int app_layout_banner = 2130903040;
        public static final int btn_enter = 2130903041;
        public static final int btn_exit = 2130903042;
        public static final int btn_finish = 2130903043;
        public static final int btn_hidebanner = 2130903044;
        public static final int btn_inters = 2130903045;
        public static final int btn_login = 2130903046;
        public static final int btn_logout = 2130903047;
        public static final int btn_opengame = 2130903048;
        public static final int btn_pay = 2130903049;
        public static final int btn_showbanner = 2130903050;
        public static final int btn_splash = 2130903051;
        public static final int btn_uploadUserInfo = 2130903052;
        public static final int btn_video = 2130903053;
        public static final int iv_back = 2130903054;
        public static final int layout = 2130903055;
        public static final int layout_privacy_title = 2130903056;
        public static final int layout_terms_title = 2130903057;
        public static final int layout_to_do = 2130903058;
        public static final int logoView = 2130903059;
        public static final int lv_dislike_custom = 2130903060;
        public static final int qk_img_loading = 2130903061;
        public static final int splash_view = 2130903062;
        public static final int text_privacy_title = 2130903063;
        public static final int tipsView = 2130903064;
        public static final int tool_bar = 2130903065;
        public static final int tv_note = 2130903066;
        public static final int tv_privacy_tips = 2130903067;
        public static final int tv_userInfo = 2130903068;
        public static final int web_view_container = 2130903069;
    }

    public static final class drawable {
        public static final int back = 2130837505;
        public static final int dialog_privacy_bg = 2130837506;
        public static final int ic_launcher_foreground = 2130837507;
        public static final int layabox = 2130837508;
        public static final int privacy_pop_bg = 2130837509;
        public static final int qk_game_load01 = 2130837510;
        public static final int qk_game_load02 = 2130837511;
        public static final int qk_game_load03 = 2130837512;
        public static final int qk_game_load04 = 2130837513;
        public static final int qk_game_load05 = 2130837514;
        public static final int qk_game_load06 = 2130837515;
        public static final int qk_game_load07 = 2130837516;
        public static final int qk_game_load08 = 2130837517;
        public static final int qk_game_loadbg = 2130837518;
        public static final int qk_game_loading = 2130837519;
    }

    public static final class color {
        public static final int colorAccent = 2130771968;
        public static final int colorBlack = 2130771969;
        public static final int colorBlue = 2130771970;
        public static final int colorGray = 2130771971;
        public static final int colorOrange = 2130771972;
        public static final int colorPrimary = 2130771973;
        public static final int colorPrimaryDark = 2130771974;
        public static final int colorWhite = 2130771975;
    }
}
