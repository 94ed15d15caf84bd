/*
 * Supplies one emoji page per entry in StickerPopup.CATEGORY_ICON_ARRAY. Each page is a new
 * RecyclerView with an eight-column grid, filled from a category string-array resource, or from
 * the recents store for page 0, and filtered down to the entries whose parsed label can be
 * rendered. The adapter for page 0 is kept in recentAdapter so that refreshRecentPage can reload
 * the recents in place, and the recents store is saved whenever page 0 is built or destroyed.
 * setEmojiClickListener has to be called before pages are built, because getView passes the
 * listener to each adapter at that moment.
 */
package emoji.Adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;

import emoji.EmojiRecentStore;
import emoji.Parser.CodesArrayParser;
import emoji.Parser.EmojiRenderableChecker;
import emoji.PopScreen.StickerPopup;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("All")
public class EmojiPagerAdapter extends GifskeyPagerAdapter {

    private Context mContext;
    private RecyclerView mEmojiReyclerView;


    private EmojiDataRecyclerViewAdapter.EmojiClickListener mEmojiClickListener;


    private EmojiDataRecyclerViewAdapter recentAdapter = null;


    private EmojiRenderableChecker emojiRenderableChecker;


    private LayoutInflater inflater;


    public EmojiPagerAdapter (Context context)
    {
        super(context);
        this.mContext = context;
        this.emojiRenderableChecker = new EmojiRenderableChecker();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the input order and stores the raw code string, but tests its parsed label; for three
     * entries where only the second cannot be rendered, the result holds the first and third.
     * Empty input gives an empty list.
     */
    private ArrayList<String> filterEmojis(String[] unFilterEmojis){
        ArrayList<String> filteredList = new ArrayList<String>();
        for (int i = 0; i <unFilterEmojis.length ; i++) {
            if(emojiRenderableChecker.isRenderable(CodesArrayParser.parseLabel(unFilterEmojis[i])))
                filteredList.add(unFilterEmojis[i]);
        }
        return filteredList;
    }


    private String[] getEmojiArray(int position)
    {
        // This default is what positions with no matching case get, so any page past 8 shows the
        // smiley set.
        String[] returnArray = mContext.getResources().getStringArray(R.array.emoji_eight_smiley_people);
        switch (position)
        {
            case 0:
                // page 0 holds the recently used emojis
                List<String> recent = EmojiRecentStore.getInstance(mContext).getRecents();
                // Sized exactly to the recents list so that toArray fills this array in place.
                String[] recentEmojis = new String[recent.size()];
                recent.toArray(recentEmojis);
                returnArray=recentEmojis;
                break;
            case 1:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_smiley_people);
                break;
            case 2:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_animals_nature);
                break;
            case 3:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_food_drink);
                break;
            case 4:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_activity);
                break;
            case 5:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_travel_places);
                break;
            case 6:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_objects);
                break;
            case 7:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_symbols);
                break;
            case 8:
                returnArray=mContext.getResources().getStringArray(R.array.emoji_eight_flags);
                break;
        }
        return returnArray;
    }



    @Override
    public int getCount() {
        // The page count follows the popup's category icons, so pages and tabs stay matched one to
        // one.
        return StickerPopup.CATEGORY_ICON_ARRAY.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the index as text, for example "3" for page 3.
        return String.valueOf(position);
    }



    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        super.destroyItem(viewGroup, position,object);
        // Once page 0 is gone its adapter must not be refreshed, so refreshRecentPage returns
        // false until the page is built again.
        if (position==0){
            recentAdapter=null;
            EmojiRecentStore.getInstance(getHostContext().getApplicationContext()).save();
        }

    }


    @Override
    public View getView(int position) {
        // Overwritten on every call, so the field holds the page built most recently, which is not
        // necessarily the visible one.
        mEmojiReyclerView = (RecyclerView) LayoutInflater.from(mContext)
                .inflate(R.layout.emoji_category_item, null, false);
        mEmojiReyclerView.setHasFixedSize(true);
        // No off-screen row views are cached, so rows scrolled back into view are bound again.
        mEmojiReyclerView.setItemViewCacheSize(0);
        // Eight emoji per row, scrolling vertically.
        GridLayoutManager glm = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
        mEmojiReyclerView.setLayoutManager(glm);
        // The listener captured here is whatever was set at build time; setting a new one later
        // does not reach pages already built.
        EmojiDataRecyclerViewAdapter adapter = new EmojiDataRecyclerViewAdapter(mContext,filterEmojis(getEmojiArray(position)),mEmojiClickListener);
        mEmojiReyclerView.setAdapter(adapter);
        if (position == 0) {
            recentAdapter=adapter;
            EmojiRecentStore.getInstance(getHostContext().getApplicationContext()).save();
        }
        return mEmojiReyclerView;
    }



    /**
     * Returns false when page 0 is not currently built; otherwise re-reads and re-filters the
     * recents and rebinds that page in place.
     */
    public boolean refreshRecentPage (){
        if (recentAdapter == null){
            return false;
        }else {
            recentAdapter.setEmojiArray(filterEmojis(getEmojiArray(0)));
            return true;
        }
    }

    public void setEmojiClickListener(EmojiDataRecyclerViewAdapter.EmojiClickListener listener){
        this.mEmojiClickListener = listener;
    }

}
