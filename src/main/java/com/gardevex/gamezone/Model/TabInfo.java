/*
 * Holds one tab title, fixed at construction because there is no setter.
 */
package com.gardevex.gamezone.Model;

public class TabInfo {

    private String title;

    public TabInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
