/*
 * Shows a keyboard popup that pages through emoji categories in a ViewPager. It has a row of
 * category icon tabs and a backspace key that deletes through the service's current input
 * connection. Either constructor stores its inputs and then calls createCustomView, which inflates
 * the layout, wires the pager listeners and adapter, builds the tabs and hands the click listener
 * to the adapter. Each tab is tagged with its drawable id, and resIdMap and categoryList map those
 * ids to tab views and page positions, so swipes and tab taps keep one tab highlighted. Page 0
 * holds recent items and is refreshed from EmojiRecentStore when selected.
 */
package emoji.PopScreen;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.raltanor.colorful.keyboard.R;

import emoji.Adpter.EmojiDataRecyclerViewAdapter;
import emoji.Adpter.EmojiPagerAdapter;
import emoji.EmojiRecentStore;
import emoji.Lisetner.RepeatListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("All")
public class StickerPopup extends PopupWindow {

    View contentView;

    boolean enabled = false;

    /**
     * Only the colour constructor assigns these and sets hasColors to true; the other constructor
     * keeps these defaults.
     */
    boolean hasColors = false;
    String foregroundColor = "#FFFFFF";
    String backgroundColor = "#80000000";
    String overlayColor = "#60000000";
    Context context;

    LinearLayout categoryHolder;

    EmojiDataRecyclerViewAdapter.EmojiClickListener emojiClickListener;
    private InputMethodService ims;
    private ImageView backspace;


    /**
     * Tab icons in page order: index i is the icon for pager position i, with index 0 the recent
     * page. The ids double as tab tags and resIdMap keys, so each must be distinct or a later tab
     * would replace an earlier one in the map.
     */
    public static int[] CATEGORY_ICON_ARRAY = {R.drawable.ic_emoji_recent_emojis, R.drawable.ic_emoji_people_light, R.drawable.ic_emoji_nature_light,
            R.drawable.ic_emoji_food_light, R.drawable.ic_emoji_activity_light, R.drawable.ic_emoji_places_light,
            R.drawable.ic_emoji_objects_light, R.drawable.ic_emoji_symbols_light, R.drawable.ic_emoji_flags_light
    };
    AppCompatImageView tabIcon;
    View anchor;

    private ViewPager mViewPager;
    private EmojiPagerAdapter mEmojiPagerAdapter;

    private Boolean isOpened = false;

    private ViewPager.OnPageChangeListener mViewPagerListener = new StickerTabPageListener();

    private ViewPager.OnPageChangeListener pageListener;
    private View.OnClickListener onEmojiCategoryClickedListener = new StickerCategoryClickListener();
    private Map<Integer, ImageView> resIdMap = new HashMap<Integer, ImageView>(CATEGORY_ICON_ARRAY.length);
    /**
     * Drawable ids in the order the tabs were added; indexOf on this list turns a tapped tab's id
     * back into its page position.
     */
    private ArrayList categoryList = new ArrayList(CATEGORY_ICON_ARRAY.length);

    /**
     * No click listener is given here, so the adapter first receives null, and a caller must set
     * one through setOnEmojiClickedListener. ims comes from context only when the context is an
     * InputMethodService; otherwise it stays null and backspace taps end in the exception that
     * deleteemoji catches.
     */
    @SuppressLint("NewApi")
    public StickerPopup(View v, Context context, boolean py, String foregroundColor, String backgroundColor, String overlayColor){

        super(context);

        this.hasColors = true;
        this.overlayColor = overlayColor;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;

        this.enabled = py;
        this.context = context;
        anchor = v;
        if (context instanceof InputMethodService) {
            this.ims = (InputMethodService) context;
        }

        setContentView(createCustomView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Full width and a fixed height of 255 pixels, since PopupWindow sizes are in pixels.
        setSize(ActionBar.LayoutParams.MATCH_PARENT, 255);

        setBackgroundDrawable(null);
    }


    /**
     * The colour fields keep their defaults here and hasColors stays false; context and the
     * listener must be assigned before createCustomView reads them.
     */
    public StickerPopup(View v, Context context, boolean py, EmojiDataRecyclerViewAdapter.EmojiClickListener emojiClickListener, InputMethodService ims) {
        super(context);
        this.enabled = py;
        this.context = context;
        anchor = v;
        this.emojiClickListener = emojiClickListener;
        this.ims = ims;
        setContentView(createCustomView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setSize(ActionBar.LayoutParams.MATCH_PARENT, 255);
        setBackgroundDrawable(null);
    }

    private View createCustomView() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.emoji_layout, null, false);


        mViewPager = (ViewPager) contentView.findViewById(R.id.container);
        backspace= (ImageView) contentView.findViewById(R.id.backspace);

        // The pager gets two listeners, this one and the one set next. Both highlight the tab for
        // the selected page, but only the second also refreshes the recent page.
        mViewPager.addOnPageChangeListener(mViewPagerListener);

        pageListener = new StickerPageSelectedHandler(this, context);
        mViewPager.setOnPageChangeListener(pageListener);

        mEmojiPagerAdapter = new EmojiPagerAdapter(context);

        mViewPager.setAdapter(mEmojiPagerAdapter);
        // Backspace goes through RepeatListener with deleteemoji as its action; the ims field is
        // read when a click happens, not when the listener is created.
        backspace.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteemoji(ims);

            }
        }));
        categoryHolder = contentView.findViewById(R.id.categoryPlaceHolder);

        setUpTabWithEmojiIcons();

        setOnEmojiClickedListener(emojiClickListener);

        return contentView;
    }

    // Removes a whole surrogate pair when the character before the cursor is part of one
    private void deleteemoji(InputMethodService ims) {
        // A low surrogate is neither letter, digit nor control, is defined and is not high, so the
        // code then looks two chars back. For example, after a😀 those chars are the emoji's high
        // and low halves, and both are deleted; any other char is deleted alone. Empty text before
        // the cursor, a null connection or a null ims throws, and the catch leaves the field
        // unchanged.
        try {
            CharSequence c = ims.getCurrentInputConnection().getTextBeforeCursor(1, 0);
            if (!Character.isLetter(c.charAt(0)) && !Character.isISOControl(c.charAt(0)) && !Character.isDigit(c.charAt(0))) {
                if (!Character.isHighSurrogate(c.charAt(0)) && Character.isDefined(c.charAt(0))) {
                    if (Character.isHighSurrogate(ims.getCurrentInputConnection().getTextBeforeCursor(2, 0).charAt(0))) {
                        ims.getCurrentInputConnection().deleteSurroundingText(2, 0);
                        return;
                    }
                }

            }
            ims.getCurrentInputConnection().deleteSurroundingText(1, 0);
        } catch (Exception e) {
        }

    }

    class StickerTabPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Relies on the adapter's pages lining up with CATEGORY_ICON_ARRAY; a position past
            // its last index throws ArrayIndexOutOfBoundsException.
            setSelections(CATEGORY_ICON_ARRAY[position]);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    class StickerPageSelectedHandler implements ViewPager.OnPageChangeListener {

        final StickerPopup popup;
        final Context context;

        StickerPageSelectedHandler(StickerPopup pop, Context c) {
            popup = pop;
            context = c;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            popup.setSelections(CATEGORY_ICON_ARRAY[position]);

            // The store flag is cleared before refreshing, so later visits to page 0 skip this
            // until the store reports needsRefresh again. When refreshRecentPage returns false,
            // notifyDataSetChanged makes the pager rebuild its pages instead.
            if (position == 0) {
                if(EmojiRecentStore.getInstance(context.getApplicationContext()).needsRefresh()) { // needs refresh
                    EmojiRecentStore.getInstance(context.getApplicationContext()).markRefreshed();

                    if(!mEmojiPagerAdapter.refreshRecentPage())   // try refreshing
                        mEmojiPagerAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    class StickerCategoryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is a drawable id, not a position, and categoryList.indexOf turns it into the
            // page index; for example, the nature icon gives 2. Moving to a different page also
            // fires onPageSelected, which highlights the same tab again.
            int categoryPosition = (int) v.getTag();
            setSelections(categoryPosition);
            mViewPager.setCurrentItem(categoryList.indexOf(categoryPosition), true);
        }
    }


    /**
     * The Integer key is unboxed for ==, so ids compare by value; an id missing from resIdMap
     * leaves every tab unselected.
     */
    private void setSelections(int categoryPosition) {

        for (Map.Entry<Integer, ImageView> entry : resIdMap.entrySet())
            entry.getValue().setSelected((entry.getKey() == categoryPosition) ? true : false);
    }



    private void setUpTabWithEmojiIcons() {

        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER;

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lparams);

        // Zero width with weight 1 gives each tab an equal share of the row; each tab is 50 pixels
        // high with 5-pixel margins.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0, 50, 1.0f);
        tabParams.setMargins(5, 5, 5, 5);

        resIdMap.clear();

        for (int resId : CATEGORY_ICON_ARRAY) {

            ImageView tab = new ImageView(context);
            tab.setImageResource(resId);
            tab.setTag(resId);
            tab.setOnClickListener(onEmojiCategoryClickedListener);
            tab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ll.addView(tab, tabParams);
            resIdMap.put(resId, tab);
            categoryList.add(resId);

        }

        categoryHolder.addView(ll, lparams);

        // With fewer than 5 recent emoji, for example 3, the pager opens on position 1 with the
        // people tab highlighted; otherwise it stays on page 0 with the recent tab highlighted. An
        // exception from the store is printed, and no tab is highlighted.
        try {
            if (EmojiRecentStore.getInstance(context).getItems().size() < 5) {
                mViewPager.setCurrentItem(1);
                setSelections(CATEGORY_ICON_ARRAY[1]);
            } else {
                setSelections(CATEGORY_ICON_ARRAY[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public View getViewData() {
        return contentView;
    }

    /**
     * Needs mEmojiPagerAdapter, so it works only after createCustomView has run; the constructors
     * meet this by calling it from there.
     */
    public void setOnEmojiClickedListener(EmojiDataRecyclerViewAdapter.EmojiClickListener listener) {
        this.mEmojiPagerAdapter.setEmojiClickListener(listener);
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

}
