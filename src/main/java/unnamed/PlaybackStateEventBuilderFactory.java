/*
 * Returns a new PlaybackStateEvent.Builder from its no-argument constructor on every call, before
 * any state is set.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventBuilderFactory {
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
