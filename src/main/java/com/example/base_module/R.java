package com.example.base_module;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int emptyDrawable = 2130969161;
        public static int filledDrawable = 2130969242;
        public static int isIndicator = 2130969413;
        public static int minAllowedStars = 2130969719;
        public static int numStars = 2130969801;
        public static int rating = 2130969921;
        public static int selectTheTappedRating = 2130970014;
        public static int starMargin = 2130970147;
        public static int starSize = 2130970148;
        public static int starSpacing = 2130970149;
        public static int stepSize = 2130970172;

        private attr() {
        }
    }

    public static final class color {
        public static int ad_desc_color = 2131099676;
        public static int ad_icon_color = 2131099677;
        public static int ad_icon_color2 = 2131099678;
        public static int background = 2131099722;
        public static int background_color = 2131099723;
        public static int bg_ad_btn = 2131099728;
        public static int bg_ad_transparent = 2131099729;
        public static int bg_card_stroke_color = 2131099731;
        public static int bg_native = 2131099732;
        public static int black = 2131099734;
        public static int color_app = 2131099766;
        public static int diy_header_main_color = 2131099874;
        public static int gray = 2131099894;
        public static int purple_200 = 2131100584;
        public static int purple_500 = 2131100585;
        public static int purple_700 = 2131100586;
        public static int shimmerColor = 2131100597;
        public static int teal_200 = 2131100608;
        public static int teal_700 = 2131100609;
        public static int white = 2131100629;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_btn_bg_green = 2131230862;
        public static int ad_btn_bg_white = 2131230863;
        public static int ad_icon_bg_stroke_1 = 2131230865;
        public static int ad_icon_bg_stroke_2 = 2131230866;
        public static int bg_white_button = 2131231034;
        public static int bg_yellow_button = 2131231035;
        public static int ic_fill_star = 2131231356;
        public static int ic_launcher_background = 2131231387;
        public static int ic_launcher_foreground = 2131231388;
        public static int ic_unfill_star = 2131231469;
        public static int ratting_main_start = 2131231662;
        public static int ripple_effect_round_corners_yellow = 2131231668;

        private drawable() {
        }
    }

    public static final class id {
        public static int adLib_gnt_id_fl_media = 2131361899;
        public static int adLib_gnt_id_img_blur_media = 2131361900;
        public static int adLib_gnt_id_img_icon = 2131361901;
        public static int adLib_gnt_id_material_card_view = 2131361902;
        public static int adLib_gnt_id_txt_cta = 2131361904;
        public static int adLib_gnt_id_txt_description = 2131361905;
        public static int adLib_gnt_id_txt_primary = 2131361907;
        public static int adLib_gnt_id_vg_adView_main = 2131361910;
        public static int adLib_gnt_id_vg_shimmer_main = 2131361911;
        public static int ad_icon = 2131361920;
        public static int button_white = 2131362138;
        public static int button_yellow = 2131362139;
        public static int cl_all_ad_data = 2131362220;
        public static int cl_media = 2131362221;
        public static int guide_line = 2131362514;
        public static int image_cartoon = 2131362610;
        public static int rating_bar = 2131363083;
        public static int rating_container = 2131363084;
        public static int shimmer_ad_icon = 2131363278;
        public static int shimmer_ad_main = 2131363280;
        public static int shimmer_all_ad_data = 2131363281;
        public static int shimmer_body = 2131363282;
        public static int shimmer_cta = 2131363283;
        public static int shimmer_icon = 2131363284;
        public static int shimmer_media = 2131363285;
        public static int shimmer_primary = 2131363286;
        public static int text_desc = 2131363483;
        public static int text_title = 2131363508;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_exit_rating = 2131558517;
        public static int gnt_big_template_view = 2131558561;
        public static int gnt_medium_template_btn_bottom = 2131558562;
        public static int gnt_medium_template_btn_top = 2131558563;
        public static int gnt_small_template_view = 2131558564;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ad = 2131951711;
        public static int adid_app_open = 2131951719;
        public static int adid_banner = 2131951720;
        public static int adid_interstitial = 2131951721;
        public static int adid_interstitial_capping_id = 2131951722;
        public static int adid_splash_banner = 2131951723;
        public static int adid_splash_interstitial = 2131951724;
        public static int adid_splash_native = 2131951725;
        public static int admobAppOpen = 2131951726;
        public static int admobBackInterstitialTestId = 2131951727;
        public static int admobBannerTestId = 2131951728;
        public static int admobInterstitialTestId = 2131951729;
        public static int admobNativeTestId = 2131951730;
        public static int admob_app_id = 2131951731;
        public static int ads_map_app_language = 2131951735;
        public static int ads_map_avatar_creation = 2131951736;
        public static int ads_map_home = 2131951737;
        public static int ads_map_inter_capping = 2131951738;
        public static int ads_map_onboarding_enable_keyboard = 2131951739;
        public static int ads_map_onboarding_keyboard_language = 2131951740;
        public static int ads_map_splash = 2131951741;
        public static int are_you_sure_leave_this_app = 2131951820;
        public static int back_adid_app_open = 2131951826;
        public static int back_adid_banner = 2131951827;
        public static int back_adid_interstitial = 2131951828;
        public static int back_adid_splash_banner = 2131951829;
        public static int back_adid_splash_interstitial = 2131951830;
        public static int back_adid_splash_native = 2131951831;
        public static int do_you_like_our_app = 2131951952;
        public static int leave_this_app = 2131952062;
        public static int prefix_market_store = 2131952287;
        public static int prefix_play_store = 2131952288;
        public static int rating_app = 2131952346;
        public static int rc_key_adid_app_open = 2131952347;
        public static int rc_key_adid_banner = 2131952348;
        public static int rc_key_adid_interstitial = 2131952349;
        public static int rc_key_adid_interstitial_capping_id = 2131952350;
        public static int rc_key_adid_splash_banner = 2131952351;
        public static int rc_key_adid_splash_interstitial = 2131952352;
        public static int rc_key_adid_splash_native = 2131952353;
        public static int rc_key_admob_ad_manager = 2131952354;
        public static int rc_key_app_back_id_required = 2131952355;
        public static int rc_key_back_adid_app_open = 2131952356;
        public static int rc_key_back_adid_banner = 2131952357;
        public static int rc_key_back_adid_interstitial = 2131952358;
        public static int rc_key_back_adid_splash_banner = 2131952359;
        public static int rc_key_back_adid_splash_interstitial = 2131952360;
        public static int rc_key_back_adid_splash_native = 2131952361;
        public static int rc_key_splash_ad_manager = 2131952362;
        public static int text_no = 2131952451;
        public static int text_yes = 2131952453;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Led_keyboard = 2132017866;
        public static int applicationDialog = 2132018447;
        public static int rounded_5 = 2132018488;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] RatingBar = {2130969161, 2130969242, 2130969413, 2130969719, 2130969801, 2130969921, 2130970014, 2130970147, 2130970148, 2130970149, 2130970172};
        public static int RatingBar_emptyDrawable = 0;
        public static int RatingBar_filledDrawable = 1;
        public static int RatingBar_isIndicator = 2;
        public static int RatingBar_minAllowedStars = 3;
        public static int RatingBar_numStars = 4;
        public static int RatingBar_rating = 5;
        public static int RatingBar_selectTheTappedRating = 6;
        public static int RatingBar_starMargin = 7;
        public static int RatingBar_starSize = 8;
        public static int RatingBar_starSpacing = 9;
        public static int RatingBar_stepSize = 10;

        private styleable() {
        }
    }

    public static final class xml {
        public static int remote_config_defaults = 2132148707;

        private xml() {
        }
    }
}
