package com.renrorex.whatsapp_api.identities;

import androidx.annotation.Keep;

import com.renrorex.whatsapp_api.StickerPack;

import java.util.ArrayList;
import java.util.List;

/**
 * All packs the app has made for WhatsApp, with the store links WhatsApp shows for the app;
 * the content of contents.json.
 */
@Keep
public class StickerPacksContainer {
    public String androidPlayStoreLink;
    public String iosAppStoreLink;
    public List<StickerPack> stickerPacks;

    public StickerPacksContainer(String androidPlayStoreLink, String iosAppStoreLink, List<StickerPack> stickerPacks) {
        this.androidPlayStoreLink = androidPlayStoreLink;
        this.iosAppStoreLink = iosAppStoreLink;
        this.stickerPacks = stickerPacks == null ? new ArrayList<>() : new ArrayList<>(stickerPacks);
    }

    public void addStickerPack(StickerPack stickerPack) {
        stickerPacks.add(stickerPack);
    }
}
