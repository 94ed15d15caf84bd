package com.selrabex.common.utilities.ads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int shimmer_auto_start_ads = 2130970037;

        public static int shimmer_base_alpha_ads = 2130970039;

        public static int shimmer_base_color_ads = 2130970041;

        public static int shimmer_clip_to_children_ads = 2130970043;

        public static int shimmer_colored_ads = 2130970045;

        public static int shimmer_direction_ads = 2130970047;

        public static int shimmer_dropoff_ads = 2130970049;

        public static int shimmer_duration_ads = 2130970051;

        public static int shimmer_fixed_height_ads = 2130970053;

        public static int shimmer_fixed_width_ads = 2130970055;

        public static int shimmer_height_ratio_ads = 2130970057;

        public static int shimmer_highlight_alpha_ads = 2130970059;

        public static int shimmer_highlight_color_ads = 2130970061;

        public static int shimmer_intensity_ads = 2130970063;

        public static int shimmer_repeat_count_ads = 2130970065;

        public static int shimmer_repeat_delay_ads = 2130970067;

        public static int shimmer_repeat_mode_ads = 2130970069;

        public static int shimmer_shape_ads = 2130970071;

        public static int shimmer_start_delay_ads = 2130970073;

        public static int shimmer_tilt_ads = 2130970075;

        public static int shimmer_width_ratio_ads = 2130970077;

        private attr() {
        }
    }

    public static final class color {
        public static int ads_dialog_progressbar = 2131099681;

        public static int ads_green = 2131099682;

        public static int ads_lib_black = 2131099683;

        public static int ads_lib_btn_native_color = 2131099684;

        public static int ads_lib_shimmer_placeholder = 2131099685;

        public static int ads_lib_white = 2131099686;

        public static int bg_button = 2131099730;

        private color() {
        }
    }

    public static final class drawable {
        public static int ads_lib_img_ads_video_icon = 2131230872;

        private drawable() {
        }
    }

    public static final class font {
        public static int font_inter_regular = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int adLib_gnt_id_fl_media = 2131361899;

        public static int adLib_gnt_id_img_blur_media = 2131361900;

        public static int adLib_gnt_id_img_icon = 2131361901;

        public static int adLib_gnt_id_txt_advertiser = 2131361903;

        public static int adLib_gnt_id_txt_cta = 2131361904;

        public static int adLib_gnt_id_txt_description = 2131361905;

        public static int adLib_gnt_id_txt_price = 2131361906;

        public static int adLib_gnt_id_txt_primary = 2131361907;

        public static int adLib_gnt_id_txt_rating = 2131361908;

        public static int adLib_gnt_id_txt_store = 2131361909;

        public static int adLib_gnt_id_vg_adView_main = 2131361910;

        public static int adLib_gnt_id_vg_shimmer_main = 2131361911;

        public static int bottom_to_top = 2131362070;

        public static int dialogTitle = 2131362316;

        public static int left_to_right = 2131362796;

        public static int lib_ads_video_icon = 2131362798;

        public static int linear = 2131362808;

        public static int progressBar = 2131363068;

        public static int radial = 2131363078;

        public static int restart = 2131363153;

        public static int reverse = 2131363154;

        public static int right_to_left = 2131363177;

        public static int top_to_bottom = 2131363555;

        private id() {
        }
    }

    public static final class integer {
        public static int OPTION_AD_TYPE_ADAPTIVE_BANNER = 2131427328;

        public static int OPTION_AD_TYPE_APPOPEN = 2131427329;

        public static int OPTION_AD_TYPE_BANNER = 2131427330;

        public static int OPTION_AD_TYPE_BIG_NATIVE = 2131427331;

        public static int OPTION_AD_TYPE_BOTH = 2131427332;

        public static int OPTION_AD_TYPE_INLINE_BANNER = 2131427333;

        public static int OPTION_AD_TYPE_INTERSTITIAL = 2131427334;

        public static int OPTION_AD_TYPE_LARGE_BANNER = 2131427335;

        public static int OPTION_AD_TYPE_MEDIUM_NATIVE = 2131427336;

        public static int OPTION_AD_TYPE_NONE = 2131427337;

        public static int OPTION_AD_TYPE_REWARD = 2131427338;

        public static int OPTION_AD_TYPE_REWARD_INTERSTITIAL = 2131427339;

        public static int OPTION_AD_TYPE_SMALL_NATIVE = 2131427340;

        public static int OPTION_AD_TYPE_SQUARE_BANNER = 2131427341;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_app_open = 2131558429;

        public static int ads_lib_dialog_ad_loading = 2131558469;

        private layout() {
        }
    }

    public static final class string {
        public static int ADLIB_CONST_ADAPTIVE_BANNER = 2131951617;

        public static int ADLIB_CONST_APP = 2131951618;

        public static int ADLIB_CONST_APPOPEN = 2131951619;

        public static int ADLIB_CONST_BANNER = 2131951620;

        public static int ADLIB_CONST_BIG_NATIVE = 2131951621;

        public static int ADLIB_CONST_BOTH = 2131951622;

        public static int ADLIB_CONST_DIALOG_DRAWABLE_VIDEO = 2131951623;

        public static int ADLIB_CONST_DIALOG_DRAWABLE_VIDEO_COLOR = 2131951624;

        public static int ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR = 2131951625;

        public static int ADLIB_CONST_DIALOG_ROOT_COLOR = 2131951626;

        public static int ADLIB_CONST_DIALOG_TEXT_STYLE = 2131951627;

        public static int ADLIB_CONST_FACEBOOK_APPLICATION_ID = 2131951628;

        public static int ADLIB_CONST_FACEBOOK_CLIENT_TOKEN = 2131951629;

        public static int ADLIB_CONST_INLINE_BANNER = 2131951630;

        public static int ADLIB_CONST_INTERSTITIAL = 2131951631;

        public static int ADLIB_CONST_IS_DEBUGGABLE = 2131951632;

        public static int ADLIB_CONST_LARGE_BANNER = 2131951633;

        public static int ADLIB_CONST_MEDIUM_NATIVE = 2131951634;

        public static int ADLIB_CONST_NATIVE_SUBTITLE_FONT = 2131951635;

        public static int ADLIB_CONST_NATIVE_TITLE_FONT = 2131951636;

        public static int ADLIB_CONST_NONE = 2131951637;

        public static int ADLIB_CONST_PAID_AD_IMPRESSION = 2131951638;

        public static int ADLIB_CONST_REWARD = 2131951639;

        public static int ADLIB_CONST_REWARD_INTERSTITIAL = 2131951640;

        public static int ADLIB_CONST_SMALL_NATIVE = 2131951641;

        public static int ADLIB_CONST_SPLASH = 2131951642;

        public static int ADLIB_CONST_SQUARE_BANNER = 2131951643;

        public static int ad_is_loading_please_wait = 2131951713;

        public static int ads_lib_ads = 2131951732;

        public static int ads_lib_install_now = 2131951733;

        public static int ads_lib_rate = 2131951734;

        private string() {
        }
    }

    public static final class style {
        public static int Ad_Lib_Theme_Dialog = 2132017155;

        public static int TranslucentTheme = 2132018060;

        private style() {
        }
    }

    public static final class styleable {
        public static int AdsLibShimmerFrameLayout_shimmer_auto_start_ads = 0;

        public static int AdsLibShimmerFrameLayout_shimmer_base_alpha_ads = 1;

        public static int AdsLibShimmerFrameLayout_shimmer_base_color_ads = 2;

        public static int AdsLibShimmerFrameLayout_shimmer_clip_to_children_ads = 3;

        public static int AdsLibShimmerFrameLayout_shimmer_colored_ads = 4;

        public static int AdsLibShimmerFrameLayout_shimmer_direction_ads = 5;

        public static int AdsLibShimmerFrameLayout_shimmer_dropoff_ads = 6;

        public static int AdsLibShimmerFrameLayout_shimmer_duration_ads = 7;

        public static int AdsLibShimmerFrameLayout_shimmer_fixed_height_ads = 8;

        public static int AdsLibShimmerFrameLayout_shimmer_fixed_width_ads = 9;

        public static int AdsLibShimmerFrameLayout_shimmer_height_ratio_ads = 10;

        public static int AdsLibShimmerFrameLayout_shimmer_highlight_alpha_ads = 11;

        public static int AdsLibShimmerFrameLayout_shimmer_highlight_color_ads = 12;

        public static int AdsLibShimmerFrameLayout_shimmer_intensity_ads = 13;

        public static int AdsLibShimmerFrameLayout_shimmer_repeat_count_ads = 14;

        public static int AdsLibShimmerFrameLayout_shimmer_repeat_delay_ads = 15;

        public static int AdsLibShimmerFrameLayout_shimmer_repeat_mode_ads = 16;

        public static int AdsLibShimmerFrameLayout_shimmer_shape_ads = 17;

        public static int AdsLibShimmerFrameLayout_shimmer_start_delay_ads = 18;

        public static int AdsLibShimmerFrameLayout_shimmer_tilt_ads = 19;

        public static int AdsLibShimmerFrameLayout_shimmer_width_ratio_ads = 20;

        public static int[] AdsLibShimmerFrameLayout = { 2130970037, 2130970039, 2130970041, 2130970043, 2130970045, 2130970047, 2130970049, 2130970051, 2130970053, 2130970055, 2130970057, 2130970059, 2130970061, 2130970063, 2130970065, 2130970067, 2130970069, 2130970071, 2130970073, 2130970075, 2130970077 };

        private styleable() {
        }
    }
}
