package emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The recently used emojis, newest first, kept in the app's preferences. The recent page of the
 * emoji panel reads them; needsRefresh tells it that push added one since it was last built.
 */
public class EmojiRecentStore {
    private static final int MAX = 40;
    private static final String SEPARATOR = "\u001f";
    private static EmojiRecentStore instance;

    private final SharedPreferences prefs;
    private final String key;
    private final LinkedList<String> items = new LinkedList<>();
    private boolean refresh;

    protected EmojiRecentStore(Context context, String key) {
        this.prefs = context.getApplicationContext().getSharedPreferences("recent_store", Context.MODE_PRIVATE);
        this.key = key;
        String saved = prefs.getString(key, "");
        if (!saved.isEmpty()) {
            for (String s : saved.split(SEPARATOR)) {
                items.add(s);
            }
        }
    }

    public static synchronized EmojiRecentStore getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiRecentStore(context, "recent_emojis");
        }
        return instance;
    }

    /** Moves the item to the front, dropping the oldest past 40. */
    public synchronized void push(String item) {
        items.remove(item);
        items.addFirst(item);
        while (items.size() > MAX) {
            items.removeLast();
        }
        refresh = true;
    }

    public synchronized List<String> getItems() {
        return items;
    }

    public synchronized List<String> getRecents() {
        return new ArrayList<>(items);
    }

    public synchronized void save() {
        prefs.edit().putString(key, TextUtils.join(SEPARATOR, items)).apply();
    }

    public boolean needsRefresh() {
        return refresh;
    }

    public void markRefreshed() {
        refresh = false;
    }
}
