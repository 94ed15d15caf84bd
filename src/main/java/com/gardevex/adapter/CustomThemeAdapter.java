/*
 * Lists the user's saved custom keyboard themes in a RecyclerView, each row showing a preview
 * image and a title, with a check mark on the row whose name matches the currently saved theme.
 * Tapping a row first checks that this app's keyboard is enabled and set as the default input
 * method; if it is, a theme dialog offers apply, edit, share and delete, and if not, it shows a
 * switch or enable prompt. Applying writes background and key image paths to preferences, reads
 * the theme's config.json into a ThemeSaveModel, and opens a keyboard test screen. Every row and
 * dialog listener shares one 700 ms click debounce, and an interstitial ad is loaded on each bind
 * and shown before applying or deleting.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;
import cn.refactor.lib.colordialog.ThemeDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.example.base_module.ads.AdController;
import com.guardanis.imageloader.ImageRequest;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.DiyActivity;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.fragment.MyThemeFragment;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.StaticThemeModel;
import com.gardevex.model.ThemeSaveModel;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import com.gardevex.utility.Utils;
import com.renrorex.staticData.Data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over the caller's list of StaticThemeModel entries, one row per entry, using the
 * activity for dialogs, preferences and launching screens and the fragment for ad-gated applying.
 */
public class CustomThemeAdapter extends RecyclerView.Adapter<CustomThemeAdapter.ViewHolder> {

    /**
     * Number of the digit-named row last bound, counted from the top by onBindViewHolder.
     */
    private int communityPos = 0;
    /**
     * Time of the last accepted click, in elapsed-realtime milliseconds, shared by every row,
     * dialog and confirm button, so a tap within 700 ms of the previous accepted tap anywhere is
     * ignored; for example, taps at 1000 and 1500 ms keep only the first, while one at 1800 ms is
     * accepted.
     */
    private long lastTimeClicked = 0;
    /**
     * Holds the one poller started by the enable prompt; setKeyboardClick cancels it before
     * replacing it, so at most one polling chain runs from this adapter.
     */
    private SettingsPoolingHandler settingsPoolingHandler;
    Activity activity;
    Context context;
    ArrayList<StaticThemeModel> themeModels;
    MyThemeFragment themeFragment;
    RcAdmobManager admobManager;
    /**
     * Created once in the constructor and reused by every apply in completeProceessApply.
     */
    private ProgressDialog progressDialog;


    /**
     * Keeps the caller's list object itself, so the removal in deleteTheme changes the same list
     * that the caller holds and that getItemCount reads.
     */
    public CustomThemeAdapter(Activity activity, ArrayList<StaticThemeModel> themeModels, Context context, MyThemeFragment fragmentMyTheme) {
        super();
        this.activity = activity;
        this.themeModels = themeModels;
        this.themeFragment = fragmentMyTheme;
        this.context = context;
        progressDialog = new ProgressDialog(activity);
        communityPos = 0;
    }

    /**
     * Fetches the ad manager here as well as inflating the row; RecyclerView creates a holder
     * before binding it, so admobManager is set before loadInterAds reads it in onBindViewHolder.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_mythemes_view_data_row, parent, false);
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(context);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    /**
     * Binds one row: loads the preview image, sets the title, shows or hides the applied check
     * mark and attaches three click targets that all lead to setKeyboardClick with the position
     * captured at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.w("msg", "pre custom onBindViewHolder---");
        // Runs on every bind, so scrolling through many rows asks for an interstitial load each
        // time a row is bound.
        loadInterAds();

        // Sets the not-touch-modal window flag on the host activity at each bind, letting touches
        // outside the window pass through to what lies behind it.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // getItem returns Object, hence the cast; mList is the same entry that
        // themeModels.get(position) returns.
        final StaticThemeModel mList = (StaticThemeModel) getItem(position);
        try {
            // Memory and disk caching are both turned off, so the preview file is read again on
            // each bind and an edited theme shows its new image. A null itemPath throws here and
            // the catch below skips the title too.
            if (!themeModels.get(position).itemPath.endsWith(".gif")) {
                Glide.with(activity).load(new File(mList.resizebgPath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.theme_loding).into(holder.previewImage);
            } else {
                Glide.with(activity).load(new File(mList.resizebgPath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.theme_loding).into(holder.previewImage);
                // GIF themes also get their small animated preview loaded into the background view
                // behind the static preview.
                ImageRequest.create(holder.previewBgImage).setTargetFile(themeModels.get(position).keyboard_gif_smallPreview).execute();
            }

            // Names starting with a digit are shown as "Community Theme N", where N counts such
            // rows up to this position, so a rebind keeps the same number. An empty or null name
            // throws here, and the empty catch below leaves the title unset.
            if (Character.isDigit(mList.getName().charAt(0))) {
                communityPos = communityNumber(position);
                holder.titleText.setText("Community Theme " + communityPos);

            } else {
                holder.titleText.setText(themeModels.get(position).name);

            }
        } catch (Exception e) {
        }

        // The applied check mark and dark mask show only when the saved theme's name equals this
        // row's name; a null saved model or name throws and lands in the catch, which hides both.
        try {
            if (Utils.themeSaveModel.getThemeName().equals(themeModels.get(position).getName())) {
                holder.checkBoxView.setVisibility(View.VISIBLE);
                holder.blackMaskView.setVisibility(View.VISIBLE);
            } else {
                holder.checkBoxView.setVisibility(View.GONE);
                holder.blackMaskView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.checkBoxView.setVisibility(View.GONE);
            holder.blackMaskView.setVisibility(View.GONE);
        }
        // Card, ripple layout and option layout each lead to the same action, each guarded by the
        // shared 700 ms debounce.
        holder.themeCardView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                setKeyboardClick(position, mList, holder);
            }
        });

        holder.rippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                setKeyboardClick(position, mList, holder);
            }
        });


        holder.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                setKeyboardClick(position, mList, holder);

            }
        });
    }


    /**
     * Counts the entries from index 0 up to and including position whose names start with a digit,
     * skipping null and empty names. For names "1a", "Blue", "2b" and position 2, the count is 2,
     * giving "Community Theme 2".
     */
    private int communityNumber(int position) {
        int n = 0;
        for (int i = 0; i <= position; i++) {
            String name = themeModels.get(i).getName();
            if (name != null && !name.isEmpty() && Character.isDigit(name.charAt(0))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Clears the DIY, RGB and font flags before applying. When the remote config enables the
     * apply-button interstitial and the user has not bought ad removal, the fragment handles the
     * apply; otherwise completeProceessApply runs at once.
     */
    private void appliedTheme(ThemeDialog dialog, int position) {
        PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
        PreferenceManager.saveData(activity, "rgb_keyboard_on", "false");
        PreferenceManager.saveData(activity, "ic_simfonts11", "");
        if (FirebaseConfig.remoteConfig.getBoolean("theme_apply_button_click_interstitial_ad_enabled") && !PreferenceManager.getBooleanData(activity, StaticData.is_remove_ads)) {
            themeFragment.loadAdapterItemDataWithAds(dialog, position);
        } else {
            completeProceessApply(dialog, position);
        }
    }

    /**
     * Chooses one of three paths: with the keyboard enabled and set as default, it opens the theme
     * dialog; with it only enabled, a switch prompt; with it not enabled, an enable prompt that
     * starts settings polling.
     */
    private void setKeyboardClick(int position, StaticThemeModel mList, ViewHolder holder) {
        Log.w("msg", "pre custom setKeyboardClick---");
        if (KeyboardIsEnabled() && KeyboardIsSet()) {
            boolean isApplied = false;
            // isApplied stays false when there is no saved model or its name is null, so the
            // dialog then shows the theme as not applied.
            try {
                if (Utils.themeSaveModel != null)
                    isApplied = Utils.themeSaveModel.getThemeName().equals(themeModels.get(position).getName());
            } catch (Exception e) {

            }
            String gifPath = "";
            boolean isGif = false;
            // Only an itemPath ending in ".gif" marks the theme as animated and passes the large
            // GIF preview path to the dialog; a null itemPath counts as static.
            if (themeModels.get(position).itemPath != null) {
                if (themeModels.get(position).itemPath.endsWith(".gif")) {
                    isGif = true;
                    gifPath = themeModels.get(position).keyboard_gif_bigPreview;
                }
            }
            Log.w("msg", "mAllowUpload " + false);
            // The title drops every "Keyboard" substring from the name, so "Neon Keyboard" becomes
            // "Neon ". The dialog is marked as a deletable custom theme with uploading turned off.
            final Dialog dialog = new ThemeDialog(activity).setAnimationEnable(true).setApplied(isApplied).setAllowDelete(true).setOnlineTheme(false).setAllowUpload(false).setCustomTheme(true).setCustomGifTheme(isGif, gifPath).setTitleText(themeModels.get(position).name.replace("Keyboard", "")).setImagePath(themeModels.get(position).bgPath, R.drawable.theme_loding).setApplyListener(new ThemeDialog.OnApplyListener() {
                @Override
                public void onClick(ThemeDialog dialog) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    // Shows an interstitial first; both of the last two callbacks run appliedTheme
                    // with the same dialog and position, while the first does nothing.
                    JavaKotlinMediatorKt.showInter(activity, MyThemeAdapter.class.getSimpleName(), context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(), () -> null, () -> {
                        appliedTheme(dialog, position);
                        return null;
                    }, () -> {
                        appliedTheme(dialog, position);
                        return null;
                    });

                    // Dismisses the theme dialog straight after requesting the ad; the dialog
                    // object is still passed on and dismissed again later by
                    // completeProceessApply's delayed step.
                    dialog.dismiss();
                }
            }).setEditListener(new ThemeDialog.OnEditListener() {
                @Override
                public void onClick(ThemeDialog dialog) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                    Log.w("msg", "CustomThemeAdpter setEditListener");
                    // Resets the same three flags as appliedTheme so the editor starts from plain
                    // DIY state.
                    PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
                    PreferenceManager.saveData(activity, "rgb_keyboard_on", "false");
                    PreferenceManager.saveData(activity, "ic_simfonts11", "");
                    // Passes the row position and the theme's stored paths, colors, menu color and
                    // shadow settings to DiyActivity, with thmeEdit true so it opens the existing
                    // theme for editing.
                    Intent intent = new Intent(activity, DiyActivity.class);
                    intent.putExtra("thmeEdit", true);
                    intent.putExtra("position", position);
                    intent.putExtra("fromTheme", "diy");
                    Log.w("msg", "keyPath== " + themeModels.get(position).keyPath);
                    intent.putExtra("keyPath", themeModels.get(position).keyPath);
                    intent.putExtra("folderName", themeModels.get(position).folderName);
                    intent.putExtra("packName", themeModels.get(position).packName);
                    intent.putExtra("fontPath", themeModels.get(position).fontPath);
                    intent.putExtra("textColor", themeModels.get(position).textColor);
                    intent.putExtra("hintColor", themeModels.get(position).hintColor);
                    intent.putExtra("menu_color_check_save", themeModels.get(position).menu_color_check_save);
                    intent.putExtra("menu_color_final", themeModels.get(position).menu_color_final);
                    intent.putExtra("text_shadow", themeModels.get(position).text_shadow);
                    intent.putExtra("text_shadow_value", themeModels.get(position).text_shadow_value);
                    intent.putExtra("fromDiyList", false);
                    Log.w("msg", "name==" + themeModels.get(position).itemPath);
                    activity.startActivity(intent);

                }
            }).setShareListener(new ThemeDialog.OnShareListener() {
                @Override
                public void onClick(ThemeDialog dialog) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                    // Shares the row's name and preview; shareApp builds the share in a background
                    // task.
                    shareApp(activity, mList.name, activity.getPackageName(), position, "sdcard", holder.previewBgImage);
                }
            }).setDeleteListener(new ThemeDialog.OnDeleteListener() {
                @Override
                public void onClick(ThemeDialog dialog) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    dialog.dismiss();
                    // Deleting asks for confirmation in uninstallAppData before anything is
                    // removed.
                    uninstallAppData(position);
                }
            });

            dialog.show();
            // The dismiss listener is set after show and does nothing on dismiss.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            // Records that a system dialog is about to open before either the switch or the enable
            // prompt is shown.
            PreferenceManager.saveData(activity, "SystemDialogOpened", true);
            // Enabled but not the default input method: the prompt sends the user to the keyboard
            // switcher.
            if (KeyboardIsEnabled()) {
                PreferenceManager.saveData(activity, "isFirstSetup", false);
                new SwitchDialog(activity)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText("Switch LED Keyboard  🥰 🥰 🥰  ")
                        .setOtherContentText("")
                        .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                            @Override
                            public void onClick(SwitchDialog switchDialog) {
                                switchDialog.dismiss();
                                Data.gotoSwitchKeyboard(context);
                            }
                        }).show();

            } else {
                // Not enabled: any earlier poller is cancelled first so two chains never poll at
                // once, then a new one is built around the input method manager.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (settingsPoolingHandler != null) {
                    settingsPoolingHandler.cancelPollingImeSettings();
                }
                SettingsPoolingHandler mHandler = settingsPoolingHandler = new SettingsPoolingHandler(activity, imm);
                PreferenceManager.saveData(activity, "isFirstSetup", true);
                new EnableDialog(activity)
                        .setDialogType(3)
                        .setAnimationEnable(true)
                        .setTitleText("Enable LED Keyboard  🥰 🥰 🥰  ")
                        .setOtherContentText("")
                        .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                            @Override
                            public void onClick(EnableDialog enableDialog) {
                                enableDialog.dismiss();
                                PreferenceManager.saveData(activity, "SystemDialogOpened", true);
                                Log.w("msg", "invokeLanguageAndInputSettings== ");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                activity.startActivity(intent);
                                // Polling begins only after the settings screen is launched; the
                                // handler keeps checking every 200 ms until the keyboard is
                                // enabled.
                                mHandler.startPollingImeSettings();
                            }
                        }).show();
            }
        }
    }

    /**
     * The theme's preview is shared through the app's file provider, with the share text built and
     * sent in onPostExecute, on the main thread.
     */
    class Share_SDcard_Theme extends AsyncTask<Void, Void, Uri> {
        /**
         * Context used for the file provider, preferences, resources and starting the share
         * activity.
         */
        Context mContext;
        /**
         * "all" means the share intent is not tied to one package; any other value restricts it to
         * that package.
         */
        String targetPackage;

        Uri sharedUri;
        String packageName;
        String highlightedName;
        int position;
        ImageView previewView;

        /**
         * The third argument becomes the highlighted name wrapped in asterisks, so "Neon" turns
         * into "*Neon*"; the fourth argument is stored as packageName.
         */
        public Share_SDcard_Theme(Context context, int position, String packageName1, String packageName, String targetPackage, ImageView previewView) {
            this.targetPackage = targetPackage;
            mContext = context;
            this.packageName = packageName;
            this.position = position;
            this.previewView = previewView;
            this.highlightedName = "*" + packageName1 + "*";
        }


        /**
         * Runs off the main thread and builds a content URI only when the row's itemPath names an
         * existing file; otherwise it returns null and the share goes out as text only.
         */
        @Override
        protected Uri doInBackground(Void... params) {
            String preview = themeModels.get(position).itemPath;
            if (preview != null && new File(preview).isFile()) {
                // The authority is the app package name plus ".provider", which must match a
                // FileProvider declared for this app.
                sharedUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(preview));
            }
            return sharedUri;
        }

        /**
         * Builds the share text from two string resources around the highlighted name, followed by
         * a blank line and a store listing link for the app's package.
         */
        @Override
        protected void onPostExecute(Uri sharedUri) {
            super.onPostExecute(sharedUri);
            PreferenceManager.saveData(mContext, "SystemDialogOpened", true);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // String.matches treats "all" as a regular expression, which matches only the exact
            // text "all".
            if (!targetPackage.matches("all")) {
                sharingIntent.setPackage(targetPackage);
            }
            try {
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(mContext.getApplicationContext().getResources().getString(R.string.share_text1)).append(highlightedName).append(mContext.getResources().getString(R.string.app_name2)).append("\n\n").append("https://play.google.com/store/apps/details?id=" + activity.getPackageName()).toString());
                // With a preview URI, the type changes from text to image and read permission is
                // granted on the URI, so the receiving app can open the file.
                if (sharedUri != null) {
                    sharingIntent.setType("image/*");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                mContext.startActivity(sharingIntent);
            } catch (OutOfMemoryError | java.lang.Exception ignored) {
                Toast.makeText(mContext, "Share File Faild", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


    }

    /**
     * Reads the default input method from secure settings and returns true only when it unflattens
     * to the same component as LatinIME in this app. A null setting or a string that does not
     * parse gives false.
     */
    private boolean KeyboardIsSet() {
        String currentKeyboard = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (null != currentKeyboard) {
            // The SWITCH flag is written whenever a default input method is reported at all, even
            // when it belongs to another app.
            PreferenceManager.saveData(activity, "SWITCH", true);
            ComponentName cn = ComponentName.unflattenFromString(currentKeyboard);
            if (cn != null) {
                ComponentName myComponentName = new ComponentName(activity, LatinIME.class);
                if (myComponentName.equals(cn)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to "gif_bg_path.jpg" inside the named directory,
     * creating directories as needed and replacing any file already there; write errors are
     * printed and otherwise ignored.
     */
    private void SaveImage(final Bitmap finalBitmap, String name) {
        File myDir = new File(name);
        myDir.mkdirs();
        String fname = "gif_bg_path.jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks whether the text of the enabled input method list contains this app's package name;
     * if reading the list throws, the empty fallback string makes the result false.
     */
    private boolean KeyboardIsEnabled() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        String packageName = activity.getPackageName();
        String enabledInputList;
        try {
            enabledInputList = imm.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + enabledInputList);
        } catch (Exception e) {
            enabledInputList = "";
        }
        return enabledInputList.contains(packageName);
    }

    /**
     * Looks up each row view once when the holder is created; three of them (card, ripple layout
     * and option layout) receive click listeners in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImage;
        TextView titleText;
        RelativeLayout topLayout, bottomLayout, middleLayout;
        ImageView blackMaskView;
        LinearLayout optionLayout;
        ImageView checkBoxView, previewBgImage;
        View rootView;
        CardView themeCardView;
        MaterialRippleLayout rippleLayout;


        public ViewHolder(View v) {
            super(v);
            rootView = v;

            previewImage = (ImageView) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.imageView1);
            titleText = (TextView) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.textView1);

            topLayout = (RelativeLayout) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.liner1);
            bottomLayout = (RelativeLayout) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.rel_bottom);
            middleLayout = (RelativeLayout) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.liner);
            blackMaskView = (ImageView) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.rl_black_mask);
            optionLayout = (LinearLayout) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.optionLayout);
            checkBoxView = (ImageView) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.iv_checkbox);
            previewBgImage = (ImageView) rootView.findViewById(com.raltanor.colorful.keyboard.R.id.imagePreviewBg);
            themeCardView = rootView.findViewById(R.id.cardviewTheme);
            rippleLayout = (MaterialRippleLayout) rootView.findViewById(R.id.set_layout_click);


        }
    }

    /**
     * Deletes the theme's folder, resets DIY flags, restores the default theme when this one is
     * applied, removes the entry, refreshes both adapters and closes the confirm dialog.
     */
    private void deleteTheme(int position, DialogInterface dialog) {
        try {
            // A failure while deleting files is ignored, so the entry is still removed from the
            // list below.
            deleteRecursively(new File(themeModels.get(position).folderName));
        } catch (Exception e) {
        }
        try {
            PreferenceManager.saveData(activity, "isKeyFromDIy", "false");
            PreferenceManager.saveData(activity, "rgb_keyboard_on", "false");
            Log.w("msg", "uninstallAppData getThemeName " + (Utils.themeSaveModel != null ? Utils.themeSaveModel.getThemeName() : null));
            Log.w("msg", "uninstallAppData getThemeName " + themeModels.get(position).getName());
            // Only when the deleted theme is the applied one: the photo index is reset to 0, the
            // default theme is set, and the online, DIY background and DIY key flags are cleared.
            if (Utils.themeSaveModel != null && Utils.themeSaveModel.getThemeName().equals(themeModels.get(position).getName())) {
                Utils.setPhoto(activity, 0);
                ThemePrefrenceManager.setDefaultTheme(activity);
                PreferenceManager.saveData(activity, "onlineThemeSelected", false);
                PreferenceManager.saveData(activity, "diy_bg", false);
                PreferenceManager.saveData(activity, "DiyActivity.key", false);
            }
            // Removes the entry at the position captured when the row was bound; getItemCount then
            // reports one fewer row.
            themeModels.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refreshes this adapter and the fragment's static adapter, then dismisses the confirm
        // dialog passed in from uninstallAppData.
        notifyDataSetChanged();
        MyThemeFragment.adapter.notifyDataSetChanged();
        dialog.dismiss();

    }

    /**
     * Asks the ad mediator to preload an interstitial, passing the ad manager's all-screens
     * interstitial setting; needs admobManager, set in onCreateViewHolder.
     */
    private void loadInterAds() {
        JavaKotlinMediatorKt.loadInter(activity, MyThemeFragment.class.getSimpleName(), context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen());
    }

    /**
     * Posts delayed messages to itself to check every 200 ms whether this keyboard has been
     * enabled, and opens the online theme list once it has.
     */
    private final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<Context> {
        /**
         * Delay in milliseconds between enabled checks.
         */
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        private final InputMethodManager mImmInHandler;
        private static final int MSG_POLLING_IME_SETTINGS = 0;

        public SettingsPoolingHandler(@Nonnull Context context, InputMethodManager imm) {
            super(context);
            mImmInHandler = imm;
        }

        /**
         * Reads the adapter's activity field, not the wrapped context. Each message checks once.
         * If the input method is still not enabled, it posts the next check 200 ms later, so
         * polling repeats until enabled, cancelled or the activity is finishing.
         */
        @Override
        public void handleMessage(Message msg) {
            Activity activity = CustomThemeAdapter.this.activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(activity, mImmInHandler)) {
                        openOnlineThemeList();
                        return;
                    }
                    startPollingImeSettings();
                    break;
            }
        }


        /**
         * Removes any pending check before posting one, so repeated starts never queue more than
         * one message; the check runs 200 ms later.
         */
        public void startPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }

        /**
         * Drops the pending check, which ends the chain because each check only posts the next one
         * when it runs.
         */
        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }

    }


    /**
     * Launched by the poller once the keyboard is enabled.
     */
    void openOnlineThemeList() {
        Intent intent = new Intent();
        intent.setClass(activity, ListOnlineThemeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ListOnlineThemeActivity in the task and
        // closes the screens above it instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
    }


    /**
     * Deletes children depth-first before the directory itself, because File.delete does not
     * remove a directory that still has entries; failures are not reported.
     */
    void deleteRecursively(File directory) {
        if (directory.isDirectory())
            for (File child : directory.listFiles())
                deleteRecursively(child);
        directory.delete();
    }


    /**
     * Reads the shared list directly, so it reflects removals made in deleteTheme.
     */
    @Override
    public int getItemCount() {
        return themeModels.size();
    }


    /**
     * Returns Object, so callers cast to StaticThemeModel.
     */
    private Object getItem(int position) {
        return themeModels.get(position);
    }


    /**
     * Returns the string resource text as a CharSequence copied out of a builder; the typeface
     * argument is not applied.
     */
    public CharSequence getSpannableString(Typeface fontType, int Id) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString string = new SpannableString(activity.getResources().getString(Id));
        ssb.append(string);
        return ssb.subSequence(0, ssb.length());
    }


    /**
     * Stores 21 preference entries, each the key folder path plus a fixed image file name; for
     * keyPath "/d/k" the pressed key image becomes "/d/k/key_presed.png".
     */
    private void setKeyPath(String keyPath) {
        PreferenceManager.saveData(activity, "key_presed_bitmap", keyPath + "/" + "key_presed.png");
        PreferenceManager.saveData(activity, "key_unpresed_bitmap", keyPath + "/" + "key_unpresed.png");
        PreferenceManager.saveData(activity, "del_unpresed_bitmap", keyPath + "/" + "delkey_unpresed.png");
        PreferenceManager.saveData(activity, "delkey_presed_bitmap", keyPath + "/" + "delkey_presed.png");
        PreferenceManager.saveData(activity, "dot_unpresed_bitmap", keyPath + "/" + "dotkey_unpresed.png");
        PreferenceManager.saveData(activity, "dotkey_presed_bitmap", keyPath + "/" + "dotkey_presed.png");
        PreferenceManager.saveData(activity, "spacekey_unpresed", keyPath + "/" + "spacekey_unpresed.png");
        PreferenceManager.saveData(activity, "spacekey_presed", keyPath + "/" + "spacekey_presed.png");
        PreferenceManager.saveData(activity, "ic_menu", keyPath + "/" + "ic_menu.png");
        PreferenceManager.saveData(activity, "ic_zoom", keyPath + "/" + "ic_zoom.png");
        PreferenceManager.saveData(activity, "ic_user", keyPath + "/" + "ic_user.png");
        PreferenceManager.saveData(activity, "ic_glf", keyPath + "/" + "ic_glf.png");
        PreferenceManager.saveData(activity, "ic_theme", keyPath + "/" + "ic_theme.png");
        PreferenceManager.saveData(activity, "ic_fancy", keyPath + "/" + "ic_fancy.png");
        PreferenceManager.saveData(activity, "ic_setting", keyPath + "/" + "ic_setting.png");
        PreferenceManager.saveData(activity, "ic_emoji", keyPath + "/" + "ic_emoji.png");
        PreferenceManager.saveData(activity, "ic_art", keyPath + "/" + "ic_art.png");
        PreferenceManager.saveData(activity, "ic_volume", keyPath + "/" + "ic_volume.png");
        PreferenceManager.saveData(activity, "ic_voice", keyPath + "/" + "ic_voice.png");
        PreferenceManager.saveData(activity, "ic_keyboard", keyPath + "/" + "ic_keyboard.png");
        PreferenceManager.saveData(activity, "popup_bg", keyPath + "/" + "popup_bg.png");
    }


    /**
     * Appends ".json" to the given path, memory-maps the file read-only and decodes it with the
     * platform default charset. For a folder "/t" passed as "/t/config", it reads
     * "/t/config.json".
     */
    public String loadJSONFromAsset(String folderName_config) {
        String json = null;
        try {
            File myFile = new File(folderName_config + ".json");
            FileInputStream inputStream = new FileInputStream(myFile);
            try {
                FileChannel fc = inputStream.getChannel();
                MappedByteBuffer bb = null;
                // Maps the whole file, from byte 0 to the channel size.
                bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                json = Charset.defaultCharset().decode(bb).toString();
            } catch (Exception e) {
                // A failure while mapping or decoding returns null, since json has not yet been
                // set; the finally block still closes the stream.
                return json;
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            // A missing or unreadable file ends here with null.
            return null;
        }
        return json;
    }


    /**
     * Builds a ThemeSaveModel from the config JSON plus the row's stored fields, makes it the
     * app-wide saved theme in Utils and applies it through ThemePrefrenceManager.
     */
    public void addDataTODataModelDiy(String dno, int position) {
        ThemeSaveModel models = null;
        // An empty string does nothing; a null string throws on length, which the caller's catch
        // in completeProceessApply absorbs.
        if (dno.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(dno);

                // pkg_name is saved as both folderName and onlineTheme before the model is built,
                // so these two entries are written even if a later key is missing.
                try {
                    PreferenceManager.saveData(activity, "folderName", jsonObject.getString("pkg_name"));
                    PreferenceManager.saveData(activity, "onlineTheme", jsonObject.getString("pkg_name"));
                } catch (NullPointerException e) {
                }
                Log.w("msg", "font_path== " + jsonObject.getString("font_path"));
                // text_color and hint_color must be integers and pkg_name and font_path must be
                // present; a missing or mistyped key throws JSONException, so the model is not
                // saved.
                Utils.themeSaveModel = models = new ThemeSaveModel(activity, themeModels.get(position).getName(), themeModels.get(position).itemPath, true, "diy", jsonObject.getString("pkg_name"), jsonObject.getInt("text_color"), jsonObject.getInt("hint_color"), jsonObject.getString("font_path"), themeModels.get(position).isPreviewColorChange, themeModels.get(position).menu_color_check_save, themeModels.get(position).text_shadow, themeModels.get(position).prevEnable, themeModels.get(position).live_preview_color, themeModels.get(position).menu_color_final, themeModels.get(position).KeyTrans, themeModels.get(position).selectedSountID, themeModels.get(position).selectedSoundPath, themeModels.get(position).suggestiontextsize, themeModels.get(position).textsize, themeModels.get(position).text_shadow_value, themeModels.get(position).keyboard_gif_bigPreview, themeModels.get(position).keyboard_gif_smallPreview, themeModels.get(position).gif_bg_image, themeModels.get(position).keyboardHeight);

                ThemePrefrenceManager.setTheme(activity, models, false);
            } catch (JSONException e) {
                // Invalid JSON or a missing key makes folderName fall back to the app's package
                // name; onlineTheme keeps whatever was written above.
                PreferenceManager.saveData(activity, "folderName", activity.getPackageName());
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shows a yes/no confirmation; "No" just closes it, "Yes" shows an interstitial and then
     * deletes.
     */
    public void uninstallAppData(final int position) {
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.download_alert2)
                .setNegativeButton(getSpannableString(Typeface.DEFAULT, R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The negative button uses the same shared debounce, so a quick "No" right
                        // after another accepted tap leaves the dialog open.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();
                        dialog.dismiss();
                    }
                }).setPositiveButton(getSpannableString(Typeface.DEFAULT, R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {

                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();

                // The first callback only closes the dialog; the last two both call deleteTheme,
                // which deletes and closes it.
                JavaKotlinMediatorKt.showInter(activity, CustomThemeAdapter.class.getSimpleName(), context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP), false, true, admobManager.getEnable_interstitial_all_screen(), () -> {
                    dialog.dismiss();
                    return null;
                }, () -> {
                    deleteTheme(position, dialog);
                    return null;
                }, () -> {
                    deleteTheme(position, dialog);
                    return null;
                });
            }
        }).create().show();
    }

    /**
     * Adds a file or directory tree to the caller's zip stream, which the caller must create and
     * close. Directory names get a trailing slash and children are named under them, so directory
     * "t" holding "a.png" yields entries "t/" and "t/a.png".
     */
    public void zipFile(File fileToZip, String fileName, ZipOutputStream zipOut) throws IOException {
        if (fileToZip.isDirectory()) {
            if (fileName.endsWith("/")) {
                zipOut.putNextEntry(new ZipEntry(fileName));
                zipOut.closeEntry();
            } else {
                zipOut.putNextEntry(new ZipEntry(fileName + "/"));
                zipOut.closeEntry();
            }
            File[] children = fileToZip.listFiles();
            for (File childFile : children) {
                // Recurses into each child with the parent's entry name plus "/" plus the child's
                // name.
                zipFile(childFile, fileName + "/" + childFile.getName(), zipOut);
            }
            return;
        }
        FileInputStream fis = new FileInputStream(fileToZip);
        ZipEntry zipEntry = new ZipEntry(fileName);
        zipOut.putNextEntry(zipEntry);
        // Copies in 1024-byte chunks until read returns -1; the entry is closed by the next
        // putNextEntry or by closing the stream.
        byte[] bytes = new byte[1024];
        int length;
        while ((length = fis.read(bytes)) >= 0) {
            zipOut.write(bytes, 0, length);
        }
        fis.close();
    }


    /**
     * Applies a theme: without this keyboard as default, it sends the user to the switcher;
     * otherwise it writes paths and flags, refreshes both fragment adapters, loads the theme
     * config and opens the test keyboard screen.
     */
    public void completeProceessApply(ThemeDialog dialog, int position) {
        if (!KeyboardIsSet()) {
            Data.gotoSwitchKeyboard(context);
        } else {
            progressDialog.setTitle("Set Photo");
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Writes the background path from itemPath, plus the GIF background image for animated
            // or empty paths, then the key image paths from keyPath.
            setBgPath(themeModels.get(position).itemPath, themeModels.get(position).name, themeModels.get(position).gif_bg_image);
            setKeyPath(themeModels.get(position).keyPath);
            PreferenceManager.saveData(activity, "onlineThemeSelected", true);
            PreferenceManager.saveData(activity, "DiyActivity.key", true);
            PreferenceManager.saveData(activity, "diy_bg", true);
            Log.w("msg", " gardevex  custom theme ----");

            MyThemeFragment.adapter.notifyDataSetChanged();
            MyThemeFragment.rgbOnlineThemeAdapter.notifyDataSetChanged();
            try {
                // Reads "<folderName>/config.json"; any failure here is printed and skipped,
                // leaving the path preferences already written.
                String loadJSONFromAsset = loadJSONFromAsset(themeModels.get(position).folderName + "/config");
                addDataTODataModelDiy(loadJSONFromAsset, position);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // After 200 ms on the main thread, closes the theme dialog and opens
            // KeyboardOpenTestActivity so the user can try the applied theme.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, KeyboardOpenTestActivity.class);
                    activity.startActivity(intent);
                }
            }, 200);
            progressDialog.dismiss();

        }
    }

    /**
     * A non-empty path not ending in ".gif" is stored as the background alone; an empty or GIF
     * path also stores the GIF background image. A null path throws and falls back to the DIY
     * default background.
     */
    private void setBgPath(String bgPath, String path, String gif_bg_image) {
        try {
            if (!bgPath.equals("") && !bgPath.endsWith(".gif")) {
                PreferenceManager.saveData(activity, "keyboard_bg_path", bgPath);
            } else {
                PreferenceManager.saveData(activity, "keyboardGif_bg_image", gif_bg_image);
                PreferenceManager.saveData(activity, "keyboard_bg_path", bgPath);
            }
        } catch (Exception e) {
            PreferenceManager.saveData(activity, "keyboard_bg_path", PathData.Diy_Default_Bg_Path);
        }
    }

    /**
     * Records that a system dialog is opening, tells the ad controller about the system dialog and
     * share, then runs the share task with "all" as its target, so no package is fixed on the
     * intent.
     */
    @SuppressLint("WrongConstant")
    public void shareApp(Context context, String highlightedName, String packageName, int position, String targetPackage, ImageView previewView) {
        AdController.INSTANCE.setPreventOpenAdForSystemDialogAndShare();
        PreferenceManager.saveData(context, "SystemDialogOpened", true);
        Share_SDcard_Theme shareAppTask = new Share_SDcard_Theme(context, position, highlightedName, packageName, "all", previewView);
        shareAppTask.execute();
    }


}
