package com.elnofen.pickerandroid.photopicker;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int gnt_template_type = 2130969305;
  }

  public static final class color {
    private color() {}

    public static int ad_layout_bg = 2131099679;

    public static int colorAccent = 2131099760;

    public static int colorPrimary = 2131099761;

    public static int colorPrimaryDark = 2131099762;

    public static int colorSplashPrimary = 2131099763;

    public static int diy_actionbar = 2131099861;

    public static int diy_ad_background = 2131099862;

    public static int diy_ad_border_line = 2131099864;

    public static int diy_main_bg_color = 2131099876;

    public static int diy_text_color = 2131099884;

    public static int diy_yellow_border = 2131099885;

    public static int install_ad_color = 2131099901;

    public static int pickerColorBackground = 2131100568;

    public static int pickerColorDarkOverlay = 2131100569;

    public static int pickerColorGradientOverlay = 2131100570;

    public static int pickerColorSelectedOverlay = 2131100571;

    public static int popup_ad_color = 2131100573;
  }

  public static final class dimen {
    private dimen() {}

    public static int gnt_text_size_large = 2131166203;

    public static int gnt_text_size_small = 2131166204;
  }

  public static final class drawable {
    private drawable() {}

    public static int ad_close = 2131230864;

    public static int diy_ad_btn_shape = 2131231135;

    public static int font_diy_ad_btn_shape_back = 2131231195;

    public static int font_diy_ad_btn_shape_back1 = 2131231196;

    public static int ic_arrow_back_24dp = 2131231226;

    public static int ic_check_circle_24dp = 2131231255;

    public static int ic_clear_24dp = 2131231260;

    public static int ic_done_24dp = 2131231280;

    public static int ic_search_24dp = 2131231424;

    public static int ic_search_96dp = 2131231425;

    public static int shape_rectangle_gradient = 2131231700;

    public static int shape_rectangle_round_white = 2131231701;

    public static int tick1 = 2131231752;
  }

  public static final class font {
    private font() {}

    public static int verna = 2131296263;
  }

  public static final class id {
    private id() {}

    public static int ad_lay = 2131361921;

    public static int admob_banner = 2131361932;

    public static int border_view = 2131362067;

    public static int button_lay = 2131362135;

    public static int cta = 2131362285;

    public static int cta1 = 2131362286;

    public static int edit_lay = 2131362366;

    public static int guideline = 2131362517;

    public static int image_show_layout = 2131362614;

    public static int image_show_view = 2131362615;

    public static int item_unsplash_photo_checked_image_view = 2131362665;

    public static int item_unsplash_photo_image_view = 2131362666;

    public static int item_unsplash_photo_overlay = 2131362667;

    public static int item_unsplash_photo_text_view = 2131362668;

    public static int main_lay = 2131362848;

    public static int set_cancel = 2131363257;

    public static int set_select = 2131363259;

    public static int text_photographer_name = 2131363492;

    public static int text_photographer_name1 = 2131363493;

    public static int text_photographer_name_extra = 2131363494;

    public static int text_photographer_on = 2131363495;

    public static int text_photographer_unsplash = 2131363496;

    public static int top_lay = 2131363552;

    public static int unsplash_picker_back_image_view = 2131363601;

    public static int unsplash_picker_cancel_image_view = 2131363602;

    public static int unsplash_picker_clear_image_view = 2131363603;

    public static int unsplash_picker_done_image_view = 2131363604;

    public static int unsplash_picker_edit_text = 2131363605;

    public static int unsplash_picker_no_result_text_view = 2131363606;

    public static int unsplash_picker_progress_bar_layout = 2131363607;

    public static int unsplash_picker_recycler_view = 2131363608;

    public static int unsplash_picker_search_image_view = 2131363609;

    public static int unsplash_picker_title_text_view = 2131363610;

    public static int unsplash_picker_title_text_view1 = 2131363611;
  }

  public static final class layout {
    private layout() {}

    public static int activity_image_show = 2131558445;

    public static int activity_picker = 2131558451;

    public static int item_unsplash_photo = 2131558597;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951804;

    public static int back = 2131951825;

    public static int cancel = 2131951846;

    public static int checked = 2131951883;

    public static int clear = 2131951886;

    public static int done = 2131951955;

    public static int no_result = 2131952231;

    public static int on = 2131952253;

    public static int photo = 2131952269;

    public static int photo_by = 2131952270;

    public static int photo_selected = 2131952271;

    public static int photos_selected = 2131952272;

    public static int search = 2131952386;

    public static int select = 2131952394;

    public static int text_photographer_name = 2131952452;

    public static int unsplash = 2131952481;

    public static int wallpapers_by = 2131952498;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] TemplateView = {
      2130969305
    };

    public static int TemplateView_gnt_template_type = 0;
  }
}
