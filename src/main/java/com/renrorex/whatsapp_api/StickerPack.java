package com.renrorex.whatsapp_api;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack as handed to WhatsApp: saved as JSON in contents.json and served by
 * StickerContentProvider. Its files live in the folder named by identifier under the local
 * sticker path ("loacl_file_path").
 */
@Keep
public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public String trayImageFile;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public List<Sticker> stickers = new ArrayList<>();

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    /** One sticker image (a 512x512 webp file in the pack folder) with its emojis. */
    @Keep
    public static class Sticker {
        public String imageFileName;
        public List<String> emojis = new ArrayList<>();

        public Sticker(String imageFileName) {
            this.imageFileName = imageFileName;
        }
    }
}
