/*
 * Holds one game entry as plain strings that are set through the constructor or setters and read
 * back through getters. Nothing is parsed, checked or defaulted, so null and empty values are
 * stored and returned unchanged.
 */
package com.gardevex.gamezone.Model;

public class GameZoneModel {
    private String id;
    private String name;
    private String link;
    private String screenorientation;
    private String smallPreview;
    private String mediumPreview;
    private String largePreview;
    private String app_tag;
    /**
     * Kept as text, not a boolean; this class does no conversion.
     */
    private String isRecent;
    private String recentDate;
    private String gamezone_load_view;
    private String game_rating;
    /**
     * Package-private, unlike the other fields, so code in this package can read or change it
     * without going through getGame_custom_ads or setGame_custom_ads.
     */
    String gameCustomAds;


    /**
     * All thirteen parameters are Strings matched by position. Here recentDate comes before
     * isRecent, while the fields are declared the other way round. Swapping two arguments still
     * compiles and silently stores each value in the wrong field.
     */
    public GameZoneModel(String id, String name, String link, String screenorientation, String smallPreview, String mediumPreview, String largePreview, String app_tag, String recentDate, String isRecent,String gamezone_load_view,String game_rating,String gameCustomAds) {
        this.id = id;
        this.name = name;
        this.link = link;
        this.screenorientation = screenorientation;
        this.smallPreview = smallPreview;
        this.mediumPreview = mediumPreview;
        this.largePreview = largePreview;
        this.app_tag = app_tag;
        this.isRecent = isRecent;
        this.recentDate = recentDate;
        this.gamezone_load_view=gamezone_load_view;
        this.game_rating=game_rating;
        this.gameCustomAds=gameCustomAds;


    }

    public String getApp_tag() {
        return app_tag;
    }
    /**
     * The accessor names use the game_custom_ads spelling, while the backing field is
     * gameCustomAds. This getter and setGame_custom_ads both work on that one field.
     */
    public String getGame_custom_ads()
    {
        return gameCustomAds;
    }
    /**
     * Returns the rating as stored text; nothing here turns it into a number.
     */
    public String getGame_rating()
    {
        return game_rating;
    }

    public String getGamezone_load_view()
    {
        return gamezone_load_view;
    }

    public void setGame_custom_ads(String game_custom_ads)
    {
        this.gameCustomAds=game_custom_ads;
    }

    public void setGame_rating(String game_rating)
    {
        this.game_rating=game_rating;
    }

    public void setGamezone_load_view(String gamezone_load_view)
    {
        this.gamezone_load_view=gamezone_load_view;
    }
    public String getId() {
        return id;
    }

    public String getIsRecent() {
        return isRecent;
    }

    public String getLargePreview() {
        return largePreview;
    }

    public String getLink() {
        return link;
    }

    public String getMediumPreview() {
        return mediumPreview;
    }

    public String getName() {
        return name;
    }

    public String getRecentDate() {
        return recentDate;
    }

    public String getScreenorientation() {
        return screenorientation;
    }

    public String getSmallPreview() {
        return smallPreview;
    }

    public void setApp_tag(String app_tag) {
        this.app_tag = app_tag;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setIsRecent(String isRecent) {
        this.isRecent = isRecent;
    }

    public void setLargePreview(String largePreview) {
        this.largePreview = largePreview;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMediumPreview(String mediumPreview) {
        this.mediumPreview = mediumPreview;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecentDate(String recentDate) {
        this.recentDate = recentDate;
    }

    public void setScreenorientation(String screenorientation) {
        this.screenorientation = screenorientation;
    }

    public void setSmallPreview(String smallPreview) {
        this.smallPreview = smallPreview;
    }
}
