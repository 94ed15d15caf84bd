package emoji;

import android.content.Context;

/**
 * The recently used textmojis, kept like the recent emojis under their own key.
 */
public class RecentTextmojiStore extends EmojiRecentStore {
    private static RecentTextmojiStore instance;

    private RecentTextmojiStore(Context context) {
        super(context, "recent_textmojis");
    }

    public static synchronized RecentTextmojiStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecentTextmojiStore(context);
        }
        return instance;
    }
}
