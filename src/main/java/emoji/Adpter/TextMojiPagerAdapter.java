/*
 * Supplies one textmoji page per entry in TextMojiPopup.CATEGORY_ICON_ARRAY. Each page is a new
 * RecyclerView in a vertical grid, filled from an emoticon string-array resource, or from the
 * recents store for page 0, and shown without any filtering. The adapter for page 0 is kept in
 * recentAdapter so that refreshRecentPage can reload the recents in place, and the recents store
 * is saved whenever page 0 is built or destroyed. The listener has to be set before pages are
 * built, because getView passes it to each new adapter.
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

import emoji.PopScreen.TextMojiPopup;
import emoji.RecentTextmojiStore;

import java.util.List;

@SuppressLint("All")
public class TextMojiPagerAdapter extends GifskeyPagerAdapter {

    private Context mContext;
    private RecyclerView mTextmojiReyclerView;


    private TextMojiRecyclerViewAdapter.textmojiClickListener textmojiClickListener;


    private TextMojiRecyclerViewAdapter recentAdapter = null;


    private LayoutInflater inflater;


    public TextMojiPagerAdapter (Context context)
    {
        super(context);
        this.mContext = context;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private String[] getTextmojiArray(int position)
    {
        // This default is what positions with no matching case get, so any page past 8 shows the
        // happy-face set.
        String[] returnArray = mContext.getResources().getStringArray(R.array.emoticon_happy_face);
        switch (position)
        {
            case 0:
                // page 0 holds the recently used textmojis
                List<String> recent = RecentTextmojiStore.getInstance(mContext).getRecents();
                // Sized exactly to the recents list so that toArray fills this array in place.
                String[] recentEmojis = new String[recent.size()];
                recent.toArray(recentEmojis);
                returnArray=recentEmojis;
                break;
            case 1:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_happy_face);
                break;
            case 2:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_angry);
                break;
            case 3:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_funny);
                break;
            case 4:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_thumbs_up);
                break;
            case 5:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_shocked);
                break;
            case 6:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_wink);
                break;
            case 7:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_cofused);
                break;
            case 8:
                returnArray=mContext.getResources().getStringArray(R.array.emoticon_sad);
                break;
        }
        return returnArray;
    }



    @Override
    public int getCount() {
        // The page count follows the popup's category icons, so pages and tabs stay matched one to
        // one.
        return TextMojiPopup.CATEGORY_ICON_ARRAY.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the index as text, for example "2" for page 2.
        return String.valueOf(position);
    }



    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        super.destroyItem(viewGroup, position,object);
        // Once page 0 is gone its adapter must not be refreshed, so refreshRecentPage returns
        // false until the page is built again.
        if (position==0){
            recentAdapter=null;
            RecentTextmojiStore.getInstance(getHostContext().getApplicationContext()).save();
        }

    }


    @Override
    public View getView(int position) {

        // Overwritten on every call, so the field holds the page built most recently, which is not
        // necessarily the visible one.
        mTextmojiReyclerView  =  (RecyclerView) LayoutInflater.from(mContext)
                .inflate(R.layout.txtmoji_category_item, null, false);
        mTextmojiReyclerView.setHasFixedSize(true);
        // No off-screen row views are cached, so rows scrolled back into view are bound again.
        mTextmojiReyclerView.setItemViewCacheSize(0);
        // Pages 1 to 3 use three columns, and every other page, including the recents on page 0,
        // uses two.
        if(position==1||position==2||position==3)
        {
            GridLayoutManager glm = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mTextmojiReyclerView.setLayoutManager(glm);

        }
        else {
            GridLayoutManager glm = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
            mTextmojiReyclerView.setLayoutManager(glm);
        }

        // Entries are passed through as they are, with no renderability check, unlike the emoji
        // pages.
        TextMojiRecyclerViewAdapter adapter = new TextMojiRecyclerViewAdapter(mContext,getTextmojiArray(position),textmojiClickListener);
        mTextmojiReyclerView.setAdapter(adapter);

        if (position == 0) {
            recentAdapter=adapter;
            RecentTextmojiStore.getInstance(getHostContext().getApplicationContext()).save();
        }

        return mTextmojiReyclerView;
    }



    /**
     * Returns false when page 0 is not currently built; otherwise re-reads the recents and rebinds
     * that page in place.
     */
    public boolean refreshRecentPage (){
        if (recentAdapter == null){
            return false;
        }else {
            recentAdapter.setTxtmojiArray(getTextmojiArray(0));
            return true;
        }
    }

    /**
     * Only pages built after this call receive the new listener.
     */
    public void setEmojiClickListener(TextMojiRecyclerViewAdapter.textmojiClickListener listener){
        this.textmojiClickListener = listener;
    }

}
