package com.raltanor.colorful.keyboard;

@SuppressWarnings("all")
public final class R {
    private R() {}

    public static final class anim {
        public static int fadein=0x7f01001c;
        public static int key_preview_fadein=0x7f01001e;
        public static int key_preview_fadeout=0x7f01001f;
        private anim() {}
    }

    public static final class array {
        public static int Ocr_Code=0x7f030000;
        public static int Ocr_TextAPI=0x7f030001;
        public static int ail__known_location_redirects_regex=0x7f030002;
        public static int all_app_languages=0x7f030005;
        public static int cameraOcr=0x7f030006;
        public static int emoji_eight_activity=0x7f030007;
        public static int emoji_eight_animals_nature=0x7f030008;
        public static int emoji_eight_flags=0x7f030009;
        public static int emoji_eight_food_drink=0x7f03000a;
        public static int emoji_eight_objects=0x7f03000b;
        public static int emoji_eight_smiley_people=0x7f03000c;
        public static int emoji_eight_symbols=0x7f03000d;
        public static int emoji_eight_travel_places=0x7f03000e;
        public static int emoticon_angry=0x7f03000f;
        public static int emoticon_cofused=0x7f030010;
        public static int emoticon_funny=0x7f030011;
        public static int emoticon_happy_face=0x7f030012;
        public static int emoticon_sad=0x7f030013;
        public static int emoticon_shocked=0x7f030014;
        public static int emoticon_thumbs_up=0x7f030015;
        public static int emoticon_wink=0x7f030016;
        public static int english_initial_suggestions=0x7f030017;
        public static int english_words_dict_array=0x7f030018;
        public static int keyboard_gif=0x7f030019;
        public static int lan_arrays=0x7f03001a;
        public static int languages_ae=0x7f03001b;
        public static int languages_br=0x7f03001c;
        public static int languages_eg=0x7f03001d;
        public static int languages_fr=0x7f03001e;
        public static int languages_id=0x7f03001f;
        public static int languages_in=0x7f030020;
        public static int languages_it=0x7f030021;
        public static int languages_ke=0x7f030022;
        public static int languages_kw=0x7f030023;
        public static int languages_ms=0x7f030024;
        public static int languages_mx=0x7f030025;
        public static int languages_ng=0x7f030026;
        public static int languages_ph=0x7f030027;
        public static int languages_pk=0x7f030028;
        public static int languages_sa=0x7f030029;
        public static int languages_tr=0x7f03002a;
        public static int languages_tz=0x7f03002b;
        public static int languages_us=0x7f03002c;
        public static int languages_za=0x7f03002d;
        public static int material_colors=0x7f03002e;
        public static int noVoice=0x7f03002f;
        public static int str_code_language_in=0x7f030030;
        public static int str_code_language_out=0x7f030031;
        public static int str_code_speech_in=0x7f030032;
        public static int str_language_in=0x7f030033;
        private array() {}
    }

    public static final class attr {
        public static int accentColor=0x7f040005;
        public static int accuracy=0x7f040006;
        public static int additionalMoreKeys=0x7f040036;
        public static int alphaBarPosition=0x7f040068;
        public static int alphaColor=0x7f040069;
        public static int altCode=0x7f04006d;
        public static int animate=0x7f040071;
        public static int av_action=0x7f040088;
        public static int av_color=0x7f040089;
        public static int backgroundType=0x7f040097;
        public static int barHeight=0x7f0400a9;
        public static int barMargin=0x7f0400ab;
        public static int bgColor=0x7f0400bb;
        public static int borderDrawable=0x7f0400be;
        public static int cAngleEnd=0x7f0400e6;
        public static int cAngleStart=0x7f0400e7;
        public static int cFillColor=0x7f0400e8;
        public static int cRadius=0x7f0400e9;
        public static int cStrokeColor=0x7f0400ea;
        public static int centered=0x7f040100;
        public static int check=0x7f040102;
        public static int checkBoxSize=0x7f040104;
        public static int childSize=0x7f040114;
        public static int chipallCaps=0x7f040129;
        public static int chipdeselectTransitionMS=0x7f04012a;
        public static int chipdeselectedColor=0x7f04012b;
        public static int chipdeselectedFontColor=0x7f04012c;
        public static int chipgravity=0x7f04012d;
        public static int chiplabels=0x7f04012e;
        public static int chipminHorizontalSpacing=0x7f04012f;
        public static int chipselectMode=0x7f040130;
        public static int chipselectTransitionMS=0x7f040131;
        public static int chipselectedColor=0x7f040132;
        public static int chipselectedFontColor=0x7f040133;
        public static int chiptextSize=0x7f040134;
        public static int chiptypeface=0x7f040135;
        public static int chipverticalSpacing=0x7f040136;
        public static int clickAfterRipple=0x7f040144;
        public static int colorBarPosition=0x7f04015f;
        public static int colorSecondary=0x7f040187;
        public static int colorSeeds=0x7f04018c;
        public static int colorSpace=0x7f04018d;
        public static int colorSpeed=0x7f04018e;
        public static int colorSurface=0x7f04018f;
        public static int color_checked=0x7f04019e;
        public static int color_tick=0x7f04019f;
        public static int color_unchecked=0x7f0401a0;
        public static int color_unchecked_stroke=0x7f0401a1;
        public static int desaturateOnPress=0x7f0401fd;
        public static int dividerWidth=0x7f040210;
        public static int donut_background_color=0x7f040211;
        public static int donut_circle_starting_degree=0x7f040212;
        public static int donut_finished_color=0x7f040213;
        public static int donut_finished_stroke_width=0x7f040214;
        public static int donut_inner_bottom_text=0x7f040215;
        public static int donut_inner_bottom_text_color=0x7f040216;
        public static int donut_inner_bottom_text_size=0x7f040217;
        public static int donut_max=0x7f040218;
        public static int donut_prefix_text=0x7f040219;
        public static int donut_progress=0x7f04021a;
        public static int donut_suffix_text=0x7f04021b;
        public static int donut_text=0x7f04021c;
        public static int donut_text_color=0x7f04021d;
        public static int donut_text_size=0x7f04021e;
        public static int donut_unfinished_color=0x7f04021f;
        public static int donut_unfinished_stroke_width=0x7f040220;
        public static int drawBackgroundOutsideProgress=0x7f040226;
        public static int duration=0x7f040239;
        public static int emojiconAlignment=0x7f040244;
        public static int emojiconSize=0x7f040245;
        public static int emojiconTextLength=0x7f040246;
        public static int emojiconTextStart=0x7f040247;
        public static int emojiconUseSystemDefault=0x7f040248;
        public static int fillColor=0x7f040299;
        public static int fromDegrees=0x7f0402d3;
        public static int functionalKeyBackground=0x7f0402d4;
        public static int functionalTextColor=0x7f0402d5;
        public static int gnt_template_type=0x7f0402d9;
        public static int grayScaleCoefficient=0x7f0402db;
        public static int hasIcons=0x7f0402df;
        public static int icon=0x7f0402f4;
        public static int iconColor=0x7f0402f5;
        public static int iconDeleteKey=0x7f0402f6;
        public static int iconDoneKey=0x7f0402f7;
        public static int iconDrawable=0x7f0402f8;
        public static int iconEmojiActionKey=0x7f0402f9;
        public static int iconEmojiCategory10Tab=0x7f0402fa;
        public static int iconEmojiCategory11Tab=0x7f0402fb;
        public static int iconEmojiCategory12Tab=0x7f0402fc;
        public static int iconEmojiCategory13Tab=0x7f0402fd;
        public static int iconEmojiCategory14Tab=0x7f0402fe;
        public static int iconEmojiCategory15Tab=0x7f0402ff;
        public static int iconEmojiCategory16Tab=0x7f040300;
        public static int iconEmojiCategory1Tab=0x7f040301;
        public static int iconEmojiCategory2Tab=0x7f040302;
        public static int iconEmojiCategory3Tab=0x7f040303;
        public static int iconEmojiCategory4Tab=0x7f040304;
        public static int iconEmojiCategory5Tab=0x7f040305;
        public static int iconEmojiCategory6Tab=0x7f040306;
        public static int iconEmojiCategory7Tab=0x7f040307;
        public static int iconEmojiCategory8Tab=0x7f040308;
        public static int iconEmojiCategory9Tab=0x7f040309;
        public static int iconEmojiNormalKey=0x7f04030a;
        public static int iconEmojiRecentsTab=0x7f04030b;
        public static int iconEnterKey=0x7f04030d;
        public static int iconGoKey=0x7f04030e;
        public static int iconImeKey=0x7f040310;
        public static int iconLanguageSwitchKey=0x7f040311;
        public static int iconNextKey=0x7f040312;
        public static int iconPreviousKey=0x7f040314;
        public static int iconSearchKey=0x7f040315;
        public static int iconSendKey=0x7f040316;
        public static int iconSettingsKey=0x7f040317;
        public static int iconShiftKey=0x7f040318;
        public static int iconShiftKeyShifted=0x7f040319;
        public static int iconShortcutKey=0x7f04031a;
        public static int iconShortcutKeyDisabled=0x7f04031b;
        public static int iconSize=0x7f04031c;
        public static int iconSpaceKey=0x7f04031d;
        public static int iconSpaceKeyForNumberLayout=0x7f04031e;
        public static int iconTabKey=0x7f040321;
        public static int iconZwjKey=0x7f040324;
        public static int iconZwnjKey=0x7f040325;
        public static int isVertical=0x7f04034c;
        public static int keyActionFlags=0x7f04036d;
        public static int keyBackground=0x7f04036e;
        public static int keyHintLabel=0x7f04036f;
        public static int keyHintLabelColor=0x7f040370;
        public static int keyHintLabelOffCenterRatio=0x7f040371;
        public static int keyHintLabelRatio=0x7f040372;
        public static int keyHintLabelVerticalAdjustment=0x7f040373;
        public static int keyHintLetterColor=0x7f040374;
        public static int keyHintLetterPadding=0x7f040375;
        public static int keyHintLetterRatio=0x7f040376;
        public static int keyIconDisabled=0x7f040377;
        public static int keyLabelFlags=0x7f040378;
        public static int keyLabelOffCenterRatio=0x7f040379;
        public static int keyLabelSize=0x7f04037a;
        public static int keyLargeLetterRatio=0x7f04037b;
        public static int keyLetterSize=0x7f04037c;
        public static int keyPopupHintLetter=0x7f04037d;
        public static int keyPopupHintLetterPadding=0x7f04037e;
        public static int keyPreviewBackground=0x7f040380;
        public static int keyPreviewDismissAnimator=0x7f040381;
        public static int keyPreviewHeight=0x7f040382;
        public static int keyPreviewLingerTimeout=0x7f040383;
        public static int keyPreviewOffset=0x7f040384;
        public static int keyPreviewShowUpAnimator=0x7f040385;
        public static int keyPreviewTextColor=0x7f040386;
        public static int keyPreviewTextRatio=0x7f040387;
        public static int keyShiftedLetterHintActivatedColor=0x7f040388;
        public static int keyShiftedLetterHintInactivatedColor=0x7f040389;
        public static int keyShiftedLetterHintPadding=0x7f04038a;
        public static int keyShiftedLetterHintRatio=0x7f04038b;
        public static int keySpec=0x7f04038c;
        public static int keyStyle=0x7f04038d;
        public static int keyTextColor=0x7f04038e;
        public static int keyTextInactivatedColor=0x7f04038f;
        public static int keyTextShadowColor=0x7f040390;
        public static int keyTextShadowRadius=0x7f040391;
        public static int keyTypeface=0x7f040392;
        public static int keyWidth=0x7f040393;
        public static int keyXPos=0x7f040394;
        public static int leftHolderWidth=0x7f0403f1;
        public static int line_count=0x7f0403fc;
        public static int line_width=0x7f0403fd;
        public static int maskDrawable=0x7f040429;
        public static int matProg_barColor=0x7f04042a;
        public static int matProg_barSpinCycleTime=0x7f04042b;
        public static int matProg_barWidth=0x7f04042c;
        public static int matProg_circleRadius=0x7f04042d;
        public static int matProg_fillRadius=0x7f04042e;
        public static int matProg_linearProgress=0x7f04042f;
        public static int matProg_progressIndeterminate=0x7f040430;
        public static int matProg_rimColor=0x7f040431;
        public static int matProg_rimWidth=0x7f040432;
        public static int matProg_spinSpeed=0x7f040433;
        public static int materialTabsPrimaryColor=0x7f04045f;
        public static int max=0x7f040464;
        public static int maxMoreKeysColumn=0x7f04046c;
        public static int maxPosition=0x7f04046e;
        public static int min=0x7f040476;
        public static int moreKeys=0x7f040483;
        public static int pageColor=0x7f0404e2;
        public static int progress=0x7f040529;
        public static int progress_background_color=0x7f04052f;
        public static int progress_end_color=0x7f040530;
        public static int progress_start_color=0x7f040532;
        public static int progress_start_degree=0x7f040533;
        public static int progress_stroke_width=0x7f040535;
        public static int progress_text_color=0x7f040536;
        public static int progress_text_size=0x7f040537;
        public static int radius=0x7f04053f;
        public static int ringWidth=0x7f040553;
        public static int rippleBorderRadius=0x7f040554;
        public static int rippleSpeed=0x7f040556;
        public static int rl_alpha=0x7f040563;
        public static int rl_centered=0x7f040564;
        public static int rl_color=0x7f040565;
        public static int rl_framerate=0x7f040566;
        public static int rl_rippleDuration=0x7f040567;
        public static int rl_ripplePadding=0x7f040568;
        public static int rl_type=0x7f040569;
        public static int rl_zoom=0x7f04056a;
        public static int rl_zoomDuration=0x7f04056b;
        public static int rl_zoomScale=0x7f04056c;
        public static int rv_alpha=0x7f04057e;
        public static int rv_centered=0x7f04057f;
        public static int rv_color=0x7f040580;
        public static int rv_framerate=0x7f040581;
        public static int rv_rippleDuration=0x7f040582;
        public static int rv_ripplePadding=0x7f040583;
        public static int rv_type=0x7f040584;
        public static int rv_zoom=0x7f040585;
        public static int rv_zoomDuration=0x7f040586;
        public static int rv_zoomScale=0x7f040587;
        public static int searchBackIcon=0x7f04058f;
        public static int searchBackground=0x7f040590;
        public static int searchCloseIcon=0x7f040591;
        public static int searchSuggestionBackground=0x7f040595;
        public static int searchSuggestionIcon=0x7f040596;
        public static int searchVoiceIcon=0x7f040598;
        public static int selectedColor=0x7f0405a2;
        public static int shader=0x7f0405a8;
        public static int showAlphaBar=0x7f0405e1;
        public static int showNumberIndicator=0x7f0405e8;
        public static int sl_icon_position=0x7f0405fa;
        public static int sl_orientation=0x7f0405fb;
        public static int sl_tab_background=0x7f0405fc;
        public static int sl_tab_padding_bottom=0x7f0405fd;
        public static int sl_tab_padding_left=0x7f0405fe;
        public static int sl_tab_padding_right=0x7f0405ff;
        public static int sl_tab_padding_top=0x7f040600;
        public static int sl_tab_size_width=0x7f040601;
        public static int sl_tab_text_color=0x7f040602;
        public static int sl_tab_text_size=0x7f040603;
        public static int sl_tab_under_line_color=0x7f040604;
        public static int sl_tab_under_line_visible=0x7f040605;
        public static int small_tick=0x7f040607;
        public static int snap=0x7f04060b;
        public static int spacebarBackground=0x7f04060c;
        public static int spacebarIconWidthRatio=0x7f04060d;
        public static int state_has_morekeys=0x7f040632;
        public static int state_left_edge=0x7f040634;
        public static int state_right_edge=0x7f040637;
        public static int strokeColor=0x7f04063e;
        public static int strokeWidth=0x7f04063f;
        public static int stroke_width=0x7f040640;
        public static int tabIndicatorHeight=0x7f040668;
        public static int tabTextAppearance=0x7f040677;
        public static int tab_auto_align=0x7f04067a;
        public static int tab_background=0x7f04067b;
        public static int tab_icon_position=0x7f04067c;
        public static int tab_orientation=0x7f04067d;
        public static int tab_padding_bottom=0x7f04067e;
        public static int tab_padding_left=0x7f04067f;
        public static int tab_padding_right=0x7f040680;
        public static int tab_padding_top=0x7f040681;
        public static int tab_scale_type=0x7f040682;
        public static int tab_text_color=0x7f040683;
        public static int tab_text_size=0x7f040684;
        public static int tab_under_line_color=0x7f040685;
        public static int tab_under_line_visible=0x7f040686;
        public static int textColor=0x7f0406b7;
        public static int thumbHeight=0x7f0406d2;
        public static int thumbSize=0x7f0406d8;
        public static int toDegrees=0x7f0406fb;
        public static int typeface=0x7f040721;
        public static int unselectedColor=0x7f040733;
        public static int value=0x7f04073a;
        public static int verticalCorrection=0x7f04073c;
        public static int visualInsetsLeft=0x7f040746;
        public static int visualInsetsRight=0x7f040747;
        public static int vpiCirclePageIndicatorStyle=0x7f040749;
        public static int vpiIconPageIndicatorStyle=0x7f04074a;
        public static int vpiLinePageIndicatorStyle=0x7f04074b;
        public static int vpiTabPageIndicatorStyle=0x7f04074c;
        public static int vpiTitlePageIndicatorStyle=0x7f04074d;
        public static int vpiUnderlinePageIndicatorStyle=0x7f04074e;
        private attr() {}
    }

    public static final class bool {
        public static int ail__debug_log_enabled=0x7f050002;
        public static int ail__external_storage_enabled=0x7f050003;
        public static int ail__gif_auto_start_enabled=0x7f050004;
        public static int ail__local_execution_stubs=0x7f050005;
        public static int ail__lru_cache_enabled=0x7f050006;
        public static int ail__show_stub_on_error=0x7f050007;
        public static int ail__show_stub_on_execute=0x7f050008;
        public static int ail__tag_request_prevention_enabled=0x7f050009;
        public static int ail__use_cache_dir=0x7f05000a;
        public static int default_circle_indicator_centered=0x7f05000c;
        public static int default_circle_indicator_snap=0x7f05000d;
        private bool() {}
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 2131689472;
        public static int menu_tab_bar = 2131689475;
    }

    public static final class raw {
        private raw() {}

        public static int baby_laughing9 = 2131886083;
        public static int baby_shoes23 = 2131886084;
        public static int beep11 = 2131886085;
        public static int bounces15 = 2131886086;
        public static int bubble1 = 2131886087;
        public static int bump6 = 2131886088;
        public static int calculator14 = 2131886089;
        public static int cameraclick5 = 2131886090;
        public static int coin18 = 2131886091;
        public static int english_words_1 = 2131886095;
        public static int english_words_2 = 2131886096;
        public static int fingersnap3 = 2131886097;
        public static int frog13 = 2131886100;
        public static int gamejump19 = 2131886101;
        public static int gameover17 = 2131886102;
        public static int hammer4 = 2131886103;
        public static int heavythud28 = 2131886104;
        public static int horn20 = 2131886105;
        public static int mario21 = 2131886106;
        public static int messages7 = 2131886107;
        public static int music_jumping8 = 2131886108;
        public static int piano24 = 2131886110;
        public static int puppe12 = 2131886111;
        public static int server_error = 2131886112;
        public static int sodaopen22 = 2131886113;
        public static int sparrow_whistles27 = 2131886114;
        public static int spray29 = 2131886115;
        public static int stone10 = 2131886116;
        public static int tick25 = 2131886117;
        public static int tip2 = 2131886118;
        public static int typwriter16 = 2131886119;
        public static int water26 = 2131886120;
    }

    public static final class string {
        private string() {}

        public static int Ads_Free = 2131951645;
        public static int Advance_Content = 2131951646;
        public static int Beer = 2131951649;
        public static int Coke = 2131951650;
        public static int Cookie = 2131951651;
        public static int Default = 2131951652;
        public static int Download_Stickers_And_Emojis = 2131951653;
        public static int Enhance_Privacy_Protection = 2131951654;
        public static int Enjoy_Without_Coin = 2131951655;
        public static int Error_Try_Again_Later = 2131951656;
        public static int Food = 2131951657;
        public static int Gift = 2131951659;
        public static int No_application_request_install_web_browser = 2131951662;
        public static int Popcorn = 2131951666;
        public static int Sponsored_content = 2131951669;
        public static int SubScription_1 = 2131951671;
        public static int SubScription_2 = 2131951672;
        public static int SubScription_3 = 2131951673;
        public static int SupportDevelopment = 2131951674;
        public static int Unlock_all_Premium_themes = 2131951675;
        public static int _10 = 2131951676;
        public static int _100_00 = 2131951677;
        public static int _70_00 = 2131951678;
        public static int a = 2131951679;
        public static int aa = 2131951680;
        public static int about_share_friend = 2131951708;
        public static int about_us = 2131951709;
        public static int actual_cost = 2131951710;
        public static int ad = 2131951711;
        public static int ad_is_loading = 2131951712;
        public static int add_emoji_row_and_numeric_row_on_top = 2131951715;
        public static int added_word = 2131951718;
        public static int all_of_your_work_on_the_keyboard_design_will_be_deleted = 2131951796;
        public static int an_update_has_just_been_downloaded = 2131951802;
        public static int app_name = 2131951804;
        public static int app_name1 = 2131951805;
        public static int app_name2 = 2131951806;
        public static int app_name_ = 2131951807;
        public static int art = 2131951821;
        public static int assets_fonts_folder = 2131951822;
        public static int auto_capitalization = 2131951823;
        public static int auto_correction = 2131951824;
        public static int cancel = 2131951846;
        public static int cancel_renewal = 2131951847;
        public static int cancel_subscription = 2131951848;
        public static int capitalise_the_first_word_of_each_sentence = 2131951849;
        public static int channel_name = 2131951850;
        public static int char_A = 2131951851;
        public static int char_B = 2131951852;
        public static int char_C = 2131951853;
        public static int char_D = 2131951854;
        public static int char_E = 2131951855;
        public static int char_F = 2131951856;
        public static int char_G = 2131951857;
        public static int char_H = 2131951858;
        public static int char_I = 2131951859;
        public static int char_J = 2131951860;
        public static int char_K = 2131951861;
        public static int char_L = 2131951862;
        public static int char_M = 2131951863;
        public static int char_N = 2131951864;
        public static int char_O = 2131951865;
        public static int char_P = 2131951866;
        public static int char_Q = 2131951867;
        public static int char_R = 2131951868;
        public static int char_S = 2131951869;
        public static int char_T = 2131951870;
        public static int char_U = 2131951871;
        public static int char_V = 2131951872;
        public static int char_W = 2131951873;
        public static int char_X = 2131951874;
        public static int char_Y = 2131951875;
        public static int char_Z = 2131951876;
        public static int char_comma = 2131951877;
        public static int char_dot = 2131951878;
        public static int check_for_updates = 2131951882;
        public static int chip_test = 2131951884;
        public static int choose_indic_keyboard = 2131951885;
        public static int clip_board = 2131951888;
        public static int clipboard = 2131951889;
        public static int color_of_gesture_line = 2131951891;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951892;
        public static int common_today_best = 2131951934;
        public static int confirm = 2131951935;
        public static int contact_us = 2131951936;
        public static int continue_text = 2131951938;
        public static int cookie_gallery = 2131951939;
        public static int create_my_own_theme = 2131951942;
        public static int default_ = 2131951944;
        public static int default_theme = 2131951945;
        public static int default_web_client_id = 2131951946;
        public static int desc_suggestion_typing = 2131951949;
        public static int display = 2131951950;
        public static int diy = 2131951951;
        public static int donate = 2131951953;
        public static int donation_header = 2131951954;
        public static int double_qutoes = 2131951957;
        public static int download = 2131951958;
        public static int download_alert2 = 2131951959;
        public static int download_sources = 2131951961;
        public static int downloading_background = 2131951963;
        public static int drink = 2131951964;
        public static int emoji_prediction = 2131951967;
        public static int enable_gesture_typing = 2131951968;
        public static int enable_keyboard_text = 2131951969;
        public static int english = 2131951971;
        public static int english_dictionary = 2131951972;
        public static int english_dictionary_description = 2131951973;
        public static int enjoy_app_without_ads = 2131951974;
        public static int error = 2131951975;
        public static int exit = 2131951979;
        public static int exit_message = 2131951980;
        public static int facebook = 2131951986;
        public static int facebook_app_id = 2131951987;
        public static int facebook_client_token = 2131951988;
        public static int failed_add_Game_Launcher = 2131951989;
        public static int failed_connect_network = 2131951990;
        public static int fancy_font = 2131951994;
        public static int fancy_font_list = 2131951995;
        public static int favourite = 2131951996;
        public static int file_provider = 2131951998;
        public static int firebase_database_url = 2131951999;
        public static int follow_us_on = 2131952000;
        public static int font_color = 2131952001;
        public static int font_name = 2131952002;
        public static int font_size = 2131952003;
        public static int font_style = 2131952004;
        public static int fonts_amp_keys = 2131952005;
        public static int game_Launcher_added_successfully = 2131952007;
        public static int game_dummy_name = 2131952008;
        public static int games = 2131952009;
        public static int games_txt = 2131952010;
        public static int gamezone_play = 2131952011;
        public static int gamezone_star = 2131952012;
        public static int gcm_defaultSenderId = 2131952013;
        public static int gesture_swipe_color = 2131952015;
        public static int gesture_typing = 2131952016;
        public static int get_pro_ads_free = 2131952017;
        public static int get_unlimited_access = 2131952018;
        public static int go_premium = 2131952019;
        public static int google_analytics_tracker_id = 2131952020;
        public static int google_api_key = 2131952021;
        public static int google_app_id = 2131952022;
        public static int google_crash_reporting_api_key = 2131952023;
        public static int google_storage_bucket = 2131952024;
        public static int gravity_list = 2131952026;
        public static int h_capital = 2131952027;
        public static int header = 2131952028;
        public static int header_ = 2131952029;
        public static int header_1 = 2131952030;
        public static int header_2 = 2131952031;
        public static int height_of_key_s_font = 2131952032;
        public static int hello = 2131952033;
        public static int help_us_to_serve_you_better_for_future_opportunities = 2131952034;
        public static int hint_add_to_dictionary = 2131952036;
        public static int image_Not_Exists_In_Media = 2131952040;
        public static int input_a_word_by_sliding_through_the_letters = 2131952041;
        public static int instagram = 2131952042;
        public static int install_now = 2131952043;
        public static int intor_sub_pro = 2131952044;
        public static int intor_sub_unlock_feature = 2131952045;
        public static int intro_renews_text = 2131952046;
        public static int intro_subscription_text = 2131952047;
        public static int intro_subscription_try_limitedversion = 2131952048;
        public static int key_123 = 2131952050;
        public static int key_press_popup = 2131952051;
        public static int key_text_color = 2131952052;
        public static int key_text_color_of_keyboard = 2131952053;
        public static int keyboard_preview = 2131952054;
        public static int keyboard_switch_text = 2131952055;
        public static int keyboard_theme = 2131952056;
        public static int landscape_key_height = 2131952057;
        public static int language = 2131952058;
        public static int languages = 2131952059;
        public static int languages_ = 2131952060;
        public static int leave = 2131952061;
        public static int leave_without_saving = 2131952063;
        public static int led_base64EncodedPublicKey = 2131952064;
        public static int led_keyboard = 2131952065;
        public static int led_keyboard_title = 2131952066;
        public static int led_keyboard_tt = 2131952067;
        public static int led_keyboard_txt = 2131952068;
        public static int list_itemtxt = 2131952079;
        public static int loading = 2131952082;
        public static int loading_ads = 2131952083;
        public static int loading_ads_txtx = 2131952084;
        public static int local_service_started = 2131952086;
        public static int make_vibration_on_key_press = 2131952103;
        public static int manage_key_height_while_landscape_mode = 2131952104;
        public static int manage_key_height_while_portrait_mode = 2131952105;
        public static int manage_subscription = 2131952106;
        public static int manage_suggestion_text_height = 2131952107;
        public static int medium_text = 2131952131;
        public static int menu = 2131952132;
        public static int mi_content_description_next = 2131952134;
        public static int more = 2131952135;
        public static int msg_loading = 2131952136;
        public static int msg_token_fmt = 2131952137;
        public static int my_own_theme = 2131952202;
        public static int nav_about_us = 2131952206;
        public static int nav_art = 2131952207;
        public static int nav_diy = 2131952208;
        public static int nav_fonts = 2131952209;
        public static int nav_games = 2131952210;
        public static int nav_home = 2131952211;
        public static int nav_more_apps_ad = 2131952212;
        public static int nav_privacy_policy = 2131952213;
        public static int nav_rate_us_5_star = 2131952214;
        public static int nav_remove_ads = 2131952215;
        public static int nav_settings = 2131952216;
        public static int nav_share_app = 2131952217;
        public static int nav_stickers = 2131952218;
        public static int nav_touch_effects = 2131952219;
        public static int nav_update = 2131952220;
        public static int nav_wallpapers = 2131952221;
        public static int navigation_drawer_close = 2131952222;
        public static int navigation_drawer_open = 2131952223;
        public static int network_error = 2131952224;
        public static int network_refresh = 2131952225;
        public static int network_try_again = 2131952226;
        public static int no = 2131952229;
        public static int no_data_found = 2131952230;
        public static int no_theme_sentence = 2131952232;
        public static int no_themes_available = 2131952233;
        public static int note_languages_only = 2131952236;
        public static int notification_channel_id = 2131952237;
        public static int notification_description = 2131952238;
        public static int notification_title = 2131952239;
        public static int number_and_emoji_row = 2131952243;
        public static int ok = 2131952252;
        public static int ooops = 2131952255;
        public static int open = 2131952256;
        public static int package_already_bought = 2131952259;
        public static int pay_now = 2131952265;
        public static int please_click_here_to_use_artemoji = 2131952274;
        public static int please_wait = 2131952275;
        public static int please_wait_loading_data = 2131952276;
        public static int popup_fade_animation = 2131952277;
        public static int popup_on_keypress = 2131952278;
        public static int popup_window_animation_like_fade = 2131952279;
        public static int portrait_key_height = 2131952280;
        public static int predict_emoji_as_per_word = 2131952281;
        public static int preferences = 2131952283;
        public static int preferences_txt = 2131952284;
        public static int prefix_flag = 2131952285;
        public static int prefix_language = 2131952286;
        public static int preview_popup_window_and_suggestion_text_color = 2131952289;
        public static int preview_text_color = 2131952290;
        public static int privacy_policy = 2131952291;
        public static int privacy_policy_text = 2131952292;
        public static int project_id = 2131952294;
        public static int purchase_active = 2131952295;
        public static int quick_download = 2131952297;
        public static int rate = 2131952298;
        public static int rate_us_5_star = 2131952344;
        public static int rate_us_5_star_text = 2131952345;
        public static int re_install_app = 2131952363;
        public static int re_install_text = 2131952364;
        public static int recent_games = 2131952365;
        public static int recommended = 2131952366;
        public static int recommended_themes = 2131952367;
        public static int remove_ads = 2131952369;
        public static int removed_word = 2131952370;
        public static int restart = 2131952371;
        public static int resume = 2131952372;
        public static int retry = 2131952373;
        public static int retry_text = 2131952374;
        public static int revert_added_word_question = 2131952375;
        public static int sample_text = 2131952383;
        public static int search_here = 2131952387;
        public static int search_here_hint = 2131952388;
        public static int search_here_small = 2131952389;
        public static int select_Language = 2131952395;
        public static int select_app_language = 2131952396;
        public static int select_fancy_font = 2131952397;
        public static int select_key_press_sound = 2131952398;
        public static int select_package_to_start_ad_free_n_you_can_cancel_it_anytime = 2131952399;
        public static int select_sound = 2131952400;
        public static int set_wallpaper = 2131952401;
        public static int set_wallpaper_both = 2131952402;
        public static int set_wallpaper_homescreen = 2131952403;
        public static int set_wallpaper_lockscreen = 2131952404;
        public static int settings = 2131952405;
        public static int settings_text = 2131952406;
        public static int settings_txt = 2131952407;
        public static int setup_keyboard = 2131952408;
        public static int share_app = 2131952409;
        public static int share_text = 2131952411;
        public static int share_text1 = 2131952412;
        public static int share_text_diy = 2131952413;
        public static int share_theme_txt = 2131952414;
        public static int show_numeric_value = 2131952415;
        public static int show_popup_window_of_pressed_key = 2131952416;
        public static int show_special_characters_in_direct_key = 2131952417;
        public static int shows_special_character_in_particular_keys_amp_8_etc = 2131952418;
        public static int skip = 2131952421;
        public static int something_went_wrong_Please_Try_Again_Later = 2131952423;
        public static int sound_amp_vibration = 2131952424;
        public static int sound_list = 2131952425;
        public static int sound_on_keypress = 2131952426;
        public static int sound_vibration = 2131952427;
        public static int sponsored = 2131952428;
        public static int start_free_trial = 2131952429;
        public static int start_now = 2131952430;
        public static int store = 2131952434;
        public static int subscription_cancel_note = 2131952435;
        public static int subscription_month_trial = 2131952436;
        public static int subscription_month_trial1 = 2131952437;
        public static int subscription_note = 2131952438;
        public static int subscription_try_again = 2131952439;
        public static int suggestion_on_keypress = 2131952440;
        public static int suggestion_text_height = 2131952441;
        public static int tap_to_exit = 2131952444;
        public static int tap_to_start = 2131952445;
        public static int tenor = 2131952446;
        public static int text_auto_correct_desc = 2131952449;
        public static int text_category = 2131952450;
        public static int textview = 2131952454;
        public static int thank_you_for_subscribing = 2131952455;
        public static int themes = 2131952456;
        public static int then = 2131952457;
        public static int there_is_no_data_found_from_server_please_check_your_network_connection_and_try_again = 2131952458;
        public static int tik_tok = 2131952459;
        public static int title_activity_fancy_font_download = 2131952460;
        public static int title_activity_sound_list = 2131952461;
        public static int title_activity_typing_list = 2131952462;
        public static int title_activity_voice_list = 2131952463;
        public static int title_art_emoji = 2131952464;
        public static int title_diy = 2131952465;
        public static int title_wallpaper = 2131952467;
        public static int toast_saved_failed = 2131952468;
        public static int toast_wallpaper_set_success = 2131952469;
        public static int trending = 2131952470;
        public static int try_premium = 2131952472;
        public static int type_here = 2131952473;
        public static int type_language_name = 2131952474;
        public static int typing = 2131952475;
        public static int typing_text = 2131952476;
        public static int unpsplash_access_key = 2131952479;
        public static int unpsplash_secret_key = 2131952480;
        public static int upload = 2131952482;
        public static int use_contacts = 2131952483;
        public static int use_the_previous_word_when_making_suggestions = 2131952484;
        public static int use_your_phone_numbers_contacts_at_typing_suggestion = 2131952485;
        public static int version = 2131952488;
        public static int vibrate_on_keypress = 2131952489;
        public static int voice = 2131952491;
        public static int voice_typing_language_list = 2131952492;
        public static int waiting_text = 2131952494;
        public static int wallpaper = 2131952495;
        public static int wallpaper_set = 2131952496;
        public static int wallpapers = 2131952497;
        public static int wallpapers_txt = 2131952499;
        public static int word_prediction = 2131952502;
        public static int x_capital = 2131952503;
        public static int yes = 2131952504;
        public static int you_are_a_vip_member = 2131952505;
        public static int you_are_a_vip_member_new = 2131952506;
        public static int you_are_premium = 2131952507;
        public static int you_will_pay_just = 2131952508;
        public static int your_clipboard_is_empty = 2131952509;
        public static int your_experience = 2131952510;
    }

    public static final class style {
        private style() {}

        public static int AlertDialogTheme = 2132017158;
        public static int AppDialogTheme = 2132017168;
        public static int AppDialogTheme_NoActionBar = 2132017169;
        public static int AppTheme = 2132017203;
        public static int AppTheme_AppBarOverlay = 2132017204;
        public static int AppTheme_NoActionBar = 2132017205;
        public static int AppTheme_PopupOverlay = 2132017206;
        public static int AppTheme_WhiteAccent = 2132017207;
        public static int AppTheme_WhiteAccentads = 2132017208;
        public static int CircleProgressBar = 2132017489;
        public static int CircleProgressBar_font = 2132017490;
        public static int CircularProgress = 2132017491;
        public static int CollapsedTitleAppearance = 2132017492;
        public static int CommunityTheme = 2132017493;
        public static int DialogTheme = 2132017494;
        public static int DialogTheme2 = 2132017495;
        public static int DrawerArrowStyle = 2132017496;
        public static int KeyPreviewAnimation = 2132017497;
        public static int MoreAppTitleAppearance = 2132017533;
        public static int MyRatingBarTwo = 2132017534;
        public static int PreviewPopupAnimation = 2132017581;
        public static int SplashTheme = 2132017710;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132017857;
        public static int Toolbar48 = 2132018059;
        public static int WallpaperCustomDialog = 2132018061;
        public static int Widget_KeyboardView10 = 2132018148;
        public static int menu_labels_style = 2132018486;
        public static int progressBarBlue = 2132018487;
    }

    public static final class styleable {
        public static int ActionView_av_action = 0;
        public static int ActionView_av_color = 1;

        public static int ArcLayout_childSize = 0;
        public static int ArcLayout_fromDegrees = 1;
        public static int ArcLayout_toDegrees = 2;

        public static int ArcMenu_childSize = 0;
        public static int ArcMenu_fromDegrees = 1;
        public static int ArcMenu_toDegrees = 2;

        public static int BezelImageView_borderDrawable = 0;
        public static int BezelImageView_desaturateOnPress = 1;
        public static int BezelImageView_maskDrawable = 2;

        public static int BreathRippleView_rl_alpha = 0;
        public static int BreathRippleView_rl_centered = 1;
        public static int BreathRippleView_rl_color = 2;
        public static int BreathRippleView_rl_framerate = 3;
        public static int BreathRippleView_rl_rippleDuration = 4;
        public static int BreathRippleView_rl_ripplePadding = 5;

        public static int[] ActionView = {2130968712, 2130968713};
        public static int[] ArcLayout = {2130968852, 2130969299, 2130970363};

        public static int[] ArcMenu = {2130968852, 2130969299, 2130970363};

        public static int[] BezelImageView = {2130968766, 2130969085, 2130969641};

        public static int[] BreathRippleView = {2130969955, 2130969956, 2130969957, 2130969958,
                2130969959, 2130969960, 2130969961, 2130969962, 2130969963,
                2130969964};

        public static int BreathRippleView_rl_type = 6;
        public static int BreathRippleView_rl_zoom = 7;
        public static int BreathRippleView_rl_zoomDuration = 8;
        public static int BreathRippleView_rl_zoomScale = 9;
        public static int[] ChipCloud = {2130968873, 2130968874, 2130968875, 2130968876,
                2130968877, 2130968878, 2130968879, 2130968880, 2130968881,
                2130968882, 2130968883, 2130968884, 2130968885, 2130968886};

        public static int ChipCloud_chipselectTransitionMS = 8;
        public static int ChipCloud_chipselectMode = 7;
        public static int ChipCloud_chipselectedFontColor = 10;
        public static int ChipCloud_chiplabels = 5;
        public static int ChipCloud_chipdeselectedColor = 2;
        public static int ChipCloud_chipminHorizontalSpacing = 6;
        public static int ChipCloud_chipgravity = 4;
        public static int ChipCloud_chipdeselectedFontColor = 3;
        public static int ChipCloud_chipdeselectTransitionMS = 1;
        public static int ChipCloud_chiptypeface = 12;
        public static int ChipCloud_chiptextSize = 11;
        public static int ChipCloud_chipverticalSpacing = 13;
        public static int ChipCloud_chipallCaps = 0;
        public static int ChipCloud_chipselectedColor = 9;
        public static int[] CirclePageIndicator = {16842948, 16842964, 2130968832, 2130969241,
                2130969826, 2130969919, 2130970123, 2130970174, 2130970175};

        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_strokeColor = 7;
        public static int CirclePageIndicator_snap = 6;
        public static int CirclePageIndicator_radius = 5;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_fillColor = 3;
        public static int CirclePageIndicator_strokeWidth = 8;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_pageColor = 4;
        public static int[] CircleProgressBar = {2130969126, 2130969596, 2130969597,
                2130969903, 2130969904, 2130969905, 2130969906,
                2130969907, 2130969908, 2130969909, 2130969910,
                2130969911, 2130970177};

        public static int CircleProgressBar_progress_shader = 5;
        public static int CircleProgressBar_style = 12;
        public static int CircleProgressBar_progress_text_size = 11;
        public static int CircleProgressBar_line_width = 2;
        public static int CircleProgressBar_progress_end_color = 4;
        public static int CircleProgressBar_progress_stroke_width = 9;
        public static int CircleProgressBar_progress_background_color = 3;
        public static int CircleProgressBar_progress_text_color = 10;
        public static int CircleProgressBar_line_count = 1;
        public static int CircleProgressBar_progress_start_degree = 7;
        public static int CircleProgressBar_progress_start_color = 6;
        public static int CircleProgressBar_progress_stroke_cap = 8;
        public static int CircleProgressBar_drawBackgroundOutsideProgress = 0;
        public static int[] ColorSeekBar = {2130968680, 2130968745, 2130968747, 2130968763,
                2130968927, 2130968972, 2130969420, 2130969710, 2130970081,
                2130970322};

        public static int ColorSeekBar_barHeight = 1;
        public static int ColorSeekBar_bgColor = 3;
        public static int ColorSeekBar_thumbHeight = 9;
        public static int ColorSeekBar_colorSeeds = 5;
        public static int ColorSeekBar_alphaBarPosition = 0;
        public static int ColorSeekBar_barMargin = 2;
        public static int ColorSeekBar_colorBarPosition = 4;
        public static int ColorSeekBar_showAlphaBar = 8;
        public static int ColorSeekBar_isVertical = 6;
        public static int ColorSeekBar_maxPosition = 7;
        public static int[] CustomAttributes = {2130968689, 2130968834, 2130968836, 2130968900,
                2130969336, 2130969372, 2130969700, 2130969718, 2130969897, 2130969939,
                2130969940, 2130969942, 2130970088, 2130970328, 2130970426};

        public static int CustomAttributes_iconDrawable = 4;
        public static int CustomAttributes_progress = 8;
        public static int CustomAttributes_min = 7;
        public static int CustomAttributes_animate = 0;
        public static int CustomAttributes_rippleSpeed = 11;
        public static int CustomAttributes_rippleBorderRadius = 10;
        public static int CustomAttributes_clickAfterRipple = 3;
        public static int CustomAttributes_ringWidth = 9;
        public static int CustomAttributes_iconSize = 5;
        public static int CustomAttributes_showNumberIndicator = 12;
        public static int CustomAttributes_value = 14;
        public static int CustomAttributes_check = 1;
        public static int CustomAttributes_thumbSize = 13;
        public static int CustomAttributes_max = 6;
        public static int CustomAttributes_checkBoxSize = 2;
        public static int[] CustomCheckBox = {2130968990, 2130968991, 2130968992,
                2130968993, 2130969145, 2130970119, 2130970176};

        public static int CustomCheckBox_color_unchecked = 2;
        public static int CustomCheckBox_duration = 4;
        public static int CustomCheckBox_stroke_width = 6;
        public static int CustomCheckBox_color_unchecked_stroke = 3;
        public static int CustomCheckBox_small_tick = 5;
        public static int CustomCheckBox_color_tick = 1;
        public static int CustomCheckBox_color_checked = 0;
        public static int[] DonutProgress = {2130969105, 2130969106, 2130969107,
                2130969108, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969114,
                2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120};

        public static int DonutProgress_donut_finished_stroke_width = 3;
        public static int DonutProgress_donut_inner_bottom_text_size = 6;
        public static int DonutProgress_donut_finished_color = 2;
        public static int DonutProgress_donut_max = 7;
        public static int DonutProgress_donut_text_color = 12;
        public static int DonutProgress_donut_inner_bottom_text = 4;
        public static int DonutProgress_donut_suffix_text = 10;
        public static int DonutProgress_donut_circle_starting_degree = 1;
        public static int DonutProgress_donut_text_size = 13;
        public static int DonutProgress_donut_background_color = 0;
        public static int DonutProgress_donut_progress = 9;
        public static int DonutProgress_donut_unfinished_stroke_width = 15;
        public static int DonutProgress_donut_inner_bottom_text_color = 5;
        public static int DonutProgress_donut_unfinished_color = 14;
        public static int DonutProgress_donut_prefix_text = 8;
        public static int DonutProgress_donut_text = 11;
        public static int[] Emojicon = {2130969156, 2130969157, 2130969158, 2130969159,
                2130969160};

        public static int Emojicon_emojiconSize = 1;
        public static int Emojicon_emojiconTextStart = 3;
        public static int Emojicon_emojiconUseSystemDefault = 4;
        public static int Emojicon_emojiconAlignment = 0;
        public static int Emojicon_emojiconTextLength = 2;
        public static int[] HorizontalListView = {16842976, 16843049, 16843685, 2130969104};

        public static int HorizontalListView_android_divider = 1;
        public static int HorizontalListView_dividerWidth = 3;
        public static int HorizontalListView_android_requiresFadingEdge = 2;
        public static int HorizontalListView_android_fadingEdgeLength = 0;

        public static int KeyboardView_keyHintLetterPadding = 2;
        public static int KeyboardView_verticalCorrection = 12;
        public static int KeyboardView_state_right_edge = 11;
        public static int KeyboardView_keyPopupHintLetterPadding = 4;
        public static int KeyboardView_spacebarIconWidthRatio = 8;
        public static int KeyboardView_keyShiftedLetterHintPadding = 5;
        public static int KeyboardView_spacebarBackground = 7;
        public static int KeyboardView_functionalKeyBackground = 0;
        public static int KeyboardView_state_has_morekeys = 9;
        public static int KeyboardView_keyPopupHintLetter = 3;
        public static int KeyboardView_keyTextShadowRadius = 6;
        public static int KeyboardView_keyBackground = 1;
        public static int KeyboardView_state_left_edge = 10;

        public static int Keyboard_iconEnterKey = 22;
        public static int Keyboard_iconEmojiCategory5Tab = 15;
        public static int Keyboard_iconSpaceKey = 35;
        public static int Keyboard_iconEmojiCategory16Tab = 10;
        public static int Keyboard_iconShiftKeyShifted = 32;
        public static int Keyboard_iconEmojiCategory8Tab = 18;
        public static int Keyboard_iconImeKey = 24;
        public static int Keyboard_iconShortcutKeyDisabled = 34;
        public static int Keyboard_iconPreviousKey = 27;
        public static int Keyboard_iconEmojiRecentsTab = 21;
        public static int Keyboard_iconDoneKey = 2;
        public static int Keyboard_iconEmojiCategory4Tab = 14;
        public static int Keyboard_iconSpaceKeyForNumberLayout = 36;
        public static int Keyboard_iconShiftKey = 31;
        public static int Keyboard_iconEmojiCategory1Tab = 11;
        public static int Keyboard_iconEmojiNormalKey = 20;
        public static int Keyboard_iconSearchKey = 28;
        public static int Keyboard_iconEmojiCategory2Tab = 12;
        public static int Keyboard_iconZwjKey = 38;
        public static int Keyboard_iconLanguageSwitchKey = 25;
        public static int Keyboard_iconZwnjKey = 39;
        public static int Keyboard_iconEmojiCategory6Tab = 16;
        public static int Keyboard_icon = 0;
        public static int Keyboard_iconEmojiCategory10Tab = 4;
        public static int Keyboard_iconGoKey = 23;
        public static int Keyboard_iconEmojiCategory11Tab = 5;
        public static int Keyboard_iconSettingsKey = 30;
        public static int Keyboard_iconEmojiCategory9Tab = 19;
        public static int Keyboard_iconEmojiCategory12Tab = 6;
        public static int Keyboard_iconEmojiActionKey = 3;
        public static int Keyboard_iconEmojiCategory7Tab = 17;
        public static int Keyboard_iconNextKey = 26;
        public static int Keyboard_iconSendKey = 29;
        public static int Keyboard_iconDeleteKey = 1;
        public static int Keyboard_iconTabKey = 37;
        public static int Keyboard_iconEmojiCategory13Tab = 7;
        public static int Keyboard_iconEmojiCategory15Tab = 9;
        public static int Keyboard_iconEmojiCategory3Tab = 13;
        public static int Keyboard_iconEmojiCategory14Tab = 8;
        public static int Keyboard_iconShortcutKey = 33;
        public static int Keyboard_Key_keyHintLabelVerticalAdjustment = 9;
        public static int Keyboard_Key_keyHintLabel = 5;
        public static int Keyboard_Key_keyShiftedLetterHintInactivatedColor = 21;
        public static int Keyboard_Key_moreKeys = 32;
        public static int Keyboard_Key_keyPreviewTextRatio = 19;
        public static int Keyboard_Key_keyLabelOffCenterRatio = 14;
        public static int Keyboard_Key_keyLargeLetterRatio = 16;
        public static int Keyboard_Key_keyStyle = 24;
        public static int Keyboard_Key_keyHintLabelRatio = 8;
        public static int Keyboard_Key_keyHintLabelOffCenterRatio = 7;
        public static int Keyboard_Key_visualInsetsRight = 34;
        public static int Keyboard_Key_additionalMoreKeys = 0;
        public static int Keyboard_Key_altCode = 1;
        public static int Keyboard_Key_keyTextInactivatedColor = 26;
        public static int Keyboard_Key_keyTextColor = 25;
        public static int Keyboard_Key_keyTextShadowColor = 27;
        public static int Keyboard_Key_keyIconDisabled = 12;
        public static int Keyboard_Key_maxMoreKeysColumn = 31;
        public static int Keyboard_Key_keyLabelFlags = 13;
        public static int Keyboard_Key_keyHintLabelColor = 6;
        public static int Keyboard_Key_backgroundType = 2;
        public static int Keyboard_Key_visualInsetsLeft = 33;
        public static int Keyboard_Key_keyLetterSize = 17;
        public static int Keyboard_Key_keyActionFlags = 4;
        public static int Keyboard_Key_keyXPos = 30;
        public static int Keyboard_Key_keyLabelSize = 15;
        public static int Keyboard_Key_keyHintLetterRatio = 11;
        public static int Keyboard_Key_keyTypeface = 28;
        public static int Keyboard_Key_functionalTextColor = 3;
        public static int Keyboard_Key_keySpec = 23;
        public static int Keyboard_Key_keyShiftedLetterHintRatio = 22;
        public static int Keyboard_Key_keyWidth = 29;
        public static int Keyboard_Key_keyHintLetterColor = 10;
        public static int Keyboard_Key_keyShiftedLetterHintActivatedColor = 20;
        public static int Keyboard_Key_keyPreviewTextColor = 18;

        public static int MainKeyboardView_keyPreviewDismissAnimator = 1;
        public static int MainKeyboardView_keyPreviewShowUpAnimator = 5;
        public static int MainKeyboardView_keyPreviewOffset = 4;
        public static int MainKeyboardView_keyPreviewHeight = 2;
        public static int MainKeyboardView_keyPreviewLingerTimeout = 3;
        public static int MainKeyboardView_keyPreviewBackground = 0;

        public static int MaterialSearchView_searchVoiceIcon = 9;
        public static int MaterialSearchView_android_textColorHint = 1;
        public static int MaterialSearchView_searchBackground = 5;
        public static int MaterialSearchView_searchCloseIcon = 6;
        public static int MaterialSearchView_searchBackIcon = 4;
        public static int MaterialSearchView_android_inputType = 3;
        public static int MaterialSearchView_android_textColor = 0;
        public static int MaterialSearchView_searchSuggestionIcon = 8;
        public static int MaterialSearchView_searchSuggestionBackground = 7;
        public static int MaterialSearchView_android_hint = 2;

        public static int MaterialTabHost_iconColor = 2;
        public static int MaterialTabHost_textColor = 4;
        public static int MaterialTabHost_accentColor = 0;
        public static int MaterialTabHost_materialTabsPrimaryColor = 3;
        public static int MaterialTabHost_hasIcons = 1;

        public static int ProgressWheel_matProg_fillRadius = 4;
        public static int ProgressWheel_matProg_spinSpeed = 9;
        public static int ProgressWheel_matProg_progressIndeterminate = 6;
        public static int ProgressWheel_matProg_linearProgress = 5;
        public static int ProgressWheel_matProg_circleRadius = 3;
        public static int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static int ProgressWheel_matProg_barWidth = 2;
        public static int ProgressWheel_matProg_barColor = 0;
        public static int ProgressWheel_matProg_rimWidth = 8;
        public static int ProgressWheel_matProg_rimColor = 7;

        public static int RainbowTextView_colorSpace = 0;
        public static int RainbowTextView_colorSpeed = 1;

        public static int RayLayout_leftHolderWidth = 0;

        public static int RippleView_rv_type = 6;
        public static int RippleView_rv_color = 2;
        public static int RippleView_rv_zoom = 7;
        public static int RippleView_rv_alpha = 0;
        public static int RippleView_rv_centered = 1;
        public static int RippleView_rv_zoomScale = 9;
        public static int RippleView_rv_zoomDuration = 8;
        public static int RippleView_rv_framerate = 3;
        public static int RippleView_rv_rippleDuration = 4;
        public static int RippleView_rv_ripplePadding = 5;

        public static int SlidingTabLayout_sl_tab_under_line_color = 10;
        public static int SlidingTabLayout_sl_tab_background = 2;
        public static int SlidingTabLayout_sl_tab_padding_right = 5;
        public static int SlidingTabLayout_sl_orientation = 1;
        public static int SlidingTabLayout_sl_tab_padding_left = 4;
        public static int SlidingTabLayout_sl_tab_text_color = 8;
        public static int SlidingTabLayout_sl_icon_position = 0;
        public static int SlidingTabLayout_sl_tab_under_line_visible = 11;
        public static int SlidingTabLayout_sl_tab_size_width = 7;
        public static int SlidingTabLayout_sl_tab_padding_top = 6;
        public static int SlidingTabLayout_sl_tab_text_size = 9;
        public static int SlidingTabLayout_sl_tab_padding_bottom = 3;

        public static int TabLayout_tab_text_color = 36;
        public static int TabLayout_tabPadding = 16;
        public static int TabLayout_tabIndicator = 5;
        public static int TabLayout_tabInlineLabel = 12;
        public static int TabLayout_tab_padding_top = 34;
        public static int TabLayout_tab_orientation = 30;
        public static int TabLayout_tabTextColor = 25;
        public static int TabLayout_tab_padding_right = 33;
        public static int TabLayout_tab_padding_bottom = 31;
        public static int TabLayout_tabIndicatorColor = 8;
        public static int TabLayout_tabIndicatorFullWidth = 9;
        public static int TabLayout_tabPaddingStart = 19;
        public static int TabLayout_tab_icon_position = 29;
        public static int TabLayout_tab_scale_type = 35;
        public static int TabLayout_tabIconTintMode = 4;
        public static int TabLayout_tabTextAppearance = 24;
        public static int TabLayout_tabPaddingTop = 20;
        public static int TabLayout_tabMinWidth = 14;
        public static int TabLayout_tabGravity = 2;
        public static int TabLayout_tab_padding_left = 32;
        public static int TabLayout_tabMaxWidth = 13;
        public static int TabLayout_tabIndicatorAnimationDuration = 6;
        public static int TabLayout_tab_auto_align = 27;
        public static int TabLayout_tabContentStart = 1;
        public static int TabLayout_tab_text_size = 37;
        public static int TabLayout_tabSelectedTextAppearance = 22;
        public static int TabLayout_tabIndicatorAnimationMode = 7;
        public static int TabLayout_tabRippleColor = 21;
        public static int TabLayout_tabUnboundedRipple = 26;
        public static int TabLayout_tab_under_line_visible = 39;
        public static int TabLayout_tabIndicatorHeight = 11;
        public static int TabLayout_tabBackground = 0;
        public static int TabLayout_tab_under_line_color = 38;
        public static int TabLayout_tab_background = 28;
        public static int TabLayout_tabIndicatorGravity = 10;
        public static int TabLayout_tabPaddingEnd = 18;
        public static int TabLayout_tabPaddingBottom = 17;
        public static int TabLayout_tabMode = 15;
        public static int TabLayout_tabSelectedTextColor = 23;
        public static int TabLayout_tabIconTint = 3;

        public static int TemplateView_gnt_template_type = 0;

        public static int VibeVideoView_shader = 3;
        public static int VibeVideoView_grayScaleCoefficient = 2;
        public static int VibeVideoView_alphaColor = 1;
        public static int VibeVideoView_accuracy = 0;

        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

        public static int circleview_cStrokeColor = 4;
        public static int circleview_cAngleStart = 1;
        public static int circleview_cFillColor = 2;
        public static int circleview_cRadius = 3;
        public static int circleview_cAngleEnd = 0;


		private styleable() {}

		public static int[] circleview = { 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea };

		public static int Keyboard[] = { 0x7f0402f4, 0x7f0402f6, 0x7f0402f7, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff,
				0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b,
				0x7f04030d, 0x7f04030e, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a,
				0x7f04031b, 0x7f04031d, 0x7f04031e, 0x7f040321, 0x7f040324, 0x7f040325 };

		public static int KeyboardView[] = { 0x7f0402d4, 0x7f04036e, 0x7f040375, 0x7f04037d, 0x7f04037e, 0x7f04038a, 0x7f040391, 0x7f04060c, 0x7f04060d,
				0x7f040632, 0x7f040634, 0x7f040637, 0x7f04073c };

		public static int Keyboard_Key[] = { 0x7f040036, 0x7f04006d, 0x7f040097, 0x7f0402d5, 0x7f04036d, 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040372,
				0x7f040373, 0x7f040374, 0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f040386, 0x7f040387, 0x7f040388, 0x7f040389,
				0x7f04038b, 0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f040392, 0x7f040393, 0x7f040394, 0x7f04046c, 0x7f040483, 0x7f040746, 0x7f040747 };

		public static int MainKeyboardView[] = { 0x7f040380, 0x7f040381, 0x7f040382, 0x7f040383, 0x7f040384, 0x7f040385 };

		public static int MaterialSearchView[] = { 0x01010098, 0x0101009a, 0x01010150, 0x01010220, 0x7f04058f, 0x7f040590, 0x7f040591, 0x7f040595, 0x7f040596, 0x7f040598 };

		public static int MaterialTabHost[] = { 0x7f040005, 0x7f0402df, 0x7f0402f5, 0x7f04045f, 0x7f0406b7 };

		public static int ProgressWheel[] = { 0x7f04042a, 0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042e, 0x7f04042f, 0x7f040430, 0x7f040431, 0x7f040432,
				0x7f040433 };

		public static int RainbowTextView[] = { 0x7f04018d, 0x7f04018e };

		public static int RayLayout[] = { 0x7f0403f1 };

		public static int RippleView[] = { 0x7f04057e, 0x7f04057f, 0x7f040580, 0x7f040581, 0x7f040582, 0x7f040583, 0x7f040584, 0x7f040585, 0x7f040586,
				0x7f040587 };

		public static int SlidingTabLayout[] = { 0x7f0405fa, 0x7f0405fb, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe, 0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602,
				0x7f040603, 0x7f040604, 0x7f040605 };

		public static int TabLayout[] = { 0x7f04065d, 0x7f04065e, 0x7f04065f, 0x7f040660, 0x7f040661, 0x7f040662, 0x7f040663, 0x7f040664, 0x7f040665, 0x7f040666,
				0x7f040667, 0x7f040668, 0x7f040669, 0x7f04066a, 0x7f04066b, 0x7f04066c, 0x7f04066d, 0x7f04066e, 0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040674,
				0x7f040675, 0x7f040677, 0x7f040678, 0x7f040679, 0x7f04067a, 0x7f04067b, 0x7f04067c, 0x7f04067d, 0x7f04067e, 0x7f04067f, 0x7f040680, 0x7f040681, 0x7f040682,
				0x7f040683, 0x7f040684, 0x7f040685, 0x7f040686 };

		public static int TemplateView[] = { 0x7f0402d9 };

		public static int[] VibeVideoView = { 0x7f040006, 0x7f040069, 0x7f0402db, 0x7f0405a8 };

		public static int ViewPagerIndicator[] = { 0x7f040749, 0x7f04074a, 0x7f04074b, 0x7f04074c, 0x7f04074d, 0x7f04074e };

    }

    public static final class xml {

		public static int arabic_default_querty3key7 = 0x7f160000;

		public static int arabic_default_querty7 = 0x7f160001;

		public static int belarusian_default_querty0 = 0x7f160002;

		public static int belarusian_default_querty3key0 = 0x7f160003;

		public static int bulgarian_default_querty3key4 = 0x7f160004;

		public static int bulgarian_default_querty4 = 0x7f160005;

		public static int caps_arabic_default_querty3key7 = 0x7f160006;

		public static int caps_arabic_default_querty7 = 0x7f160007;

		public static int caps_belarusian_default_querty0 = 0x7f160008;

		public static int caps_belarusian_default_querty3key0 = 0x7f160009;

		public static int caps_bulgarian_default_querty3key4 = 0x7f16000a;

		public static int caps_bulgarian_default_querty4 = 0x7f16000b;

		public static int caps_catalan_default_querty12 = 0x7f16000c;

		public static int caps_catalan_default_querty3key12 = 0x7f16000d;

		public static int caps_chai1_default_querty36 = 0x7f16000e;

		public static int caps_chai1_default_querty3key36 = 0x7f16000f;

		public static int caps_chai2_default_querty38 = 0x7f160010;

		public static int caps_chai2_default_querty3key38 = 0x7f160011;

		public static int caps_chai3_default_querty3key44 = 0x7f160012;

		public static int caps_chai3_default_querty44 = 0x7f160013;

		public static int caps_croatian_default_querty17 = 0x7f160014;

		public static int caps_croatian_default_querty3key17 = 0x7f160015;

		public static int caps_czech_default_querty3key41 = 0x7f160016;

		public static int caps_czech_default_querty41 = 0x7f160017;

		public static int caps_danish_default_querty13 = 0x7f160018;

		public static int caps_danish_default_querty3key13 = 0x7f160019;

		public static int caps_dutch1_default_querty3key43 = 0x7f16001a;

		public static int caps_dutch1_default_querty43 = 0x7f16001b;

		public static int caps_dutch_default_querty23 = 0x7f16001c;

		public static int caps_dutch_default_querty3key23 = 0x7f16001d;

		public static int caps_eng_default_querty0 = 0x7f16001e;

		public static int caps_eng_default_querty1 = 0x7f16001f;

		public static int caps_eng_default_querty2 = 0x7f160020;

		public static int caps_eng_default_querty3key0 = 0x7f160021;

		public static int caps_eng_default_querty3key1 = 0x7f160022;

		public static int caps_eng_default_querty3key2 = 0x7f160023;

		public static int caps_eng_default_querty3key_email = 0x7f160024;

		public static int caps_eng_default_querty_email = 0x7f160025;

		public static int caps_eng_gap_default_querty = 0x7f160026;

		public static int caps_eng_left_default_querty = 0x7f160027;

		public static int caps_eng_right_default_querty = 0x7f160028;

		public static int caps_estonian_default_querty0 = 0x7f160029;

		public static int caps_estonian_default_querty3key0 = 0x7f16002a;

		public static int caps_finnish_default_querty29 = 0x7f16002b;

		public static int caps_finnish_default_querty3key29 = 0x7f16002c;

		public static int caps_french_default_querty16 = 0x7f16002d;

		public static int caps_french_default_querty3key16 = 0x7f16002e;

		public static int caps_georgian_default_querty10 = 0x7f16002f;

		public static int caps_german_default_querty14 = 0x7f160030;

		public static int caps_german_default_querty3key14 = 0x7f160031;

		public static int caps_greek_default_querty3 = 0x7f160032;

		public static int caps_greek_default_querty3key3 = 0x7f160033;

		public static int caps_hebrew_default_querty3key9 = 0x7f160034;

		public static int caps_hebrew_default_querty9 = 0x7f160035;

		public static int caps_hindi_default_querty8 = 0x7f160036;

		public static int caps_hun_default_querty21 = 0x7f160037;

		public static int caps_hun_default_querty3key21 = 0x7f160038;

		public static int caps_icelandic_default_querty0 = 0x7f160039;

		public static int caps_icelandic_default_querty3key0 = 0x7f16003a;

		public static int caps_italian_default_querty19 = 0x7f16003b;

		public static int caps_italian_default_querty3key19 = 0x7f16003c;

		public static int caps_japanese_default_querty39 = 0x7f16003d;

		public static int caps_japanese_default_querty3key39 = 0x7f16003e;

		public static int caps_kirghiz_default_querty0 = 0x7f16003f;

		public static int caps_kirghiz_default_querty3key0 = 0x7f160040;

		public static int caps_korean1_default_querty3key45 = 0x7f160041;

		public static int caps_korean1_default_querty45 = 0x7f160042;

		public static int caps_korean_default_querty11 = 0x7f160043;

		public static int caps_korean_default_querty3key11 = 0x7f160044;

		public static int caps_latvian_default_querty0 = 0x7f160045;

		public static int caps_latvian_default_querty3key0 = 0x7f160046;

		public static int caps_lithu_default_querty20 = 0x7f160047;

		public static int caps_lithu_default_querty3key20 = 0x7f160048;

		public static int caps_macedonain_default_querty0 = 0x7f160049;

		public static int caps_macedonain_default_querty3key0 = 0x7f16004a;

		public static int caps_malay_default_querty22 = 0x7f16004b;

		public static int caps_malay_default_querty3key22 = 0x7f16004c;

		public static int caps_norwe_default_querty24 = 0x7f16004d;

		public static int caps_norwe_default_querty3key24 = 0x7f16004e;

		public static int caps_persian_default_querty34 = 0x7f16004f;

		public static int caps_persian_default_querty3key34 = 0x7f160050;

		public static int caps_polish_default_querty25 = 0x7f160051;

		public static int caps_polish_default_querty3key25 = 0x7f160052;

		public static int caps_portug_default_querty26 = 0x7f160053;

		public static int caps_portug_default_querty3key26 = 0x7f160054;

		public static int caps_roman_default_querty27 = 0x7f160055;

		public static int caps_roman_default_querty3key27 = 0x7f160056;

		public static int caps_russian_default_querty3key5 = 0x7f160057;

		public static int caps_russian_default_querty5 = 0x7f160058;

		public static int caps_serbian_default_querty33 = 0x7f160059;

		public static int caps_serbian_default_querty3key33 = 0x7f16005a;

		public static int caps_slovak_default_querty28 = 0x7f16005b;

		public static int caps_slovak_default_querty3key28 = 0x7f16005c;

		public static int caps_spanish_default_querty15 = 0x7f16005d;

		public static int caps_spanish_default_querty3key15 = 0x7f16005e;

		public static int caps_swedish_default_querty30 = 0x7f16005f;

		public static int caps_swedish_default_querty3key30 = 0x7f160060;

		public static int caps_tagalog_default_querty31 = 0x7f160061;

		public static int caps_tagalog_default_querty3key31 = 0x7f160062;

		public static int caps_thai_default_querty35 = 0x7f160063;

		public static int caps_thai_default_querty3key35 = 0x7f160064;

		public static int caps_turkish_default_querty37 = 0x7f160065;

		public static int caps_turkish_default_querty3key37 = 0x7f160066;

		public static int caps_turkishfkey_default_querty3key42 = 0x7f160067;

		public static int caps_turkishfkey_default_querty42 = 0x7f160068;

		public static int caps_ukrai_default_querty32 = 0x7f160069;

		public static int caps_ukrai_default_querty3key32 = 0x7f16006a;

		public static int caps_urdu_default_querty3key6 = 0x7f16006b;

		public static int caps_urdu_default_querty6 = 0x7f16006c;

		public static int caps_viet_default_querty3key40 = 0x7f16006d;

		public static int caps_viet_default_querty40 = 0x7f16006e;

		public static int capson_arabic_default_querty3key7 = 0x7f16006f;

		public static int capson_arabic_default_querty7 = 0x7f160070;

		public static int capson_belarusian_default_querty0 = 0x7f160071;

		public static int capson_belarusian_default_querty3key0 = 0x7f160072;

		public static int capson_bulgarian_default_querty3key4 = 0x7f160073;

		public static int capson_bulgarian_default_querty4 = 0x7f160074;

		public static int capson_catalan_default_querty12 = 0x7f160075;

		public static int capson_catalan_default_querty3key12 = 0x7f160076;

		public static int capson_chai1_default_querty36 = 0x7f160077;

		public static int capson_chai1_default_querty3key36 = 0x7f160078;

		public static int capson_chai2_default_querty38 = 0x7f160079;

		public static int capson_chai2_default_querty3key38 = 0x7f16007a;

		public static int capson_chai3_default_querty3key44 = 0x7f16007b;

		public static int capson_chai3_default_querty44 = 0x7f16007c;

		public static int capson_croatian_default_querty17 = 0x7f16007d;

		public static int capson_croatian_default_querty3key17 = 0x7f16007e;

		public static int capson_czech_default_querty3key41 = 0x7f16007f;

		public static int capson_czech_default_querty41 = 0x7f160080;

		public static int capson_danish_default_querty13 = 0x7f160081;

		public static int capson_danish_default_querty3key13 = 0x7f160082;

		public static int capson_dutch1_default_querty3key43 = 0x7f160083;

		public static int capson_dutch1_default_querty43 = 0x7f160084;

		public static int capson_dutch_default_querty23 = 0x7f160085;

		public static int capson_dutch_default_querty3key23 = 0x7f160086;

		public static int capson_eng_default_querty0 = 0x7f160087;

		public static int capson_eng_default_querty1 = 0x7f160088;

		public static int capson_eng_default_querty2 = 0x7f160089;

		public static int capson_eng_default_querty3key0 = 0x7f16008a;

		public static int capson_eng_default_querty3key1 = 0x7f16008b;

		public static int capson_eng_default_querty3key2 = 0x7f16008c;

		public static int capson_eng_default_querty3key_email = 0x7f16008d;

		public static int capson_eng_default_querty_email = 0x7f16008e;

		public static int capson_eng_gap_default_querty = 0x7f16008f;

		public static int capson_eng_left_default_querty = 0x7f160090;

		public static int capson_eng_right_default_querty = 0x7f160091;

		public static int capson_estonian_default_querty0 = 0x7f160092;

		public static int capson_estonian_default_querty3key0 = 0x7f160093;

		public static int capson_finnish_default_querty29 = 0x7f160094;

		public static int capson_finnish_default_querty3key29 = 0x7f160095;

		public static int capson_french_default_querty16 = 0x7f160096;

		public static int capson_french_default_querty3key16 = 0x7f160097;

		public static int capson_georgian_default_querty10 = 0x7f160098;

		public static int capson_german_default_querty14 = 0x7f160099;

		public static int capson_german_default_querty3key14 = 0x7f16009a;

		public static int capson_greek_default_querty3 = 0x7f16009b;

		public static int capson_greek_default_querty3key3 = 0x7f16009c;

		public static int capson_hebrew_default_querty3key9 = 0x7f16009d;

		public static int capson_hebrew_default_querty9 = 0x7f16009e;

		public static int capson_hindi_default_querty8 = 0x7f16009f;

		public static int capson_hun_default_querty21 = 0x7f1600a0;

		public static int capson_hun_default_querty3key21 = 0x7f1600a1;

		public static int capson_icelandic_default_querty0 = 0x7f1600a2;

		public static int capson_icelandic_default_querty3key0 = 0x7f1600a3;

		public static int capson_italian_default_querty19 = 0x7f1600a4;

		public static int capson_italian_default_querty3key19 = 0x7f1600a5;

		public static int capson_japanese_default_querty39 = 0x7f1600a6;

		public static int capson_japanese_default_querty3key39 = 0x7f1600a7;

		public static int capson_kirghiz_default_querty0 = 0x7f1600a8;

		public static int capson_kirghiz_default_querty3key0 = 0x7f1600a9;

		public static int capson_korean1_default_querty3key45 = 0x7f1600aa;

		public static int capson_korean1_default_querty45 = 0x7f1600ab;

		public static int capson_korean_default_querty11 = 0x7f1600ac;

		public static int capson_korean_default_querty3key11 = 0x7f1600ad;

		public static int capson_latvian_default_querty0 = 0x7f1600ae;

		public static int capson_latvian_default_querty3key0 = 0x7f1600af;

		public static int capson_lithu_default_querty20 = 0x7f1600b0;

		public static int capson_lithu_default_querty3key20 = 0x7f1600b1;

		public static int capson_macedonain_default_querty0 = 0x7f1600b2;

		public static int capson_macedonain_default_querty3key0 = 0x7f1600b3;

		public static int capson_malay_default_querty22 = 0x7f1600b4;

		public static int capson_malay_default_querty3key22 = 0x7f1600b5;

		public static int capson_norwe_default_querty24 = 0x7f1600b6;

		public static int capson_norwe_default_querty3key24 = 0x7f1600b7;

		public static int capson_persian_default_querty34 = 0x7f1600b8;

		public static int capson_persian_default_querty3key34 = 0x7f1600b9;

		public static int capson_polish_default_querty25 = 0x7f1600ba;

		public static int capson_polish_default_querty3key25 = 0x7f1600bb;

		public static int capson_portug_default_querty26 = 0x7f1600bc;

		public static int capson_portug_default_querty3key26 = 0x7f1600bd;

		public static int capson_roman_default_querty27 = 0x7f1600be;

		public static int capson_roman_default_querty3key27 = 0x7f1600bf;

		public static int capson_russian_default_querty3key5 = 0x7f1600c0;

		public static int capson_russian_default_querty5 = 0x7f1600c1;

		public static int capson_serbian_default_querty33 = 0x7f1600c2;

		public static int capson_serbian_default_querty3key33 = 0x7f1600c3;

		public static int capson_slovak_default_querty28 = 0x7f1600c4;

		public static int capson_slovak_default_querty3key28 = 0x7f1600c5;

		public static int capson_spanish_default_querty15 = 0x7f1600c6;

		public static int capson_spanish_default_querty3key15 = 0x7f1600c7;

		public static int capson_swedish_default_querty30 = 0x7f1600c8;

		public static int capson_swedish_default_querty3key30 = 0x7f1600c9;

		public static int capson_tagalog_default_querty31 = 0x7f1600ca;

		public static int capson_tagalog_default_querty3key31 = 0x7f1600cb;

		public static int capson_thai_default_querty35 = 0x7f1600cc;

		public static int capson_thai_default_querty3key35 = 0x7f1600cd;

		public static int capson_turkish_default_querty37 = 0x7f1600ce;

		public static int capson_turkish_default_querty3key37 = 0x7f1600cf;

		public static int capson_turkishfkey_default_querty3key42 = 0x7f1600d0;

		public static int capson_turkishfkey_default_querty42 = 0x7f1600d1;

		public static int capson_ukrai_default_querty32 = 0x7f1600d2;

		public static int capson_ukrai_default_querty3key32 = 0x7f1600d3;

		public static int capson_urdu_default_querty3key6 = 0x7f1600d4;

		public static int capson_urdu_default_querty6 = 0x7f1600d5;

		public static int capson_viet_default_querty3key40 = 0x7f1600d6;

		public static int capson_viet_default_querty40 = 0x7f1600d7;

		public static int catalan_default_querty12 = 0x7f1600d8;

		public static int catalan_default_querty3key12 = 0x7f1600d9;

		public static int chai1_default_querty36 = 0x7f1600da;

		public static int chai1_default_querty3key36 = 0x7f1600db;

		public static int chai2_default_querty38 = 0x7f1600dc;

		public static int chai2_default_querty3key38 = 0x7f1600dd;

		public static int chai3_default_querty3key44 = 0x7f1600de;

		public static int chai3_default_querty44 = 0x7f1600df;

		public static int croatian_default_querty17 = 0x7f1600e1;

		public static int croatian_default_querty3key17 = 0x7f1600e2;

		public static int czech_default_querty3key41 = 0x7f1600e3;

		public static int czech_default_querty41 = 0x7f1600e4;

		public static int danish_default_querty13 = 0x7f1600e5;

		public static int danish_default_querty3key13 = 0x7f1600e6;

		public static int dutch1_default_querty3key43 = 0x7f1600e7;

		public static int dutch1_default_querty43 = 0x7f1600e8;

		public static int dutch_default_querty23 = 0x7f1600e9;

		public static int dutch_default_querty3key23 = 0x7f1600ea;

		public static int eng_default_querty0 = 0x7f1600eb;

		public static int eng_default_querty1 = 0x7f1600ec;

		public static int eng_default_querty2 = 0x7f1600ed;

		public static int eng_default_querty3key0 = 0x7f1600ee;

		public static int eng_default_querty3key1 = 0x7f1600ef;

		public static int eng_default_querty3key2 = 0x7f1600f0;

		public static int eng_default_querty3key_email = 0x7f1600f1;

		public static int eng_default_querty_email = 0x7f1600f2;

		public static int eng_gap_default_querty = 0x7f1600f3;

		public static int eng_left_default_querty = 0x7f1600f4;

		public static int eng_right_default_querty = 0x7f1600f5;

		public static int english_autotext = 0x7f1600f6;

		public static int english_dictionaries = 0x7f1600f7;

		public static int estonian_default_querty0 = 0x7f1600f8;

		public static int estonian_default_querty3key0 = 0x7f1600f9;

		public static int finnish_default_querty29 = 0x7f1600fa;

		public static int finnish_default_querty3key29 = 0x7f1600fb;

		public static int french_default_querty16 = 0x7f1600fc;

		public static int french_default_querty3key16 = 0x7f1600fd;

		public static int georgian_default_querty10 = 0x7f1600ff;

		public static int georgian_default_querty3key10 = 0x7f160100;

		public static int german_default_querty14 = 0x7f160101;

		public static int german_default_querty3key14 = 0x7f160102;

		public static int greek_default_querty3 = 0x7f160104;

		public static int greek_default_querty3key3 = 0x7f160105;

		public static int hebrew_default_querty3key9 = 0x7f160106;

		public static int hebrew_default_querty9 = 0x7f160107;

		public static int hindi_default_querty8 = 0x7f160108;

		public static int hun_default_querty21 = 0x7f160109;

		public static int hun_default_querty3key21 = 0x7f16010a;

		public static int icelandic_default_querty0 = 0x7f16010b;

		public static int icelandic_default_querty3key0 = 0x7f16010c;

		public static int italian_default_querty19 = 0x7f16010e;

		public static int italian_default_querty3key19 = 0x7f16010f;

		public static int japanese_default_querty39 = 0x7f160110;

		public static int japanese_default_querty3key39 = 0x7f160111;

		public static int kirghiz_default_querty0 = 0x7f160112;

		public static int kirghiz_default_querty3key0 = 0x7f160113;

		public static int korean1_default_querty3key45 = 0x7f160114;
    }

}
