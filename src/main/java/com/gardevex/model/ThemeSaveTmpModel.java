/*
 * Carries the same theme settings as ThemeSaveModel without diyKeySelect and themeType, plus two
 * effect groups: effect_on, effect_pos, effect_path and touch_effect_on, touch_effect_pos,
 * touch_effect_path. The long constructor fills only the shared settings; the effect fields, like
 * the path and preview fields, start at false, 0 or null and change only through setters or direct
 * field writes. Getters return stored values unchanged, and setKeyboardBg forwards to
 * PreferenceManager without touching the object. @Keep keeps members from being removed or renamed
 * by code shrinking.
 */
package com.gardevex.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.example.base_module.PreferenceManager;

@Keep
public class ThemeSaveTmpModel {

    public String themeName;
    /**
     * Package-private; within this class only the full constructor sets it, and no accessor reads
     * it back.
     */
    Context context;
    public String themePreview;
    public String folderName;
    public String itemPath;
    /**
     * Capitalised name; getPath and setPath match it exactly, and the setter's lowercase parameter
     * does not shadow it.
     */
    public String Path;
    public String bgPath;
    public String resizebgPath;
    public String bgPreviewPath;
    public String packName;
    public int textColor;
    public int hintColor;
    public String fontPath;
    /**
     * Read through isPreviewColorChange() and written through setPreviewColorChange, which drops
     * the is prefix.
     */
    public boolean isPreviewColorChange;
    public boolean menu_color_check_save;
    public boolean text_shadow;
    public boolean prevEnable;
    public int live_preview_color;
    public int menu_color_final;
    public int KeyTrans;
    public int selectedSountID;
    /**
     * selectedSoundPath has no getter or setter, so outside the constructor it is reachable only
     * as a public field.
     */
    public String selectedSoundPath;
    public int suggestiontextsize;
    public int textsize;
    public int text_shadow_value;
    public String keyboard_gif_bigPreview;
    public String keyboard_gif_smallPreview;
    public String gif_bg_image;
    public int keyboardHeight;
    /**
     * effect_on, effect_pos and effect_path have getters and setters but no constructor parameter,
     * so a constructor-built instance reports false, 0 and null until they are set.
     */
    public boolean effect_on;
    public int effect_pos;
    public String effect_path;
    /**
     * touch_effect_on, touch_effect_pos and touch_effect_path have no getter or setter, so they
     * are reachable only as public fields.
     */
    public boolean touch_effect_on;
    public int touch_effect_pos;
    public String touch_effect_path;

    /**
     * Leaves every reference field null and every primitive at its default, so fields can be
     * filled one by one afterwards.
     */
    public ThemeSaveTmpModel(){
    }

    /**
     * Parameter list matches ThemeSaveModel's full constructor with diyKeySelect and themeType
     * removed, so positions shift: here packName comes directly after bgPath. Arguments are stored
     * unchecked, and themePreview, folderName, itemPath, Path, resizebgPath, bgPreviewPath and all
     * effect fields stay unset.
     */
    public ThemeSaveTmpModel(Context context, String themename, String bgPath,
                              String packName, int textColor, int hintColor, String fontPath,
                              boolean isPreviewColorChange, boolean menu_color_check_save,
                              boolean text_shadow, boolean prevEnable,
                              int live_preview_color,
                              int menu_color_final, int keyTrans, int selectedSountID, String selectedSoundPath,
                              int suggestiontextsize,
                              int textsize, int text_shadow_value,String keyboard_gif_bigPreview,
                              String keyboard_gif_smallPreview,
                              String gif_bg_image,
                              int keyboardHeight) {
        this.context=context;
        this.themeName = themename;
        this.bgPath = bgPath;
        this.packName = packName;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.fontPath = fontPath;
        this.isPreviewColorChange = isPreviewColorChange;
        this.menu_color_check_save = menu_color_check_save;
        this.text_shadow = text_shadow;
        this.prevEnable = prevEnable;
        this.live_preview_color = live_preview_color;
        this.menu_color_final = menu_color_final;
        this.KeyTrans = keyTrans;
        this.selectedSountID = selectedSountID;
        this.selectedSoundPath = selectedSoundPath;
        this.suggestiontextsize = suggestiontextsize;
        this.textsize = textsize;
        this.text_shadow_value = text_shadow_value;
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
        this.gif_bg_image = gif_bg_image;
        this.keyboardHeight = keyboardHeight;
    }

    public String getBgPath() {
        return bgPath;
    }

    public String getBgPreviewPath() {
        return bgPreviewPath;
    }

    /**
     * Returns null until setEffect_path runs, since no constructor sets it.
     */
    public String getEffect_path() {
        return effect_path;
    }

    /**
     * Returns 0 until setEffect_pos runs.
     */
    public int getEffect_pos() {
        return effect_pos;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getGif_bg_image() {
        return gif_bg_image;
    }

    public int getHintColor() {
        return hintColor;
    }

    public String getItemPath() {
        return itemPath;
    }

    public int getKeyTrans() {
        return KeyTrans;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public String getKeyboard_gif_bigPreview() {
        return keyboard_gif_bigPreview;
    }

    public String getKeyboard_gif_smallPreview() {
        return keyboard_gif_smallPreview;
    }

    public int getLive_preview_color() {
        return live_preview_color;
    }

    public int getMenu_color_final() {
        return menu_color_final;
    }

    public String getPackName() {
        return packName;
    }

    public String getPath() {
        return Path;
    }

    public String getResizebgPath() {
        return resizebgPath;
    }

    public int getSelectedSountID() {
        return selectedSountID;
    }

    public int getSuggestiontextsize() {
        return suggestiontextsize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getText_shadow_value() {
        return text_shadow_value;
    }

    public int getTextsize() {
        return textsize;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemePreview() {
        return themePreview;
    }

    /**
     * Reads effect_on, which stays false unless setEffect_on or a direct write changes it.
     */
    public boolean isEffect_on() {
        return effect_on;
    }

    public boolean isMenu_color_check_save() {
        return menu_color_check_save;
    }

    public boolean isPrevEnable() {
        return prevEnable;
    }

    public boolean isPreviewColorChange() {
        return isPreviewColorChange;
    }

    public boolean isText_shadow() {
        return text_shadow;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setBgPreviewPath(String bgPreviewPath) {
        this.bgPreviewPath = bgPreviewPath;
    }

    public void setEffect_on(boolean effect_on) {
        this.effect_on = effect_on;
    }

    public void setEffect_path(String effect_path) {
        this.effect_path = effect_path;
    }

    /**
     * Accepts any int, negative included, with no range check.
     */
    public void setEffect_pos(int effect_pos) {
        this.effect_pos = effect_pos;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public void setGif_bg_image(String gif_bg_image) {
        this.gif_bg_image = gif_bg_image;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }

    /**
     * Assigns without this., which works because keyTrans differs in case from the field KeyTrans.
     */
    public void setKeyTrans(int keyTrans) {
        KeyTrans = keyTrans;
    }

    /**
     * Uses neither this object's fields nor its stored context: it passes the given context, key
     * and data to PreferenceManager.saveData and leaves the model unchanged.
     */
    public void setKeyboardBg(Context context, String key, String data) {
        PreferenceManager.saveData(context, key, data);
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    public void setKeyboard_gif_bigPreview(String keyboard_gif_bigPreview) {
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
    }

    public void setKeyboard_gif_smallPreview(String keyboard_gif_smallPreview) {
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
    }

    public void setLive_preview_color(int live_preview_color) {
        this.live_preview_color = live_preview_color;
    }

    public void setMenu_color_check_save(boolean menu_color_check_save) {
        this.menu_color_check_save = menu_color_check_save;
    }

    public void setMenu_color_final(int menu_color_final) {
        this.menu_color_final = menu_color_final;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /**
     * Lowercase parameter path writes the capitalised field Path.
     */
    public void setPath(String path) {
        Path = path;
    }

    public void setPrevEnable(boolean prevEnable) {
        this.prevEnable = prevEnable;
    }

    /**
     * Writes isPreviewColorChange, read back through isPreviewColorChange().
     */
    public void setPreviewColorChange(boolean previewColorChange) {
        isPreviewColorChange = previewColorChange;
    }

    public void setResizebgPath(String resizebgPath) {
        this.resizebgPath = resizebgPath;
    }

    public void setSelectedSountID(int selectedSountID) {
        this.selectedSountID = selectedSountID;
    }

    public void setSuggestiontextsize(int suggestiontextsize) {
        this.suggestiontextsize = suggestiontextsize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setText_shadow(boolean text_shadow) {
        this.text_shadow = text_shadow;
    }

    public void setText_shadow_value(int text_shadow_value) {
        this.text_shadow_value = text_shadow_value;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * themePreview has no constructor parameter, so this setter is the only method in the class
     * that assigns it.
     */
    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }
}
