/*
 * Carries one keyboard theme's settings as public fields: paths, colors, sizes, flags, sound and
 * GIF entries, and keyboard height. Values arrive either all at once through the long constructor
 * or one at a time through setters, and every getter hands back the stored field unchanged. @Keep
 * stops code shrinking from removing or renaming the class and its members, so code that reaches
 * fields by name still finds them. The one method that reaches outside the object, setKeyboardBg,
 * writes through PreferenceManager instead of this model.
 */
package com.gardevex.model;

import android.content.Context;

import androidx.annotation.Keep;

import com.example.base_module.PreferenceManager;

@Keep
public class ThemeSaveModel {

    public String themeName;
    /**
     * Package-private; within this class only the full constructor sets it, the no-arg constructor
     * leaves it null, and no accessor reads it back.
     */
    Context context;
    /**
     * themePreview, folderName, itemPath, Path, resizebgPath and bgPreviewPath are not constructor
     * parameters, so they stay null until their setters run.
     */
    public String themePreview;
    public String folderName;
    public String itemPath;
    /**
     * Capitalised name is matched exactly by getPath and setPath; Java is case-sensitive, so the
     * setter's lowercase parameter does not shadow it.
     */
    public String Path;
    public String bgPath;
    public String resizebgPath;
    public String bgPreviewPath;
    /**
     * diyKeySelect and themeType exist here but not in ThemeSaveTmpModel, whose constructor omits
     * them too.
     */
    public boolean diyKeySelect;
    public String themeType;
    public String packName;
    /**
     * Ints default to 0 and booleans to false on an instance from the no-arg constructor, until a
     * setter or a direct field write changes them.
     */
    public int textColor;
    public int hintColor;
    public String fontPath;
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
     * Leaves every reference field null and every primitive at its default, so an instance can be
     * created first and filled field by field afterwards.
     */
    public ThemeSaveModel(){
    }

    /**
     * Stores each argument in its field as given, with no checks, so null strings or negative
     * sizes pass straight through; parameter themename feeds themeName and keyTrans feeds
     * KeyTrans, while the six fields listed above stay unset.
     */
    public ThemeSaveModel(Context context, String themename, String bgPath, boolean diyKeySelect, String themeType,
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
        this.themeName = themename;
        this.context=context;
        this.bgPath = bgPath;
        this.diyKeySelect = diyKeySelect;
        this.themeType = themeType;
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

    /**
     * Returns null unless setBgPreviewPath has run, since no constructor sets this field.
     */
    public String getBgPreviewPath() {
        return bgPreviewPath;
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

    /**
     * Reads the capitalised field KeyTrans; an instance from the no-arg constructor reports 0.
     */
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

    /**
     * Returns null on any constructor-built instance until setPath is called.
     */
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

    public String getThemeType() {
        return themeType;
    }

    public boolean isDiyKeySelect() {
        return diyKeySelect;
    }

    public boolean isMenu_color_check_save() {
        return menu_color_check_save;
    }

    public boolean isPrevEnable() {
        return prevEnable;
    }

    /**
     * Getter for the field isPreviewColorChange; its paired setter is named setPreviewColorChange,
     * without the is prefix.
     */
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

    public void setDiyKeySelect(boolean diyKeySelect) {
        this.diyKeySelect = diyKeySelect;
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
     * Assigns without this., which works because the parameter keyTrans differs in case from
     * KeyTrans and so does not hide it.
     */
    public void setKeyTrans(int keyTrans) {
        KeyTrans = keyTrans;
    }

    /**
     * Uses neither this object's fields nor its stored context: it forwards the given context, key
     * and data to PreferenceManager.saveData, so the model itself is unchanged afterwards.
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
     * Same case rule as setKeyTrans: lowercase path writes the capitalised field Path.
     */
    public void setPath(String path) {
        Path = path;
    }

    public void setPrevEnable(boolean prevEnable) {
        this.prevEnable = prevEnable;
    }

    /**
     * Writes isPreviewColorChange, which is read back through isPreviewColorChange().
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

    /**
     * Accepts null and stores it as is, replacing any value the constructor set.
     */
    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    /**
     * themeType is a free-form String; any value, including null, is stored unchecked.
     */
    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }
}
