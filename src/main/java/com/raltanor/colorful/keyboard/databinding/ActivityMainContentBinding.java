/*
 * Wraps one inflated copy of the activity_main_content layout and exposes its named child views as
 * typed, final fields, so callers do not need their own findViewById calls. A caller either passes
 * an inflater to an inflate method, or passes an already inflated view straight to bind. The
 * inflate methods inflate the layout, optionally attach it to a parent and then hand the result to
 * bind. bind looks up every required child by id in a fixed order and constructs the binding only
 * once all of them are found; the first missing id aborts with an exception that names it. The
 * binding stores references to the views in that tree, not copies.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewRegular;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every instance comes from bind, because the constructor is private. Once built, all fields are
 * final and were null-checked during binding, so a caller holding a binding can use any field
 * without its own null check.
 */
public final class ActivityMainContentBinding implements ViewBinding {
    /**
     * FrameLayout found under the admob_banner id. It is the first lookup in bind, so a layout
     * lacking it fails before any other child is checked.
     */
    @NonNull
    public final FrameLayout admobBanner;
    /**
     * Declared as a plain View, so bind accepts whatever view carries the border_view id without a
     * cast. It is the only child field whose lookup can never raise a ClassCastException during
     * binding.
     */
    @NonNull
    public final View borderView;
    @NonNull
    public final LinearLayout bottomview;
    @NonNull
    public final ImageView btnEnable;
    @NonNull
    public final ImageView btnSwitch;
    @NonNull
    public final ImageView dotSetting;
    @NonNull
    public final ImageView dotStore;
    @NonNull
    public final ImageView dotWallpaper;
    /**
     * FrameLayout bound from frame_container. Like every other field it refers into the inflated
     * tree, so changes made through it show up in that tree directly.
     */
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * Both guide step fields are typed LinearLayout, so bind's casts require the views under those
     * ids to be LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout guideStepOneRippleLayout;
    @NonNull
    public final LinearLayout guideStepTwoRippleLayout;
    /**
     * The view under ic_donate_layout must be a MaterialRippleLayout from the
     * com.balysv.materialripple library. The other MaterialRippleLayout fields in this class carry
     * the same requirement for their own ids.
     */
    @NonNull
    public final MaterialRippleLayout icDonateLayout;
    @NonNull
    public final MaterialRippleLayout icGameLayout;
    /**
     * Typed as the AppCompat image view rather than android.widget.ImageView, so at runtime the
     * view carrying ic_noAd must be an AppCompatImageView or a subclass. A plain ImageView there
     * makes the cast in bind fail; icSetting has the same requirement.
     */
    @NonNull
    public final AppCompatImageView icNoAd;
    @NonNull
    public final MaterialRippleLayout icNoAdsLayout;
    @NonNull
    public final AppCompatImageView icSetting;
    @NonNull
    public final MaterialRippleLayout icSettingLayout;
    @NonNull
    public final MaterialRippleLayout imgcreatethemeLayout;
    @NonNull
    public final ImageView ivOnlineSearch;
    @NonNull
    public final LinearLayout mainD;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final RelativeLayout relEnabled;
    /**
     * Although the field name begins with rel, its type is MaterialRippleLayout and bind casts to
     * that class. Go by the type when using it.
     */
    @NonNull
    public final MaterialRippleLayout relOnlineSearch;
    /**
     * Typed as CustomTextViewRegular from com.gardevex.view, so the layout must use that class for
     * setting_txt. storeTxt, themeTxt and wallTxt are bound the same way.
     */
    @NonNull
    public final CustomTextViewRegular settingTxt;
    @NonNull
    public final CustomTextViewRegular storeTxt;
    /**
     * Bound as the MagicIndicator view from the net.lucode.hackware library, so the view with the
     * tabHost id must be of that class.
     */
    @NonNull
    public final MagicIndicator tabHost;
    /**
     * The tab bar views for setting, store, theme and wallpaper come in pairs: an ImageView under
     * an _iv id and a RelativeLayout under the matching _iv_rel id. The DIY entry instead pairs
     * tabbar_diy_iv_rel with tabbar_diy_theme. Wallpaper also has a third, MaterialRippleLayout
     * view under tabbar_wallpaper_iv_rel_material.
     */
    @NonNull
    public final RelativeLayout tabbarDiyIvRel;
    @NonNull
    public final ImageView tabbarDiyTheme;
    @NonNull
    public final ImageView tabbarSettingIv;
    @NonNull
    public final RelativeLayout tabbarSettingIvRel;
    @NonNull
    public final ImageView tabbarStoreIv;
    @NonNull
    public final RelativeLayout tabbarStoreIvRel;
    @NonNull
    public final ImageView tabbarThemeIv;
    @NonNull
    public final RelativeLayout tabbarThemeIvRel;
    @NonNull
    public final ImageView tabbarWallpaperIv;
    @NonNull
    public final RelativeLayout tabbarWallpaperIvRel;
    @NonNull
    public final MaterialRippleLayout tabbarWallpaperIvRelMaterial;
    @NonNull
    public final CustomTextViewRegular themeTxt;
    /**
     * Holds the androidx.appcompat Toolbar, not the framework android.widget.Toolbar. The two
     * classes are unrelated, so a framework toolbar under this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Private and exposed only through getRoot. It is the same view that bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The last lookup in bind. A layout missing only wall_txt resolves every other id first and
     * still fails.
     */
    @NonNull
    public final CustomTextViewRegular wallTxt;

    /**
     * Shortcut for inflating without a parent. Passing null and false means the root gets no
     * layout parameters from a parent and is not attached, so the caller must set getRoot() as
     * content or add it to a container.
     */
    @NonNull
    public static ActivityMainContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the top view of the inflated layout. It is typed RelativeLayout because bind casts
     * the root to that class, and it is the view to hand to setContentView or to add to a parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout against viewGroup and then binds it. viewGroup may be null only when
     * attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static ActivityMainContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root. Passing viewGroup still lets the
        // inflater build layout parameters suited to that parent.
        View inflate = layoutInflater.inflate(R.layout.activity_main_content, viewGroup, false);
        // Attaching is done by hand after inflation, so the inflated root, not the parent, is what
        // reaches bind. If attachToParent is true while viewGroup is null, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // When a required child is missing, bind's exception surfaces here. By then the view has
        // already been added to viewGroup if attachToParent was true.
        return bind(inflate);
    }

    /**
     * Reached only from bind, which passes each view in the order of this parameter list. That
     * argument order must match exactly: many neighbouring parameters share a type, so a swap
     * would still compile and silently bind the wrong view.
     */
    private ActivityMainContentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout admobBanner, @NonNull View borderView, @NonNull LinearLayout bottomview, @NonNull ImageView btnEnable, @NonNull ImageView btnSwitch, @NonNull ImageView dotSetting, @NonNull ImageView dotStore, @NonNull ImageView dotWallpaper, @NonNull FrameLayout frameContainer, @NonNull LinearLayout guideStepOneRippleLayout, @NonNull LinearLayout guideStepTwoRippleLayout, @NonNull MaterialRippleLayout icDonateLayout, @NonNull MaterialRippleLayout icGameLayout, @NonNull AppCompatImageView icNoAd, @NonNull MaterialRippleLayout icNoAdsLayout, @NonNull AppCompatImageView icSetting, @NonNull MaterialRippleLayout icSettingLayout, @NonNull MaterialRippleLayout imgcreatethemeLayout, @NonNull ImageView ivOnlineSearch, @NonNull LinearLayout mainD, @NonNull LinearLayout mainLayout, @NonNull RelativeLayout relEnabled, @NonNull MaterialRippleLayout relOnlineSearch, @NonNull CustomTextViewRegular settingTxt, @NonNull CustomTextViewRegular storeTxt, @NonNull MagicIndicator tabHost, @NonNull RelativeLayout tabbarDiyIvRel, @NonNull ImageView tabbarDiyTheme, @NonNull ImageView tabbarSettingIv, @NonNull RelativeLayout tabbarSettingIvRel, @NonNull ImageView tabbarStoreIv, @NonNull RelativeLayout tabbarStoreIvRel, @NonNull ImageView tabbarThemeIv, @NonNull RelativeLayout tabbarThemeIvRel, @NonNull ImageView tabbarWallpaperIv, @NonNull RelativeLayout tabbarWallpaperIvRel, @NonNull MaterialRippleLayout tabbarWallpaperIvRelMaterial, @NonNull CustomTextViewRegular themeTxt, @NonNull Toolbar toolbar, @NonNull CustomTextViewRegular wallTxt) {
        // Each assignment stores the given reference as is, so every field points into the tree
        // that bind searched.
        this.rootView = rootView;
        this.admobBanner = admobBanner;
        this.borderView = borderView;
        this.bottomview = bottomview;
        this.btnEnable = btnEnable;
        this.btnSwitch = btnSwitch;
        this.dotSetting = dotSetting;
        this.dotStore = dotStore;
        this.dotWallpaper = dotWallpaper;
        this.frameContainer = frameContainer;
        this.guideStepOneRippleLayout = guideStepOneRippleLayout;
        this.guideStepTwoRippleLayout = guideStepTwoRippleLayout;
        this.icDonateLayout = icDonateLayout;
        this.icGameLayout = icGameLayout;
        this.icNoAd = icNoAd;
        this.icNoAdsLayout = icNoAdsLayout;
        this.icSetting = icSetting;
        this.icSettingLayout = icSettingLayout;
        this.imgcreatethemeLayout = imgcreatethemeLayout;
        this.ivOnlineSearch = ivOnlineSearch;
        this.mainD = mainD;
        this.mainLayout = mainLayout;
        this.relEnabled = relEnabled;
        this.relOnlineSearch = relOnlineSearch;
        this.settingTxt = settingTxt;
        this.storeTxt = storeTxt;
        this.tabHost = tabHost;
        this.tabbarDiyIvRel = tabbarDiyIvRel;
        this.tabbarDiyTheme = tabbarDiyTheme;
        this.tabbarSettingIv = tabbarSettingIv;
        this.tabbarSettingIvRel = tabbarSettingIvRel;
        this.tabbarStoreIv = tabbarStoreIv;
        this.tabbarStoreIvRel = tabbarStoreIvRel;
        this.tabbarThemeIv = tabbarThemeIv;
        this.tabbarThemeIvRel = tabbarThemeIvRel;
        this.tabbarWallpaperIv = tabbarWallpaperIv;
        this.tabbarWallpaperIvRel = tabbarWallpaperIvRel;
        this.tabbarWallpaperIvRelMaterial = tabbarWallpaperIvRelMaterial;
        this.themeTxt = themeTxt;
        this.toolbar = toolbar;
        this.wallTxt = wallTxt;
    }

    /**
     * Builds a binding from a view that already holds the inflated layout. Each required child is
     * looked up by id, cast to its field's type and null-checked before the next lookup, and only
     * when every lookup succeeds is the constructor called. The root may come from anywhere, as
     * long as it is a RelativeLayout containing all of these ids.
     */
    @NonNull
    public static ActivityMainContentBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup returns null, control
        // skips every nested block and the code after them reports this id. That is why id is set
        // before each lookup rather than after.
        int id = R.id.admob_banner;
        // findChildViewById searches the views beneath rootView and returns null when none has the
        // id. If a view is found but is not a FrameLayout, the cast throws ClassCastException
        // instead of returning a binding.
        FrameLayout admobBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.admob_banner);
        // Each if nests all remaining lookups, so one null stops the chain at once and no later id
        // is queried.
        if (admobBanner != null) {
            id = R.id.border_view;
            // No cast here, matching the plain View type of borderView.
            View borderView = ViewBindings.findChildViewById(rootView, R.id.border_view);
            if (borderView != null) {
                id = R.id.bottomview;
                LinearLayout bottomview = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomview);
                if (bottomview != null) {
                    id = R.id.btnEnable;
                    ImageView btnEnable = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnEnable);
                    if (btnEnable != null) {
                        id = R.id.btnSwitch;
                        ImageView btnSwitch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnSwitch);
                        if (btnSwitch != null) {
                            id = R.id.dot_setting;
                            ImageView dotSetting = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_setting);
                            if (dotSetting != null) {
                                id = R.id.dot_store;
                                ImageView dotStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_store);
                                if (dotStore != null) {
                                    id = R.id.dot_wallpaper;
                                    ImageView dotWallpaper = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot_wallpaper);
                                    if (dotWallpaper != null) {
                                        id = R.id.frame_container;
                                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_container);
                                        if (frameContainer != null) {
                                            id = R.id.guide_step_one_ripple_layout;
                                            // Cast to LinearLayout; the guide step two lookup that
                                            // follows applies the same cast.
                                            LinearLayout guideStepOneRippleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.guide_step_one_ripple_layout);
                                            if (guideStepOneRippleLayout != null) {
                                                id = R.id.guide_step_two_ripple_layout;
                                                LinearLayout guideStepTwoRippleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.guide_step_two_ripple_layout);
                                                if (guideStepTwoRippleLayout != null) {
                                                    id = R.id.ic_donate_layout;
                                                    MaterialRippleLayout icDonateLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.ic_donate_layout);
                                                    if (icDonateLayout != null) {
                                                        id = R.id.ic_game_layout;
                                                        MaterialRippleLayout icGameLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.ic_game_layout);
                                                        if (icGameLayout != null) {
                                                            id = R.id.ic_noAd;
                                                            // A mismatch here surfaces as ClassCastException,
                                                            // not the missing-view exception: an ImageView under
                                                            // ic_noAd is found, so it is not null, and then it
                                                            // fails the AppCompatImageView cast.
                                                            AppCompatImageView icNoAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ic_noAd);
                                                            if (icNoAd != null) {
                                                                id = R.id.ic_no_ads_layout;
                                                                MaterialRippleLayout icNoAdsLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.ic_no_ads_layout);
                                                                if (icNoAdsLayout != null) {
                                                                    id = R.id.ic_setting;
                                                                    AppCompatImageView icSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ic_setting);
                                                                    if (icSetting != null) {
                                                                        id = R.id.ic_setting_layout;
                                                                        MaterialRippleLayout icSettingLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.ic_setting_layout);
                                                                        if (icSettingLayout != null) {
                                                                            id = R.id.imgcreatetheme_layout;
                                                                            MaterialRippleLayout imgcreatethemeLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.imgcreatetheme_layout);
                                                                            if (imgcreatethemeLayout != null) {
                                                                                id = R.id.iv_online_search;
                                                                                ImageView ivOnlineSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_online_search);
                                                                                if (ivOnlineSearch != null) {
                                                                                    id = R.id.main_d;
                                                                                    LinearLayout mainD = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_d);
                                                                                    if (mainD != null) {
                                                                                        id = R.id.main_layout;
                                                                                        LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_layout);
                                                                                        if (mainLayout != null) {
                                                                                            id = R.id.relEnabled;
                                                                                            RelativeLayout relEnabled = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relEnabled);
                                                                                            if (relEnabled != null) {
                                                                                                id = R.id.rel_online_search;
                                                                                                MaterialRippleLayout relOnlineSearch = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.rel_online_search);
                                                                                                if (relOnlineSearch != null) {
                                                                                                    id = R.id.setting_txt;
                                                                                                    CustomTextViewRegular settingTxt = (CustomTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.setting_txt);
                                                                                                    if (settingTxt != null) {
                                                                                                        id = R.id.store_txt;
                                                                                                        CustomTextViewRegular storeTxt = (CustomTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.store_txt);
                                                                                                        if (storeTxt != null) {
                                                                                                            id = R.id.tabHost;
                                                                                                            // Like btnEnable, btnSwitch, relEnabled and ic_noAd,
                                                                                                            // this id is not all lower case with underscores.
                                                                                                            // The lookup must use exactly the name declared in
                                                                                                            // the layout, so renaming only one side ends in the
                                                                                                            // missing-view exception.
                                                                                                            MagicIndicator tabHost = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.tabHost);
                                                                                                            if (tabHost != null) {
                                                                                                                id = R.id.tabbar_diy_iv_rel;
                                                                                                                RelativeLayout tabbarDiyIvRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tabbar_diy_iv_rel);
                                                                                                                if (tabbarDiyIvRel != null) {
                                                                                                                    id = R.id.tabbar_diy_theme;
                                                                                                                    ImageView tabbarDiyTheme = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tabbar_diy_theme);
                                                                                                                    if (tabbarDiyTheme != null) {
                                                                                                                        id = R.id.tabbar_setting_iv;
                                                                                                                        ImageView tabbarSettingIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tabbar_setting_iv);
                                                                                                                        if (tabbarSettingIv != null) {
                                                                                                                            id = R.id.tabbar_setting_iv_rel;
                                                                                                                            RelativeLayout tabbarSettingIvRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tabbar_setting_iv_rel);
                                                                                                                            if (tabbarSettingIvRel != null) {
                                                                                                                                id = R.id.tabbar_store_iv;
                                                                                                                                ImageView tabbarStoreIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tabbar_store_iv);
                                                                                                                                if (tabbarStoreIv != null) {
                                                                                                                                    id = R.id.tabbar_store_iv_rel;
                                                                                                                                    RelativeLayout tabbarStoreIvRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tabbar_store_iv_rel);
                                                                                                                                    if (tabbarStoreIvRel != null) {
                                                                                                                                        id = R.id.tabbar_theme_iv;
                                                                                                                                        ImageView tabbarThemeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tabbar_theme_iv);
                                                                                                                                        if (tabbarThemeIv != null) {
                                                                                                                                            id = R.id.tabbar_theme_iv_rel;
                                                                                                                                            RelativeLayout tabbarThemeIvRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tabbar_theme_iv_rel);
                                                                                                                                            if (tabbarThemeIvRel != null) {
                                                                                                                                                id = R.id.tabbar_wallpaper_iv;
                                                                                                                                                ImageView tabbarWallpaperIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tabbar_wallpaper_iv);
                                                                                                                                                if (tabbarWallpaperIv != null) {
                                                                                                                                                    id = R.id.tabbar_wallpaper_iv_rel;
                                                                                                                                                    RelativeLayout tabbarWallpaperIvRel = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tabbar_wallpaper_iv_rel);
                                                                                                                                                    if (tabbarWallpaperIvRel != null) {
                                                                                                                                                        id = R.id.tabbar_wallpaper_iv_rel_material;
                                                                                                                                                        MaterialRippleLayout tabbarWallpaperIvRelMaterial = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, R.id.tabbar_wallpaper_iv_rel_material);
                                                                                                                                                        if (tabbarWallpaperIvRelMaterial != null) {
                                                                                                                                                            id = R.id.theme_txt;
                                                                                                                                                            CustomTextViewRegular themeTxt = (CustomTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.theme_txt);
                                                                                                                                                            if (themeTxt != null) {
                                                                                                                                                                id = R.id.toolbar;
                                                                                                                                                                // The cast requires the androidx Toolbar class on
                                                                                                                                                                // the view with this id.
                                                                                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                    id = R.id.wall_txt;
                                                                                                                                                                    CustomTextViewRegular wallTxt = (CustomTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.wall_txt);
                                                                                                                                                                    if (wallTxt != null) {
                                                                                                                                                                        // All lookups succeeded. rootView is cast to
                                                                                                                                                                        // RelativeLayout only at this point, so a root of
                                                                                                                                                                        // another class passes every child lookup and then
                                                                                                                                                                        // fails here with ClassCastException rather than the
                                                                                                                                                                        // missing-view exception.
                                                                                                                                                                        return new ActivityMainContentBinding((RelativeLayout) rootView, admobBanner, borderView, bottomview, btnEnable, btnSwitch, dotSetting, dotStore, dotWallpaper, frameContainer, guideStepOneRippleLayout, guideStepTwoRippleLayout, icDonateLayout, icGameLayout, icNoAd, icNoAdsLayout, icSetting, icSettingLayout, imgcreatethemeLayout, ivOnlineSearch, mainD, mainLayout, relEnabled, relOnlineSearch, settingTxt, storeTxt, tabHost, tabbarDiyIvRel, tabbarDiyTheme, tabbarSettingIv, tabbarSettingIvRel, tabbarStoreIv, tabbarStoreIvRel, tabbarThemeIv, tabbarThemeIvRel, tabbarWallpaperIv, tabbarWallpaperIvRel, tabbarWallpaperIvRelMaterial, themeTxt, toolbar, wallTxt);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full name in the form package:type/entry; for example, a missing toolbar gives a
        // name ending in id/toolbar.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message is the fixed prefix followed by that
        // name. When several ids are missing, only the first in lookup order appears: with
        // dot_store and toolbar both absent, the message names dot_store.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
