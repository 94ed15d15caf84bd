/*
 * Shows a keyboard popup that pages through text emoticon categories in a ViewPager with a row of
 * icon tabs. createCustomView inflates textmoji_layout, attaches two page listeners and a
 * TextMojiPagerAdapter, builds one tab per CATEGORY_ICON_ARRAY entry and passes the click listener
 * to the adapter. Tabs carry their drawable ids as tags, and resIdMap and categoryList map these
 * ids to tab views and page positions, so taps and swipes keep one tab highlighted. Page 0 holds
 * recent items, refreshed from RecentTextmojiStore when selected.
 */
package emoji.PopScreen;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.raltanor.colorful.keyboard.R;

import emoji.Adpter.TextMojiPagerAdapter;
import emoji.Adpter.TextMojiRecyclerViewAdapter;
import emoji.RecentTextmojiStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("All")
public class TextMojiPopup extends PopupWindow {

	View contentView;

	boolean enabled = false;

	Context context;
	
	LinearLayout categoryHolder;


	 TextMojiRecyclerViewAdapter.textmojiClickListener emojiClickListener;
	 private InputMethodService ims;



	/**
	 * Tab icons in page order, index 0 being the recent page; the ids serve as tags and resIdMap
	 * keys, so they must be distinct.
	 */
	public static int[] CATEGORY_ICON_ARRAY = { R.drawable.ic_emoji_recent_light, R.drawable.ic_emoticon_happy_light , R.drawable.ic_emoticon_angry_light,
		R.drawable.ic_emoticon_face_light,R.drawable.ic_emoticon_hot_light,R.drawable.ic_emoticon_sad_light,R.drawable.ic_emoticon_eyebrow_light,
		R.drawable.ic_emoticon_pickup_light,R.drawable.ic_emoticon_sorry_light};
	AppCompatImageView tabIcon;
	
	HorizontalScrollView tabScroll;
	
	View anchor;
	
    private ViewPager mViewPager;
    private TextMojiPagerAdapter mTextmojiPagerAdapter;

	private ViewPager.OnPageChangeListener mViewPagerListener = new TextMojiTabPageListener();
    
    private ViewPager.OnPageChangeListener pageListener;
    private View.OnClickListener onEmojiCategoryClickedListener = new TextMojiCategoryClickListener();
    private Map<Integer, ImageView> resIdMap = new HashMap<Integer, ImageView>(CATEGORY_ICON_ARRAY.length);
    private ArrayList categoryList = new ArrayList(CATEGORY_ICON_ARRAY.length);
    private ImageView backspace;


	/**
	 * Fields are assigned before createCustomView reads them. An exception from
	 * RecentTextmojiStore during tab setup is not caught and propagates out of this constructor.
	 */
	public TextMojiPopup(View v, Context context,boolean py, TextMojiRecyclerViewAdapter.textmojiClickListener clickListener,InputMethodService ims) {
		super(context);
		this.enabled = py;
		this.context = context;
		this.anchor = v;
		this.emojiClickListener=clickListener;
		this.ims=ims;

		setContentView(createCustomView());
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setSize(ActionBar.LayoutParams.MATCH_PARENT, 255);

		setBackgroundDrawable(null);
	}

    
    private View createCustomView() {
    	
    	LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	contentView = inflater.inflate(R.layout.textmoji_layout, null, false);


		mViewPager = (ViewPager) contentView.findViewById(R.id.container);
        backspace= (ImageView) contentView.findViewById(R.id.backspace);

		tabScroll = (HorizontalScrollView)contentView.findViewById(R.id.hzScrollView);

		// Both this listener and the one set next highlight the selected page's tab; only the
		// second refreshes the recent page.
		mViewPager.addOnPageChangeListener(mViewPagerListener);
    	
        pageListener = new TextMojiPageSelectedHandler(this,context);
        mViewPager.setOnPageChangeListener(pageListener);
        
        mTextmojiPagerAdapter = new TextMojiPagerAdapter(context);
        
        

	    mViewPager.setAdapter(mTextmojiPagerAdapter);

        categoryHolder = contentView.findViewById(R.id.categoryPlaceHolder);

	    setUpTabWithEmojiIcons();
	    
	    setOntextmojiClickListener(emojiClickListener);
	    return contentView;
	}




	/**
	 * Integer keys are unboxed for ==, so ids compare by value; an unknown id clears every tab.
	 */
	private void setSelections(int categoryPosition) {

		for(Map.Entry<Integer, ImageView> entry : resIdMap.entrySet())
		    entry.getValue().setSelected( (entry.getKey() == categoryPosition) ? true : false );
	}
	
	class TextMojiTabPageListener implements ViewPager.OnPageChangeListener {
	    @Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	    }

	    @Override
		public void onPageSelected(int position) {
			// Page position i maps to CATEGORY_ICON_ARRAY[i], so adapter pages must follow that
			// order; a position past its end throws ArrayIndexOutOfBoundsException.
			setSelections(CATEGORY_ICON_ARRAY[position]);
	    }

	    @Override
		public void onPageScrollStateChanged(int state) {
	    }
	}

    class TextMojiPageSelectedHandler implements ViewPager.OnPageChangeListener {

        final TextMojiPopup popup;
        final Context context;
        
        TextMojiPageSelectedHandler(TextMojiPopup pop, Context c) { popup = pop; context=c; }
        
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		
		@Override
		public void onPageSelected(int position) {
            popup.setSelections( CATEGORY_ICON_ARRAY[position] );

            // The refresh flag is cleared first; if refreshRecentPage returns false,
            // notifyDataSetChanged makes the pager rebuild its pages.
            if(position==0)
            {
                if(RecentTextmojiStore.getInstance(context.getApplicationContext()).needsRefresh()) { // needs refresh
                    RecentTextmojiStore.getInstance(context.getApplicationContext()).markRefreshed();

                    if(!mTextmojiPagerAdapter.refreshRecentPage())   // try refreshing
                        mTextmojiPagerAdapter.notifyDataSetChanged();
                }
            }

		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
    }

    
    class TextMojiCategoryClickListener implements View.OnClickListener {
	    @Override
		public void onClick(View v) {
			// The tag is a drawable id, and categoryList.indexOf maps it to the page index; for
			// example, the angry icon gives 2.
			int categoryPosition = (int) v.getTag();
			setSelections(categoryPosition);
			mViewPager.setCurrentItem( categoryList.indexOf(categoryPosition) , true );
	    }
	}

	private void setUpTabWithEmojiIcons() {
	
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lparams.gravity=Gravity.CENTER;
	
		LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lparams);
        
        // Each tab asks for 50x50 pixels, and weight 1 splits leftover row width equally; unlike
        // the emoji tabs these have no margins and keep the default scale type.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(50, 50,1.0f);
        
        
        resIdMap.clear();

		for(int resId : CATEGORY_ICON_ARRAY){

			ImageView tab = new ImageView(context);
			tab.setImageResource(resId);
			tab.setTag(resId);
			tab.setOnClickListener(onEmojiCategoryClickedListener);
            ll.addView(tab, tabParams);
			resIdMap.put(resId,tab);
			categoryList.add(resId);
		}
		
		categoryHolder.addView(ll,lparams);
	    
		// Under 5 recent items, for example 2, the pager opens on position 1 with the happy tab
		// highlighted; otherwise it stays on the recent page 0.
		Log.w("msg","size---"+RecentTextmojiStore.getInstance(context).getItems().size());
		if( RecentTextmojiStore.getInstance(context).getItems().size() < 5 ){
			mViewPager.setCurrentItem(1);
			setSelections(CATEGORY_ICON_ARRAY[1]);
		}else{
			setSelections(CATEGORY_ICON_ARRAY[0]);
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
	 * Needs the adapter built in createCustomView, which calls this once with the constructor's
	 * listener.
	 */
	public void setOntextmojiClickListener(TextMojiRecyclerViewAdapter.textmojiClickListener listener) {
	  this.mTextmojiPagerAdapter.setEmojiClickListener(listener);
	}

	
	public void setSize(int width, int height) {
		setWidth(width);
		setHeight(height);
	}
}
