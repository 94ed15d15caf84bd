/*
 * Returns a new, empty AdData.Builder from its no-argument constructor on each call.
 */
package unnamed;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {
    public static AdData.Builder createAdDataBuilder() {
        return new AdData.Builder();
    }
}
