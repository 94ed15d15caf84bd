/*
 * Holds a font's display name, its font file string and an isOffline flag, all public and also
 * reachable through getters and setters, with no checks on any value.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public class FancyFontModel {
    public String fileName;
    public String font_file;
    public boolean isOffline;

    public FancyFontModel(String fileName, String font_file, boolean isOffline) {
        this.fileName = fileName;
        this.font_file = font_file;
        this.isOffline = isOffline;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFont_file() {
        return this.font_file;
    }

    public void setFont_file(String font_file) {
        this.font_file = font_file;
    }

    public boolean isOffline() {
        return this.isOffline;
    }

    public void setOffline(boolean offline) {
        this.isOffline = offline;
    }
}
