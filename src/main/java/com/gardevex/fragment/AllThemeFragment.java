/*
 * Shows a three-tab theme browser below a top image carousel. On view creation it listens for
 * connectivity changes, gives a ViewPager an adapter that makes one child fragment per tab, binds
 * a MagicIndicator tab strip to that pager, and fetches slider entries over Retrofit to fill the
 * carousel. Tapping a slide copies its tag and ad flag into fields, and passIntentSlider reads
 * those fields to pick the screen or link to open. When connectivity returns, the pager and tabs
 * are rebuilt on the same page, and the slider is fetched again if it is still empty.
 */
package com.gardevex.fragment;

import alirezat775.lib.carouselview.Carousel;
import alirezat775.lib.carouselview.CarouselModel;
import alirezat775.lib.carouselview.CarouselView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.example.base_module.PreferenceManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.ArtMojiActivity;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.FontActivity;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.activity.WallpaperFullScreenActivity;
import com.gardevex.adapter.TopSliderAdapter;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.gamezone.Activity.GameWebViewActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.model.SliderModel;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.retrofit.ApiService;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.Utils;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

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

@SuppressLint("ALL")
public class AllThemeFragment extends Fragment implements ViewPager.OnPageChangeListener, InternetConnectivityListener {

    /**
     * These lists are static, so they outlive any single fragment instance and are shared across
     * the whole process.
     */
    public static List<OnlineRGBModel> RefreshOnlineThemeData = new ArrayList<>();
    public static List<OnlineRGBModel> RefreshNeonThemeData = new ArrayList<>();
    public static List<OnlineRGBModel> RefreshColorThemeData = new ArrayList<>();
    private static final String TAG = "AllThemeFragment+++++";
    MagicIndicator tabIndicator;
    RtlViewPager themeViewPager;
    CarouselView topCarousel;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    View rootView;
    InternetAvailabilityChecker connectivityChecker;
    CarouselModel carouselModel;
    MyPagerAdapter pagerAdapter;
    String[] tabTitles;
    /**
     * sliderTag and isAd are set by the slide click listener just before it calls
     * passIntentSlider, which branches on them. Their empty starting values match none of its tag
     * branches.
     */
    String sliderTag = "";
    String isAd = "";
    /**
     * Holds the source index of the last high-priority slide seen while the carousel was built. It
     * keeps its starting value 1 when no slide is high.
     */
    int priorityPosition = 1;
    /**
     * Both lists get each slide at the same position, so they stay in the same order. A carousel
     * click position can therefore index sliderModels directly.
     */
    List<CarouselModel> carouselModels = new ArrayList<>();
    List<SliderModel> sliderModels = new ArrayList<>();
    /**
     * The initializer also assigns tabTitles as a side effect, so both refer to the same three
     * titles. Their order must match the positions handled in MyPagerAdapter.getItem.
     */
    private final List<String> mDataList = Arrays.asList(tabTitles = new String[]{"ANIMATED", "NEON", "COLORFUL"});
    /**
     * One timestamp serves as the debounce for both tab clicks and slide clicks. A tab tap also
     * blocks a slide tap for the next 1500 ms.
     */
    private long lastTimeClicked = 0;
    int pageIndex = 0;

    public AllThemeFragment() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Looks the views up again from the given root and reassigns the fields. The reconnect handler
     * calls this with rootView before rebuilding.
     */
    private void findViewByIdAll(View view) {
        tabIndicator = view.findViewById(R.id.theme_tab);
        themeViewPager = view.findViewById(R.id.viewPagerTheme);
        topCarousel = view.findViewById(R.id.recTopdata);
        appBarLayout = view.findViewById(R.id.appbar);
        collapsingToolbar = view.findViewById(R.id.layout_collapsing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_theme, container, false);
        connectivityChecker = InternetAvailabilityChecker.getInstance();
        connectivityChecker.addInternetConnectivityListener(this);
        // Views must be found before setAdapter and initMagicIndicator use themeViewPager. The
        // indicator is bound after the adapter so it sees all three pages. The slider request is
        // asynchronous and fills the carousel later.
        findViewByIdAll(rootView);
        setAdapter();
        getSliderData_Service();
        initMagicIndicator(mDataList);

        return rootView;

    }

    @Override
    public void onDestroyView() {
        // The checker comes from getInstance and keeps its listeners, so the fragment unregisters
        // here. Without this it would keep receiving callbacks after its views are gone.
        if (connectivityChecker != null) {
            connectivityChecker.removeInternetConnectivityChangeListener(this);
        }
        super.onDestroyView();
    }

    private void getSliderData_Service() {
        // The lists are emptied before the request. If the request fails they stay empty, which is
        // the signal the reconnect handler uses to fetch again.
        carouselModels.clear();
        sliderModels.clear();
        Log.w(TAG, "Response getSliderData_Service:- " + 0);

        Call<SliderModel> call = ApiClient.getClient().create(ApiService.class).getSliderData();
        Log.w(TAG, "call call:- " + call);

        call.enqueue(new Callback<SliderModel>() {
            @Override
            public void onResponse(@NonNull Call<SliderModel> call, @NonNull Response<SliderModel> response) {
                try {
                    Log.w(TAG, "Slider onResponse:- " + response);
                    // Retrofit gives a null body for non-2xx responses. Only a body that has a
                    // slider list reaches the carousel.
                    if (response.body() != null && response.body().getObjSliderList() != null) {
                        Log.w(TAG, "Response ThemeList:- " + response.body().toString());
                        response.body().getObjSliderList();

                        setTopSliderAdapter(response.body().getObjSliderList());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SliderModel> call, @NonNull Throwable t) {
                // A failure is only logged. carouselModels stays empty, so the next connectivity
                // regain triggers a new request.
                Log.w(TAG, "Response call:- " + t.getMessage());
            }
        });
    }

    private void initMagicIndicator(List<String> titles) {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The pivot 0.25 sets where the tab strip keeps the selected title as it scrolls, a
        // quarter of the way across.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline keeps the fixed 48dp width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.8));
                indicator.setLineWidth(UIUtil.dip2px(context, 48));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#5499fa"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // getResources needs the fragment attached. This is why the reconnect handler
                // checks isAdded before rebuilding tabs.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.diy_text_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Example: after a tap accepted at 10,000 ms elapsed, a tap at 11,000 ms is
                    // ignored (difference 1000 is under 1500), and a tap at 11,600 ms goes
                    // through.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();

                    // Only the pager changes here. The strip follows through the ViewPagerHelper
                    // binding below.
                    themeViewPager.setCurrentItem(index);

                });
                return colorTransitionPagerTitleView;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip. This has to run
        // again whenever the pager gets a new adapter.
        ViewPagerHelper.bind(tabIndicator, themeViewPager);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {

        if (isConnected) {
            // Connectivity callbacks can arrive while the fragment is detached, and getResources
            // and getChildFragmentManager need it attached.
            if (isAdded()) {
                findViewByIdAll(rootView);
                // The page is read before setAdapter, because setAdapter resets it to 0. The page
                // is restored once the tabs are rebuilt.
                int currentPosition = themeViewPager.getCurrentItem();

                setAdapter();
                initMagicIndicator(mDataList);
                themeViewPager.setCurrentItem(currentPosition);

                // This refetch runs only while the slider has no entries, for example after a
                // failed first request. pagerAdapter is non-null at this point because setAdapter
                // has just assigned it.
                if (carouselModels.size() == 0 && pagerAdapter != null) {
                    getSliderData_Service();
                    if (themeViewPager != null) {
                        themeViewPager.setCurrentItem(currentPosition);
                    }
                }
            }
        }

    }

    private void passIntentSlider(SliderModel model) {
        Log.w(TAG, "passIntentSlider :- " + model.getName());

        Gson gson = new Gson();
        Intent intent = new Intent();
        String title;
        if (getActivity() != null) {

            // A VIP slide sends users who are not ad-free to the purchase screen, and none of the
            // tag branches run. Otherwise the sliderTag copied by the click listener chooses the
            // destination.
            if (model.getIsVip().equals("1") && !Utils.getIsAppAdFree(getActivity())) {
                startActivity(new Intent(getActivity(), InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                PreferenceManager.saveData(getActivity(), "is_for_introscreen", false);
            } else {
                // For a theme, the slide is serialized to JSON with Gson and passed as a string
                // extra. A preference flag is set before the detail screen starts.
                if (sliderTag.equals("theme") && getActivity() != null) {
                    intent = new Intent(getActivity(), ThemeDetailActivity.class);
                    PreferenceManager.saveData(getActivity(), "from_firebase_theme", true);
                    title = model.getName();
                    intent.putExtra("theme_name", model.getName());
                    intent.putExtra("OnlineRGBModel", gson.toJson(model));
                    getActivity().startActivity(intent);
                    GoogleAnalytics.passEventWithLabel_forActivity(getActivity(), GoogleAnalytics.mainScreen_Top_Slider, GoogleAnalytics.mainScreen_Top_Slider_theme, title);
                } else if (sliderTag.equals("game")) {
                    // The "0" check ignores case. Any other isAd value, including null-free text
                    // such as "1", opens the link in an external viewer instead of the in-app web
                    // view.
                    if (isAd.equalsIgnoreCase("0")) {
                        intent = new Intent(getActivity(), GameWebViewActivity.class);
                        intent.putExtra("orientation", model.getOrientation());
                        intent.putExtra("gamelink", model.getLink());
                        String gameName = model.getName();
                        getActivity().startActivity(intent);
                        GoogleAnalytics.passEventWithLabel_forActivity(getActivity(), GoogleAnalytics.mainScreen_Top_Slider, GoogleAnalytics.mainScreen_Top_Slider_Browser_game, gameName);

                    } else {
                        // The flag is saved before handing the link to the system ACTION_VIEW
                        // handler.
                        PreferenceManager.saveData(getActivity(), "SystemDialogOpened", true);
                        String url = model.getLink();
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getActivity().startActivity(intent);
                    }
                } else if (sliderTag.equals("wallpaper")) {
                    intent = new Intent(getActivity(), WallpaperFullScreenActivity.class);
                    // The wallpaper screen gets its title through the static
                    // URLData.CATEGORY_TITLE rather than an intent extra. The same value is then
                    // sent as the analytics label.
                    URLData.CATEGORY_TITLE = model.getName();
                    getActivity().startActivity(intent);
                    GoogleAnalytics.passEventWithLabel_forActivity(getActivity(), GoogleAnalytics.mainScreen_Top_Slider, GoogleAnalytics.mainScreen_Top_Slider_Wallpaper, URLData.CATEGORY_TITLE);
                } else if (sliderTag.equals("font_act")) {
                    GoogleAnalytics.passEvent_forActivity(getActivity(), GoogleAnalytics.mainScreen_Top_Slider, GoogleAnalytics.mainScreen_Top_Slider_Font_create);
                    intent = new Intent(getActivity(), FontActivity.class);
                    getActivity().startActivity(intent);
                } else if (sliderTag.equals("diy_act")) {
                    GoogleAnalytics.passEvent_forActivity(getActivity(), GoogleAnalytics.mainScreen_Top_Slider, GoogleAnalytics.mainScreen_Top_Slider_DIY);
                    intent = new Intent(getActivity(), DiyActivity.class);
                    // Both flags are false, so the DIY screen opens for a new theme rather than
                    // one picked from a list or being edited.
                    intent.putExtra("thmeEdit", false);
                    intent.putExtra("fromDiyList", false);
                    getActivity().startActivity(intent);

                } else if (sliderTag.equals("art_act")) {
                    GoogleAnalytics.passEvent_forActivity(getActivity(), GoogleAnalytics.mainScreen_Top_Slider, GoogleAnalytics.mainScreen_Top_Slider_Art);
                    intent = new Intent(getActivity(), ArtMojiActivity.class);
                    getActivity().startActivity(intent);


                } else if (sliderTag.equals("game_act")) {
                    GoogleAnalytics.passEvent_forActivity(getActivity(), GoogleAnalytics.mainScreen_Top_Slider, GoogleAnalytics.mainScreen_Top_Slider_gamezone);
                    intent = new Intent(getActivity(), GameZoneActivity.class);
                    getActivity().startActivity(intent);
                } else if (sliderTag.equals("browser")) {
                    // A tag that matches no branch here does nothing: no screen opens and no event
                    // is logged.
                    PreferenceManager.saveData(getActivity(), "SystemDialogOpened", true);
                    String url = model.getLink();
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getActivity().startActivity(intent);
                }

            }
        } else {
            Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, the soft keyboard is hidden for both the fragment view and
        // the focused view. A null view, or no current focus, throws inside the try and is only
        // logged.
        if (isVisibleToUser) {
            InputMethodManager imm;
            try {
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                Log.e(TAG, "setUserVisibleHint:------ ", e);
            }
        }
    }

    private void setAdapter() {
        // A new adapter is built on every call from the child fragment manager. Tab fragments are
        // scoped to this fragment rather than the activity.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        themeViewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every tab fragment alive. Switching tabs does
        // not recreate them.
        themeViewPager.setOffscreenPageLimit(3);
        // Listeners are cleared before this fragment is added again. Repeated calls on reconnect
        // would otherwise stack duplicate listeners in the list.
        themeViewPager.clearOnPageChangeListeners();
        themeViewPager.addOnPageChangeListener(this);
        themeViewPager.setOnPageChangeListener(this);
        // This resets to the first page. The reconnect handler reads the current page before
        // calling and restores it afterwards.
        themeViewPager.setCurrentItem(0);
    }

    private void setTopSliderAdapter(ArrayList<SliderModel> objSliderList) {
        FragmentActivity activity = getActivity();
        // This throws if the fragment has lost its activity. The exception propagates to the try
        // block in onResponse.
        Objects.requireNonNull(activity);
        TopSliderAdapter sliderAdapter = new TopSliderAdapter((Activity) activity);
        carouselModels.clear();
        sliderModels.clear();
        try {
            // The app bar is made visible only when a slider list has actually arrived.
            appBarLayout.setVisibility(View.VISIBLE);
            Carousel carousel = new Carousel(getActivity(), topCarousel, sliderAdapter);
            // Example: input [A, B high, C, D high] builds [B, A], then [B, A, C], then [D, B, A,
            // C]. A later high slide goes in front of an earlier one.
            for (int i = 0; i < objSliderList.size(); i++) {
                Log.w(TAG, "objThemeList:- " + objSliderList.size());
                int id = objSliderList.get(i).getId();
                String name = objSliderList.get(i).getName();
                String sliderTag = objSliderList.get(i).getSliderTag();
                String previewImg = objSliderList.get(i).getPreviewImg();
                String link = objSliderList.get(i).getLink();
                String orientation = objSliderList.get(i).getOrientation();
                String isAd = objSliderList.get(i).getIsAd();
                String catThemeTag = objSliderList.get(i).getCat_theme_tag();
                String priority = objSliderList.get(i).getPriority();
                String isVip = objSliderList.get(i).getIsVip();
                SliderModel slMoodels = new SliderModel(id, name, sliderTag, previewImg, link, orientation, isAd, catThemeTag, priority, isVip);

                // High-priority slides go to the front of the carousel
                if (objSliderList.get(i).getPriority().equals("high")) {
                    // After the loop this holds the index of the last high slide in the source
                    // list. In the example that is 3, not its new position 0.
                    priorityPosition = i;
                    Log.w(TAG, "isPosition:- " + priorityPosition);

                    this.carouselModels.add(0, slMoodels);
                    this.sliderModels.add(0, slMoodels);
                } else {
                    this.carouselModels.add(slMoodels);
                    this.sliderModels.add(slMoodels);
                }
            }

            // The carousel gets its items and settings after both lists are fully built. It
            // advances on its own every 3000 ms.
            carousel.addAll(carouselModels);
            carousel.setOrientation(RecyclerView.HORIZONTAL, false, true);
            carousel.autoScroll(true, 3000, true);
            carousel.scaleView(true);
            carousel.resumeAutoScroll();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached after the try block. It is set even if building the carousel
        // failed partway.
        sliderAdapter.setOnClickListener(position -> {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            // Position indexes sliderModels, which has the same order as the carousel items. The
            // fields are filled before passIntentSlider, which reads them.
            SliderModel topImageData = sliderModels.get(position);
            isAd = sliderModels.get(position).getIsAd();
            sliderTag = sliderModels.get(position).getSliderTag();
            Log.w(TAG, "Response sliderTag:- " + sliderTag);
            passIntentSlider(topImageData);

        });

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting a page just sets the same page as current again.
        themeViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, so tabs and pages stay equal in number.
            return mDataList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions map 0, 1 and 2 to the animated, neon and colorful fragments, in the same
            // order as mDataList.
            switch (position) {
                case 0:
                    return new OnlineThemeFragment();
                case 1:
                    return new NeonOnlineThemeFragment();
                case 2:
                    return new ColorOnlineThemeFragment();
            }
            // Any position outside 0 to 2 falls back to the first tab's fragment type.
            return new OnlineThemeFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is read from the array shared with mDataList.
            return tabTitles[position].toUpperCase();
        }
    }
}
