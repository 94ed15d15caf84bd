/*
 * Shows wallpaper categories as swipeable tabs built from a remote list. onCreateView inflates the
 * layout, binds the views and wires the refresh button, then starts the Retrofit request if the
 * network is up; otherwise it shows the offline panel. When the response arrives, each item is
 * copied into a flat list and its uppercased category into a de-duplicated tab list, and both
 * lists feed the title strip and the pager adapter. A failure at any stage hides the spinner and
 * shows the offline panel, and refresh retries the same request from there. Tab taps and refresh
 * share one click timestamp, so an accepted tap on either blocks both for 700 ms.
 */
package com.gardevex.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.WallpaperTabAdapter;
import com.gardevex.model.WallpaperCategorymodel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperFragment extends Fragment {
    AppCompatImageView backButton;
    private MaterialRippleLayout back_rel_layout;
    ProgressBar progressBar;
    private View rootView;
    private ViewPager viewpager;
    /**
     * Every fetched item, rebuilt with its last constructor argument set to 0; it is cleared and
     * refilled on each successful response and handed whole to the pager adapter along with the
     * tab list.
     */
    private ArrayList<WallpaperCategorymodel> wallpaperCategorymodelArrayList = new ArrayList<>();
    /**
     * Uppercased category names, one per distinct category in order of first appearance; its size
     * sets the tab count, and the indicator reads its titles from it by index.
     */
    private List TabDataList = new ArrayList();
    private RelativeLayout noNetworkLayout;
    private RelativeLayout top;
    /**
     * Set in onCreateView to one third of the display size in pixels using integer division; being
     * static, they hold the values from the most recently created view.
     */
    public static int height = 0;
    public static int width = 0;
    MaterialRippleLayout fontRippleLayout;
    private MaterialRippleLayout refresh_layout_click;
    private MagicIndicator magic_indicator;
    /**
     * Debounce timestamp from SystemClock.elapsedRealtime, shared by the tab titles and the
     * refresh button; starting at 0 lets the first click through once the device has been up
     * longer than 700 ms.
     */
    private long lastTimeClicked = 0;

    /**
     * Must run before setAllClick and initValue, because both use these fields directly.
     */
    private void findViewByIdAll(View v) {
        Log.w("msg", " Just Calling-----------");

        back_rel_layout = v.findViewById(com.raltanor.colorful.keyboard.R.id.back_rel_layout);
        backButton = v.findViewById(R.id.BackButton);
        noNetworkLayout = v.findViewById(com.raltanor.colorful.keyboard.R.id.rlNetworkView);
        top = v.findViewById(R.id.top);
        fontRippleLayout = v.findViewById(R.id.font_ripple_lay);
        magic_indicator = v.findViewById(R.id.magic_indicator);
        viewpager = v.findViewById(R.id.viewpager);
        progressBar = v.findViewById(R.id.progressBar);
        refresh_layout_click = v.findViewById(R.id.refresh_layout_click);

    }


    /**
     * Builds the tab title strip from the given names and links it to the pager, so scrolling the
     * pager moves the indicator and tapping a title switches pages; the names are read by index,
     * so they must match the pager adapter's pages, and here both come from TabDataList.
     */
    private void initMagicIndicator(final List<String> IndicatorNameLIst) {


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs instead of throwing.
                return IndicatorNameLIst == null ? 0 : IndicatorNameLIst.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.diy_text_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(IndicatorNameLIst.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap counts only if at least 700 ms have passed since the last accepted
                        // tap. Example: with a tap accepted at 1000 ms, a tap at 1500 ms
                        // (difference 500) is dropped without moving the stamp, so a tap at 1800
                        // ms (difference 800) is accepted.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long j = elapsedRealtime - lastTimeClicked;

                        if (j < 700) {
                            return;
                        } else {
                            lastTimeClicked = elapsedRealtime;
                        }

                        // index is captured from getTitleView, so each title jumps to its own
                        // page.
                        viewpager.setCurrentItem(index);
                    }
                });


                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 48 dp underline instead of one that matches the title
                // width; the two edges use different interpolators, so they move at different
                // rates during a swipe.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.8));
                indicator.setLineWidth(UIUtil.dip2px(context, 48));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.diy_header_color));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    /**
     * Runs once from onCreateView after the views are bound; when offline it shows a toast and the
     * offline panel and makes no request.
     */
    private void initValue() {
        top.setVisibility(View.GONE);
        if (Utils.isNetworkConnected(getActivity())) {

            setGifBg_Service();
        } else {
            Toast.makeText(getActivity(), getString(R.string.failed_connect_network), Toast.LENGTH_SHORT).show();

            Log.w("msg", " wall no network 5");
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setAllClick() {
        // Retry path: after the shared 700 ms debounce it checks connectivity again, then either
        // hides the offline panel and refetches or keeps the panel up with the spinner hidden.
        refresh_layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long elapsedRealtime = SystemClock.elapsedRealtime();
                long j = elapsedRealtime - lastTimeClicked;

                if (j < 700) {
                    return;
                } else {
                    lastTimeClicked = elapsedRealtime;
                }

                if (Utils.isNetworkAvailable(getActivity())) {
                    noNetworkLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    setGifBg_Service();
                } else {
                    progressBar.setVisibility(View.GONE);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Starts an asynchronous fetch of the whole wallpaper list and shows the spinner until a
     * callback hides it. Any outcome other than a non-empty list ends with the offline panel
     * visible: an empty list, an exception while reading the result, a transport failure, or an
     * exception while building the call.
     */
    private void setGifBg_Service() {
        progressBar.setVisibility(View.VISIBLE);
        try {

            ApiService apiServices = ApiClient.getClient().create(ApiService.class);

            Call<WallpaperCategorymodel> call = apiServices.getWallpaperList();
            Log.w("TAG", "setGifBg_Service: " + call.toString());
            call.enqueue(new Callback<WallpaperCategorymodel>() {
                @Override
                public void onResponse(Call<WallpaperCategorymodel> call, Response<WallpaperCategorymodel> response) {

                    try {
                        progressBar.setVisibility(View.GONE);
                        // A null body makes this call throw, so the catch below shows the offline
                        // panel, the same as for an empty list.
                        List<WallpaperCategorymodel> allData = response.body().getobjWallpaperList();
                        if (allData == null || allData.size() == 0) {
                            Log.w("TAG", " wall no network 1" + allData);
                            noNetworkLayout.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Both lists are cleared first, so a refresh replaces the old tabs and
                        // items instead of adding to them.
                        TabDataList.clear();
                        wallpaperCategorymodelArrayList.clear();
                        for (int i = 0; i < allData.size(); i++)
                        {
                            // Matching on uppercase makes the tabs case-insensitive: items in
                            // Nature, nature and Cars give the tabs NATURE and CARS, while all
                            // three items still go into the item list. A null category throws here
                            // and ends in the offline panel.
                            if (!TabDataList.contains(allData.get(i).getCategory().toUpperCase())) {
                                TabDataList.add(allData.get(i).getCategory().toUpperCase());
                                Log.w("msg", allData.get(i).getCategory());
                                Log.w("TAG", "List of wallpaper " + allData.get(i).getIsVip());

                            }


                            wallpaperCategorymodelArrayList.add(new WallpaperCategorymodel(allData.get(i).getId(),
                                    allData.get(i).getCategory(),
                                    allData.get(i).getPreview_img(),
                                    allData.get(i).getBackground_img(),
                                    allData.get(i).getIsVip(),
                                    0
                            ));
                        }


                        if (TabDataList == null || wallpaperCategorymodelArrayList == null) {
                            return;
                        }

                    } catch (Exception e) {

                        progressBar.setVisibility(View.GONE);
                        Log.w("msg", " wall no network 2");
                        noNetworkLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    try {
                        // Runs after both lists are filled, so the indicator count and the adapter
                        // pages come from the same TabDataList; both are rebuilt on each
                        // successful refresh.
                        initMagicIndicator(TabDataList);
                        WallpaperTabAdapter wallpaperTabAdapter = new WallpaperTabAdapter(getChildFragmentManager(), TabDataList, wallpaperCategorymodelArrayList);
                        viewpager.setAdapter(wallpaperTabAdapter);
                    } catch (Exception e) {
                        // Not needed
                    }
                }

                // Retrofit calls this for transport errors such as a timeout or no connection, and
                // when the body cannot be converted.
                @Override
                public void onFailure(Call<WallpaperCategorymodel> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.w("msg", " wall no network 3 " + t.getCause());
                    Log.w("msg", " wall no network 3 " + t.getMessage());
                    noNetworkLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Log.w("msg", " wall no network 4");
            noNetworkLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters here: views are bound before the click setup and initValue use them,
        // and initValue may start the network request right away.
        rootView = inflater.inflate(R.layout.wallpaper_activity_first, container, false);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        findViewByIdAll(rootView);
        setAllClick();
        initValue();
        // Example: a display of 1080 by 2340 pixels gives a width of 360 and a height of 780.
        width = (size.x) / 3;
        height = (size.y) / 3;
        return rootView;
    }


}
