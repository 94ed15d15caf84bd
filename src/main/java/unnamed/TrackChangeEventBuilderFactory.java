/*
 * Creates a TrackChangeEvent.Builder for the given int track type, passed unchanged to its
 * constructor.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventBuilderFactory {
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
