/*
 * Read-only contract for models that expose background, category name, VIP marker, name, preview
 * and type, all as strings.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

@Keep
public interface GenericModel {
    String getBackground();

    String getCat_name();

    String getIsvip();

    String getName();

    String getPreview();

    String getType();
}
