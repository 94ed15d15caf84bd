/*
 * Returns a new ApplicationMediaCapabilities.Builder from its public no-argument constructor on
 * every call, with no capabilities set yet.
 */
package unnamed;

import android.media.ApplicationMediaCapabilities;

public final class ApplicationMediaCapabilitiesBuilderFactory {
    public static ApplicationMediaCapabilities.Builder createApplicationMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }
}
