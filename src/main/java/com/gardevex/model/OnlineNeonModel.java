/*
 * Holds one online neon theme entry as plain strings, matching the color entry field for field:
 * name, hit count text, screenshot and preview references, and theme and effect download links.
 * Nothing is computed; the getters return exactly what the constructor or setters stored.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class OnlineNeonModel {
    public String theme_small_preview;
    public String name;
    public String user_hit;
    public String screenshot;
    public String theme_direct_download_link;
    public String effect_download_link;

    /**
     * Arguments run name, screenshot, user_hit, then previews and links; each is a String, so a
     * misordered call compiles silently.
     */
    public OnlineNeonModel(String name, String screenshot, String user_hit, String theme_small_preview, String theme_direct_download_link, String effect_download_link) {
        this.name = name;
        this.screenshot = screenshot;
        this.user_hit = user_hit;
        this.theme_small_preview = theme_small_preview;
        this.theme_direct_download_link = theme_direct_download_link;
        this.effect_download_link = effect_download_link;
    }

    public String getName() {
        return this.name;
    }

    public String getuser_hit() {
        return this.user_hit;
    }

    public String getScreenshot() {
        return this.screenshot;
    }

    public String getTheme_small_preview() {
        return this.theme_small_preview;
    }

    public String getTheme_direct_download_link() {
        return this.theme_direct_download_link;
    }

    public String getEffect_download_link() {
        return this.effect_download_link;
    }

    public void setTheme_small_preview(String theme_small_preview) {
        this.theme_small_preview = theme_small_preview;
    }

    public void setTheme_direct_download_link(String theme_direct_download_link) {
        this.theme_direct_download_link = theme_direct_download_link;
    }

    public void setEffect_download_link(String effect_download_link) {
        this.effect_download_link = effect_download_link;
    }
}
