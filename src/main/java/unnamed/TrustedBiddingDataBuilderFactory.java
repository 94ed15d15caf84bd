/*
 * Returns a new TrustedBiddingData.Builder from its no-argument constructor, before any keys or
 * URI are set.
 */
package unnamed;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataBuilderFactory {
    public static TrustedBiddingData.Builder createTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
