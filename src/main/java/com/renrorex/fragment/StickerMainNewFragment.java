/*
 * Shows a two-page sticker screen: a ViewPager whose pages are an online sticker fragment and a
 * saved sticker fragment, topped by a MagicIndicator tab bar. onCreateView builds everything in a
 * fixed order: it first fills the tab labels, then sets up the pager adapter, then builds the
 * indicator and binds it to the pager. The indicator's labels come from mDataList, not from the
 * page titles stored in the pager adapter. Tapping a tab switches the pager to that page, but only
 * if at least 700 ms have passed since the last accepted tap.
 */
package com.renrorex.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrorex.R;
import com.renrorex.view.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class StickerMainNewFragment extends Fragment {
    /**
     * Fixed-size list backed by tabTitles through Arrays.asList; its size decides how many tabs
     * the navigator draws.
     */
    private List<String> mDataList;
    String[] tabTitles;
    private View rootView;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Time of the last accepted tab tap, on the elapsedRealtime clock; starts at 0, so the first
     * tap is always accepted.
     */
    private long lastTimeClicked = 0;

    /**
     * Needs magicIndicator, viewPager, tabTitles and mDataList to be set first, because the
     * adapter below reads them when the navigator asks for views.
     */
    private void initMagicIndicator7() {
        magicIndicator.setBackgroundColor(Color.parseColor("#080637"));
        Log.w("msg", "StickerMainFragment initMagicIndicator7");
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs while the labels are not loaded, so the navigator never asks for
                // a title view it cannot fill.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line is drawn at the fixed 30 dp width set below rather
                // than at the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getActivity().getResources().getColor(R.color.color_type_info));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                int padding = UIUtil.dip2px(context, 11);
                DisplayMetrics display = Resources.getSystem().getDisplayMetrics();
                // The screen width is divided by the character count of the first label, and the
                // two ints give an int result. For example, 1080 px and a 9-letter label give 120
                // px for every tab.
                float width = display.widthPixels / tabTitles[0].length();
                colorFlipPagerTitleView.setWidth((int) width);
                colorFlipPagerTitleView.setPadding(padding, 0, padding, 0);
                colorFlipPagerTitleView.setTextSize(15);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                // The normal and selected colours are both white, so the selected tab is marked
                // only by the indicator line.
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps less than 700 ms after the last accepted tap are dropped, so fast
                        // repeated taps cannot jump between pages.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        } else {
                            lastTimeClicked = SystemClock.elapsedRealtime();
                            // index is the position this title view was created for, and it
                            // matches the page order given in setupViewPager.
                            viewPager.setCurrentItem(index);
                        }

                    }
                });
                return colorFlipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes, so swiping pages moves the line and the title
        // colours as tapping does.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Keeps pages and titles in two parallel lists: addFragment appends to both, so index i in one
     * matches index i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();


        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return -3;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            Log.w("msg", "StickerMainFragment addFragment");
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        Log.w("msg", "data load StickerMainFragment setupViewPager");
        // Uses the child fragment manager, so the page fragments are nested in this fragment and
        // follow its lifecycle.
        ViewPagerAdapter ViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // The order of these calls sets the page indexes: 0 is the online page and 1 is the saved
        // page, matching tab 0 and tab 1 of the indicator.
        ViewPagerAdapter.addFragment(new WAStickerOnlineFragment(), getString(R.string.Online));
        ViewPagerAdapter.addFragment(new WAStickerDownloadFragment(), getString(R.string.Saved));

        viewPager.setAdapter(ViewPagerAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.activity_sticker_new_view_pager, container, false);
        // The labels must exist before initMagicIndicator7 runs, because the navigator's getCount
        // and title views read them.
        tabTitles = new String[]{getString(R.string.stickers), getString(R.string.downloaded)};
        mDataList = Arrays.asList(tabTitles);

        Log.w("msg", "data load StickerMainFragment");
        // The pager is found and given its adapter before the indicator is built, so
        // ViewPagerHelper.bind gets a pager that already has pages.
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        magicIndicator = (MagicIndicator) rootView.findViewById(R.id.tabs);

        initMagicIndicator7();
        return rootView;
    }

}
