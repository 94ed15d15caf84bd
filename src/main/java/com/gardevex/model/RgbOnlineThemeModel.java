/*
 * Carries one keyboard theme's settings as a flat, mutable bean with forty public fields:
 * thirty-nine Strings plus the boolean fromAsset. Every field also has a getter and a setter that
 * only read or write it, so direct field access and the accessors are interchangeable and neither
 * validates anything. Values arrive in one of two ways: through the all-arguments constructor, or
 * through the empty constructor followed by setters or field writes. The class parses, converts
 * and checks nothing, so every colour, size, flag and path stays as the caller supplied it.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class RgbOnlineThemeModel {

    /**
     * Most fields here and below are Strings even where the name suggests a number, colour or
     * flag. The model stores the text untouched, so parsing it, and handling a null or malformed
     * value, falls to the code that reads it.
     */
    public String app_name;
    public String packName;
    /**
     * text_color and hint_color are kept as text, unlike the int colours of StaticThemeModel, so
     * turning them into a colour int happens outside this class.
     */
    public String text_color;
    public String hint_color;
    public String font_file;
    /**
     * Speed is held as a String and no numeric range is enforced, so zero, a negative number or
     * non-numeric text is stored as given.
     */
    public String rgb_animation_speed;
    /**
     * Although named like a flag, is_key_round and the other is_ fields are Strings. Their readers
     * decide what text counts as true, and after the empty constructor they are null rather than
     * false.
     */
    public String is_key_round;
    /**
     * The corner value is stored apart from the round and full-round flags, and nothing here ties
     * them together, so a corner value may be present while is_key_round says otherwise.
     */
    public String key_corner_val;
    public String is_key_inside_animtion;
    public String is_key_visible;
    public String key_trasnparancy;
    public String is_key_full_round;
    public String paint_shader;
    public String matrix_translate;
    /**
     * The four rgb_linear fields hold a start point (X0, Y0) and an end point (X1, Y1) as separate
     * Strings. Each is set on its own, so a partial update can pair a new start with an old end.
     */
    public String rgb_linear_X0_start;
    public String rgb_linear_Y0_start;
    public String rgb_linear_X1_end;
    public String rgb_linear_Y1_end;
    /**
     * Six colour strings follow: r, g, b and r1, r2, r3. The class keeps no count or ordering rule
     * between them, so a reader that needs all six must cope with any of them being null.
     */
    public String rgb_r_color;
    public String rgb_g_color;
    public String rgb_b_color;
    public String rgb_r1_color;
    public String rgb_r2_color;
    public String rgb_r3_color;
    /**
     * The ic_ fields and popup_bg each hold one String per image slot, with no format enforced
     * here.
     */
    public String ic_menu;
    public String ic_theme;
    public String ic_emoji;
    public String ic_voice;
    public String popup_bg;
    public String ic_keyboard;
    public String custom_theme_path;
    public String keyboard_bg_path;
    /**
     * fromAsset is the only primitive field, so it is never null: it is false after the empty
     * constructor and is read through isFromAsset rather than a get method.
     */
    public boolean fromAsset;
    public String album_icon;
    public String themePreview;
    public String ic_simfonts11;
    public String folderName;
    public String key_stroke;
    public String is_rgb;

    /**
     * The themetag accessors sit above the field they use; Java resolves fields regardless of
     * declaration order, so moving the declaration changes nothing.
     */
    public String getThemetag() {
        return themetag;
    }

    public void setThemetag(String themetag) {
        this.themetag = themetag;
    }

    public String themetag;


    /**
     * Leaves every String field null and fromAsset false, so callers must fill the fields they
     * need before the model is read.
     */
    public RgbOnlineThemeModel() {
    }

    /**
     * Assigns each of the forty parameters straight to the field of the same name. The parameter
     * order differs from the field order, for example folderName comes before ic_simfonts11 here.
     * Since every parameter but fromAsset, the thirty-third, is a String, two swapped arguments
     * still compile and silently land in the wrong fields.
     */
    public RgbOnlineThemeModel(String app_name, String packName, String text_color, String hint_color, String font_file, String rgb_animation_speed, String is_key_round, String key_corner_val, String is_key_inside_animtion, String is_key_visible, String key_trasnparancy, String is_key_full_round, String paint_shader, String matrix_translate, String rgb_linear_X0_start, String rgb_linear_Y0_start, String rgb_linear_X1_end, String rgb_linear_Y1_end, String rgb_r_color, String rgb_g_color, String rgb_b_color, String rgb_r1_color, String rgb_r2_color, String rgb_r3_color, String ic_menu, String ic_theme, String ic_emoji, String ic_voice, String popup_bg, String ic_keyboard, String custom_theme_path, String keyboard_bg_path, boolean fromAsset, String album_icon, String themePreview, String folderName, String ic_simfonts11, String key_stroke, String is_rgb, String themetag) {
        this.app_name = app_name;
        this.packName = packName;
        this.text_color = text_color;
        this.hint_color = hint_color;
        this.font_file = font_file;
        this.rgb_animation_speed = rgb_animation_speed;
        this.is_key_round = is_key_round;
        this.key_corner_val = key_corner_val;
        this.is_key_inside_animtion = is_key_inside_animtion;
        this.is_key_visible = is_key_visible;
        this.key_trasnparancy = key_trasnparancy;
        this.is_key_full_round = is_key_full_round;
        this.paint_shader = paint_shader;
        this.matrix_translate = matrix_translate;
        this.rgb_linear_X0_start = rgb_linear_X0_start;
        this.rgb_linear_Y0_start = rgb_linear_Y0_start;
        this.rgb_linear_X1_end = rgb_linear_X1_end;
        this.rgb_linear_Y1_end = rgb_linear_Y1_end;
        this.rgb_r_color = rgb_r_color;
        this.rgb_g_color = rgb_g_color;
        this.rgb_b_color = rgb_b_color;
        this.rgb_r1_color = rgb_r1_color;
        this.rgb_r2_color = rgb_r2_color;
        this.rgb_r3_color = rgb_r3_color;
        this.ic_menu = ic_menu;
        this.ic_theme = ic_theme;
        this.ic_emoji = ic_emoji;
        this.ic_voice = ic_voice;
        this.popup_bg = popup_bg;
        this.ic_keyboard = ic_keyboard;
        this.custom_theme_path = custom_theme_path;
        this.keyboard_bg_path = keyboard_bg_path;
        this.fromAsset = fromAsset;
        this.album_icon = album_icon;
        this.themePreview = themePreview;
        // Assignments go by name, not position, so the folderName/ic_simfonts11 order in the
        // parameter list has no effect here; only the argument order at call sites matters.
        this.ic_simfonts11 = ic_simfonts11;
        this.folderName = folderName;
        this.key_stroke = key_stroke;
        this.is_rgb = is_rgb;
        // themetag is the last argument, and it is the only field with accessors declared ahead of
        // it.
        this.themetag = themetag;
    }


    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    public String getKeyboard_bg_path() {
        return keyboard_bg_path;
    }

    public void setKeyboard_bg_path(String keyboard_bg_path) {
        this.keyboard_bg_path = keyboard_bg_path;
    }

    public String getAlbum_icon() {
        return album_icon;
    }

    public void setAlbum_icon(String album_icon) {
        this.album_icon = album_icon;
    }

    public boolean isFromAsset() {
        return fromAsset;
    }

    public void setFromAsset(boolean fromAsset) {
        this.fromAsset = fromAsset;
    }

    public String getCustom_theme_path() {
        return custom_theme_path;
    }

    public void setCustom_theme_path(String custom_theme_path) {
        this.custom_theme_path = custom_theme_path;
    }

    public String getIc_keyboard() {
        return ic_keyboard;
    }

    public void setIc_keyboard(String ic_keyboard) {
        this.ic_keyboard = ic_keyboard;
    }

    public String getPopup_bg() {
        return popup_bg;
    }

    public void setPopup_bg(String popup_bg) {
        this.popup_bg = popup_bg;
    }

    public String getIc_menu() {
        return ic_menu;
    }

    public void setIc_menu(String ic_menu) {
        this.ic_menu = ic_menu;
    }

    public String getIc_theme() {
        return ic_theme;
    }

    public void setIc_theme(String ic_theme) {
        this.ic_theme = ic_theme;
    }

    public String getIc_emoji() {
        return ic_emoji;
    }

    public void setIc_emoji(String ic_emoji) {
        this.ic_emoji = ic_emoji;
    }

    public String getIc_voice() {
        return ic_voice;
    }

    public void setIc_voice(String ic_voice) {
        this.ic_voice = ic_voice;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getHint_color() {
        return hint_color;
    }

    public void setHint_color(String hint_color) {
        this.hint_color = hint_color;
    }

    public String getFont_file() {
        return font_file;
    }

    public void setFont_file(String font_file) {
        this.font_file = font_file;
    }

    public String getRgb_animation_speed() {
        return rgb_animation_speed;
    }

    public void setRgb_animation_speed(String rgb_animation_speed) {
        this.rgb_animation_speed = rgb_animation_speed;
    }

    public String getIs_key_round() {
        return is_key_round;
    }

    public void setIs_key_round(String is_key_round) {
        this.is_key_round = is_key_round;
    }

    public String getKey_corner_val() {
        return key_corner_val;
    }

    public void setKey_corner_val(String key_corner_val) {
        this.key_corner_val = key_corner_val;
    }

    public String getIs_key_inside_animtion() {
        return is_key_inside_animtion;
    }

    public void setIs_key_inside_animtion(String is_key_inside_animtion) {
        this.is_key_inside_animtion = is_key_inside_animtion;
    }

    public String getIs_key_visible() {
        return is_key_visible;
    }

    public void setIs_key_visible(String is_key_visible) {
        this.is_key_visible = is_key_visible;
    }

    public String getKey_trasnparancy() {
        return key_trasnparancy;
    }

    public void setKey_trasnparancy(String key_trasnparancy) {
        this.key_trasnparancy = key_trasnparancy;
    }

    public String getIs_key_full_round() {
        return is_key_full_round;
    }

    public void setIs_key_full_round(String is_key_full_round) {
        this.is_key_full_round = is_key_full_round;
    }

    public String getPaint_shader() {
        return paint_shader;
    }

    public void setPaint_shader(String paint_shader) {
        this.paint_shader = paint_shader;
    }

    public String getMatrix_translate() {
        return matrix_translate;
    }

    public void setMatrix_translate(String matrix_translate) {
        this.matrix_translate = matrix_translate;
    }

    public String getRgb_linear_X0_start() {
        return rgb_linear_X0_start;
    }

    public void setRgb_linear_X0_start(String rgb_linear_X0_start) {
        this.rgb_linear_X0_start = rgb_linear_X0_start;
    }

    public String getRgb_linear_Y0_start() {
        return rgb_linear_Y0_start;
    }

    public void setRgb_linear_Y0_start(String rgb_linear_Y0_start) {
        this.rgb_linear_Y0_start = rgb_linear_Y0_start;
    }

    public String getRgb_linear_X1_end() {
        return rgb_linear_X1_end;
    }

    public void setRgb_linear_X1_end(String rgb_linear_X1_end) {
        this.rgb_linear_X1_end = rgb_linear_X1_end;
    }

    public String getRgb_linear_Y1_end() {
        return rgb_linear_Y1_end;
    }

    public void setRgb_linear_Y1_end(String rgb_linear_Y1_end) {
        this.rgb_linear_Y1_end = rgb_linear_Y1_end;
    }

    public String getRgb_r_color() {
        return rgb_r_color;
    }

    public void setRgb_r_color(String rgb_r_color) {
        this.rgb_r_color = rgb_r_color;
    }

    public String getRgb_g_color() {
        return rgb_g_color;
    }

    public void setRgb_g_color(String rgb_g_color) {
        this.rgb_g_color = rgb_g_color;
    }

    public String getRgb_b_color() {
        return rgb_b_color;
    }

    public void setRgb_b_color(String rgb_b_color) {
        this.rgb_b_color = rgb_b_color;
    }

    public String getRgb_r1_color() {
        return rgb_r1_color;
    }

    public void setRgb_r1_color(String rgb_r1_color) {
        this.rgb_r1_color = rgb_r1_color;
    }

    public String getRgb_r2_color() {
        return rgb_r2_color;
    }

    public void setRgb_r2_color(String rgb_r2_color) {
        this.rgb_r2_color = rgb_r2_color;
    }

    public String getRgb_r3_color() {
        return rgb_r3_color;
    }

    public void setRgb_r3_color(String rgb_r3_color) {
        this.rgb_r3_color = rgb_r3_color;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getIc_simfonts11() {
        return ic_simfonts11;
    }

    public void setIc_simfonts11(String ic_simfonts11) {
        this.ic_simfonts11 = ic_simfonts11;
    }

    public String getKey_stroke() {
        return key_stroke;
    }

    public void setKey_stroke(String key_stroke) {
        this.key_stroke = key_stroke;
    }

    public String getIs_rgb() {
        return is_rgb;
    }

    public void setIs_rgb(String is_rgb) {
        this.is_rgb = is_rgb;
    }
}
