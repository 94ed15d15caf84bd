/*
 * Base ViewPager adapter in which subclasses build each page's view in getView. instantiateItem
 * adds that view to the pager and returns it as the page key, so isViewFromObject compares by
 * identity. Because getItemPosition is not overridden, PagerAdapter's default keeps existing pages
 * when notifyDataSetChanged is called.
 */
package emoji.Adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("All")
public abstract class GifskeyPagerAdapter extends PagerAdapter {
    private Context mContext = null;
    private Map<String, View> viewState = new HashMap();

    public GifskeyPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The key is the page view, which is why the cast holds.
        viewGroup.removeView((View) object);
    }

    public Context getContext() {
        return mContext;
    }

    public abstract View getView(int i);

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = getView(position);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (View) object == view;
    }

    /**
     * Returns the same context as getContext.
     */
    public Context getHostContext() {
        return mContext;
    }
}
