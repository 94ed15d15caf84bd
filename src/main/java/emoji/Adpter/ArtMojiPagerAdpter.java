/*
 * Base ViewPager adapter in which subclasses build each page's view in getView. instantiateItem
 * adds that view to the pager and returns the view itself as the page key, so isViewFromObject is
 * a plain identity test and destroyItem can remove the key directly as a view.
 */
package emoji.Adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

@SuppressLint("All")
public abstract class ArtMojiPagerAdpter extends PagerAdapter {
    private Context mContext = null;

    public ArtMojiPagerAdpter(Context context) {
        mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The key returned by instantiateItem is the page view, which is why the cast holds.
        viewGroup.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // forces every page to be recreated on notifyDataSetChanged
        return POSITION_NONE;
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
