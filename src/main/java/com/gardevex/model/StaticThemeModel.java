/*
 * Gathers one theme's editable state in public, mutable fields: paths for background, font and
 * preview images, int colours and sizes, boolean toggles and the sound choice. Three constructors
 * set different subsets, and every field a constructor leaves out keeps Java's default of null,
 * zero or false. keyPath, Path, themePreview, bgPreviewPath and resizebgPath are set by no
 * constructor, only by their setters or direct writes. Accessors only read or write their field,
 * and some fields, such as folderName, textsize and keyboardHeight, have none, so those are
 * reached directly.
 */
package com.gardevex.model;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class StaticThemeModel {
    public String keyPath;
    public String bgPath;
    public String fontPath;
    public String packName;
    public String name;
    public String from;
    public int selectedSountID;
    /**
     * Unlike the other fields, context is package-private and has no accessor, so only the
     * 27-argument constructor or code in com.gardevex.model can set or read it.
     */
    Context context;
    public boolean fromAsset;
    public boolean prevEnable;
    public String Path;
    public String themePreview;

    public String folderName;
    public String itemPath;

    /**
     * textsize and suggestiontextsize are plain ints with no range check; they are set only by the
     * 27-argument constructor or by direct field writes.
     */
    public int textsize;
    public int suggestiontextsize;
    public int KeyTrans;
    public String bgPreviewPath;
    public String resizebgPath;

    /**
     * Colours here are ints, not the Strings of RgbOnlineThemeModel, so no parsing is needed, but
     * zero is also what an unset colour reads as.
     */
    public int textColor;
    public int hintColor;
    public String selectedSoundPath;
    public boolean menu_color_check_save;
    public boolean is_uploaded;
    public boolean isPreviewColorChange;
    public int menu_color_final;
    public int live_preview_color;
    public boolean text_shadow;
    public int text_shadow_value;
    public String keyboard_gif_bigPreview;
    public String keyboard_gif_smallPreview;
    public String gif_bg_image;
    public int keyboardHeight;

    public StaticThemeModel() {
    }

    /**
     * Sets only packName, name, fromAsset and from, taking packName, name, then the boolean, then
     * from.
     */
    public StaticThemeModel(String packName, String name, boolean fromAsset, String from) {
        this.packName = packName;
        this.fromAsset = fromAsset;
        this.name = name;
        this.from = from;
    }

    /**
     * Copies all twenty-seven parameters into same-named fields. Long runs of same-typed arguments
     * mean a swap compiles silently: four booleans from isPreviewColorChange to prevEnable, four
     * ints from live_preview_color to selectedSountID, then three ints starting at
     * suggestiontextsize. Note that suggestiontextsize comes before textsize.
     */
    public StaticThemeModel(Context context, String name, String folderName, String itemPath, String bgPath, String packName, int textColor, int hintColor, String fontPath, boolean isPreviewColorChange, boolean menu_color_check_save, boolean text_shadow, boolean prevEnable, int live_preview_color, int menu_color_final, int KeyTrans, int selectedSountID, String selectedSoundPath, int suggestiontextsize, int textsize, int text_shadow_value, String keyboard_gif_bigPreview, String keyboard_gif_smallPreview, String gif_bg_image, int keyboardHeight, boolean fromAsset, String from) {
        this.context = context;
        this.name = name;
        this.folderName = folderName;
        this.itemPath = itemPath;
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
        this.KeyTrans = KeyTrans;
        this.selectedSountID = selectedSountID;
        this.selectedSoundPath = selectedSoundPath;
        this.suggestiontextsize = suggestiontextsize;
        this.textsize = textsize;
        this.text_shadow_value = text_shadow_value;
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
        this.gif_bg_image = gif_bg_image;
        this.keyboardHeight = keyboardHeight;
        this.fromAsset = fromAsset;
        this.from=from;
        this.is_uploaded = is_uploaded;
    }

    public String getKeyPath() {
        return keyPath;
    }

    public void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isIs_uploaded() {
        return is_uploaded;
    }

    public void setIs_uploaded(boolean is_uploaded) { this.is_uploaded = is_uploaded; }

    /**
     * The lower-case k in getkeyboard_gif_bigPreview and its setter differs from
     * getKeyboard_gif_smallPreview, so code that calls or searches by accessor name must use this
     * exact spelling.
     */
    public String getkeyboard_gif_bigPreview() {
        return keyboard_gif_bigPreview;
    }

    public void setkeyboard_gif_bigPreview(String keyboard_gif_bigPreview) {
        this.keyboard_gif_bigPreview = keyboard_gif_bigPreview;
    }

    public String getGif_bg_image() {
        return gif_bg_image;
    }

    public void setGif_bg_image(String gif_bg_image) {
        this.gif_bg_image = gif_bg_image;
    }

    public String getKeyboard_gif_smallPreview() {
        return keyboard_gif_smallPreview;
    }

    public void setKeyboard_gif_smallPreview(String keyboard_gif_smallPreview) {
        this.keyboard_gif_smallPreview = keyboard_gif_smallPreview;
    }

    public int getText_shadow_value() {
        return text_shadow_value;
    }

    public void setText_shadow_value(int text_shadow_value) {
        this.text_shadow_value = text_shadow_value;
    }

    public boolean isText_shadow() {
        return text_shadow;
    }

    public void setText_shadow(boolean text_shadow) {
        this.text_shadow = text_shadow;
    }

    /**
     * This boolean getter uses the get prefix, unlike isText_shadow and isIs_uploaded, so it must
     * be called by this exact name.
     */
    public boolean getIsPreviewColorChange() {
        return isPreviewColorChange;
    }

    public void setIsPreviewColorChange(boolean isPreviewColorChange) {
        this.isPreviewColorChange = isPreviewColorChange;
    }

    public int getLive_preview_color() {
        return live_preview_color;
    }

    public void setLive_preview_color(int live_preview_color) {
        this.live_preview_color = live_preview_color;
    }

    public String getResizebgPath() {
        return resizebgPath;
    }
    public void setResizebgPath(String resizebgPath) {
        this.resizebgPath = resizebgPath;
    }


    public String getBgPreviewPath() {
        return bgPreviewPath;
    }
    public void setBgPreviewPath(String bgPreviewPath) {
        this.bgPreviewPath = bgPreviewPath;
    }


    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Path has a capital P, so setPath's lower-case parameter does not shadow it and the
     * assignment needs no this.
     */
    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getThemePreview() {
        return themePreview;
    }

    public void setThemePreview(String themePreview) {
        this.themePreview = themePreview;
    }

    public int getSelectedSountID() {
        return selectedSountID;
    }
    public void setSelectedSountID(int selectedSountID) {
        this.selectedSountID = selectedSountID;
    }

    public int getKeyTrans() {
        return KeyTrans;
    }

    /**
     * As with Path, the capital letter in KeyTrans keeps the field distinct from the lower-case
     * parameter.
     */
    public void setKeyTrans(int keyTrans) {
        KeyTrans = keyTrans;
    }

    public String getItemPath() {
        return itemPath;
    }

    public void setItemPath(String itemPath) {
        this.itemPath = itemPath;
    }


}
