/*
 * Subclasses FileProvider without adding any behaviour, so it only inherits FileProvider's URI
 * handling.
 */
package com.renrorex.helper;

import androidx.core.content.FileProvider;

public class LegacyCompatFileProvider extends FileProvider {
}
