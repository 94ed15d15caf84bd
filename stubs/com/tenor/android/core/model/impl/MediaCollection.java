// Stand-in for the Tenor Android SDK (not served): a result's media by format name ("gif", "tinygif").
package com.tenor.android.core.model.impl;

import java.util.HashMap;

public class MediaCollection extends HashMap<String, Media> {
}
