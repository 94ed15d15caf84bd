/*
 * Starts a ContentInfo.Builder initialized from an existing ContentInfo, so selected values can be
 * changed on the copy.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoBuilderCopyFactory {
    public static ContentInfo.Builder createContentInfoBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
