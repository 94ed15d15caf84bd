package com.raltanor.colorful.keyboard;

public final class R {

    public static final class styleable {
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
    }
}
