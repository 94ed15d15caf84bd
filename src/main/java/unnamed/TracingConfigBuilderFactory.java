/*
 * Returns a new TracingConfig.Builder from its no-argument constructor on each call.
 */
package unnamed;

import android.webkit.TracingConfig;

public final class TracingConfigBuilderFactory {
    public static TracingConfig.Builder createTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
