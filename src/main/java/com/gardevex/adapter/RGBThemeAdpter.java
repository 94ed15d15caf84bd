/*
 * Shows a list of online RGB themes in a RecyclerView, loading each preview with Glide and sending
 * taps either to the theme detail screen or into keyboard setup. Two of the three tap targets
 * first check whether this package's input method is enabled and chosen as default, and otherwise
 * show a switch or enable dialog. The enable path opens the system input settings and starts a
 * handler that checks every 200 ms until the keyboard is enabled, then opens the online theme
 * list. One lastTimeClicked timestamp is shared by every row and dialog, so a tap anywhere blocks
 * taps everywhere for the debounce window.
 */
package com.gardevex.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.base_module.PreferenceManager;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.activity.ThemeDetailActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.model.OnlineRGBModel;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import com.gardevex.utility.Utils;
import com.renrorex.staticData.Data;

import java.io.File;
import java.util.ArrayList;

import javax.annotation.Nonnull;

public class RGBThemeAdpter extends RecyclerView.Adapter<RGBThemeAdpter.ViewHolder> {
    /**
     * Static, so every adapter instance shares one list; each constructor call replaces it, and
     * the most recently built adapter's list backs the item count and binding of all instances.
     */
    public static ArrayList<OnlineRGBModel> rgbModels;
    Activity activity;
    LayoutInflater inflater;
    ArrayList<String> stringList;
    private final static int AD_TYPE = 1;
    private final static int CONTENT_TYPE = 2;
    Context context;
    /**
     * Debounce timestamp from SystemClock.elapsedRealtime in milliseconds, shared by every click
     * listener in every row and by the dialog buttons.
     */
    private long lastTimeClicked = 0;
    private ViewGroup parentGroup;
    private View view;
    File themeFile;
    /**
     * Handler whose polling chain is currently running; startPolling cancels this one before
     * storing a new one, so at most one chain is active.
     */
    private SettingsPoolingHandler pollingHandler;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OnlineRGBModel model = rgbModels.get(position);
        holder.setViewDetails(model, position);
    }

    @Override
    @NonNull
    public RGBThemeAdpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Keeps the parent from the latest call only; every view type inflates the same layout.
        parentGroup = viewGroup;
        View view = LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.online_rgbtheme, viewGroup, false);
        return new RGBThemeAdpter.ViewHolder(view);
    }


    public RGBThemeAdpter(Context context, Activity activity, ArrayList<OnlineRGBModel> models) {
        this.context = context;
        this.activity = activity;
        // Writes the static field, so a second adapter built with another list changes what the
        // first one displays.
        this.rgbModels = models;
        inflater = LayoutInflater.from(activity);
        stringList = new ArrayList<>();

    }

    /**
     * Re-posts a single message type to itself every 200 ms, checking whether this IME is enabled,
     * until the check passes or the owning activity is gone.
     */
    private final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<Context> {
        private final static int MSG_POLLING_IME_SETTINGS = 0;
        private final static long IME_SETTINGS_POLLING_INTERVAL = 200;
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull Context ownerInstance, InputMethodManager imm) {
            super(ownerInstance);
            mImmInHandler = imm;
        }

        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = RGBThemeAdpter.this.activity;
            // Returning here posts no follow-up message, so the polling chain ends once the
            // activity is finishing or destroyed.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // Once the IME is enabled, opens the theme list and returns without
                    // rescheduling, which ends the chain. Otherwise it falls through to schedule
                    // the next tick.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(activity, mImmInHandler)) {
                        openThemeList();
                        return;
                    }
                    // Each tick schedules the next one. A new enable prompt cancels the previous
                    // handler's chain, so only one chain runs at a time.
                    startPollingImeSettings();
                    break;
            }
        }

        /**
         * Each call queues one delayed message; handleMessage then decides whether to queue the
         * next, so the chain advances one tick at a time.
         */
        public void startPollingImeSettings() {
            final Message msg = obtainMessage(MSG_POLLING_IME_SETTINGS);
            sendMessageDelayed(msg, IME_SETTINGS_POLLING_INTERVAL);
        }


    }

    /**
     * Substring test on the string form of the enabled input method list: any entry containing
     * this package name counts as enabled. If the lookup throws, inputList stays empty and the
     * result is false.
     */
    private boolean KeyboardIsEnabled() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        String inputList = "";
        try {
            inputList = imm.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + inputList);
        } catch (Exception e) {

        }
        if (inputList.contains(activity.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the system default input method, parses it into a ComponentName and compares it with
     * the LatinIME component of this package. A null setting gives false. Any non-null setting
     * also stores SWITCH = true, even when the default is another keyboard.
     */
    private boolean KeyboardIsSet() {
        String inputList = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (inputList != null) {
            PreferenceManager.saveData(activity, "SWITCH", true);
            ComponentName cn = ComponentName.unflattenFromString(inputList);
            ComponentName ourMethodName = new ComponentName(activity, LatinIME.class);
            if (ourMethodName.equals(cn)) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * True only when all three hold: the app is not ad-free, the remote flag isVipEnabled is on,
     * and the model's isvip string equals "1".
     */
    private boolean is_vip(int position) {
        if (!Utils.getIsAppAdFree(activity) &&
                FirebaseConfig.remoteConfig.getBoolean("isVipEnabled") &&
                rgbModels.get(position).getIsvip().equals("1")) {
            return true;
        } else {
            return false;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImage, blackMask, checkbox, vipLabel;
        TextView themeNameText;
        RelativeLayout linerLayout, dataAddLayout;
        MaterialRippleLayout clickLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            previewImage = (ImageView) itemView.findViewById(R.id.rgb_image);
            blackMask = (ImageView) itemView.findViewById(R.id.rl_black_mask);
            checkbox = (ImageView) itemView.findViewById(R.id.iv_checkbox);
            dataAddLayout = (RelativeLayout) itemView.findViewById(R.id.data_add_lay);
            themeNameText = (TextView) itemView.findViewById(R.id.textView1);
            clickLayout = (MaterialRippleLayout) itemView.findViewById(R.id.set_layout_click);
            vipLabel = (ImageView) itemView.findViewById(R.id.wall_vip_lable);
            linerLayout = (RelativeLayout) itemView.findViewById(R.id.liner);
        }


        public void setViewDetails(final OnlineRGBModel model, int position) {

            // Set in both branches because holders are recycled, and a badge left visible from an
            // earlier VIP row would otherwise stay visible.
            if (is_vip(position)) {
                vipLabel.setVisibility(View.VISIBLE);
            } else {
                vipLabel.setVisibility(View.GONE);
            }
            themeNameText.setText(rgbModels.get(position).getTheme_name());


            Log.w("msg", " rgb theme ---" + rgbModels.get(position).getPreview_image());
            // Previews ending in ".gif" load through asGif so the animation plays; others load as
            // static images. Both skip the memory and disk caches, so every bind fetches the image
            // again.
            if (!rgbModels.get(position).getPreview_image().endsWith(".gif")) {

                Glide
                        .with(activity)
                        .load(rgbModels.get(position).getPreview_image()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.theme_loding)
                        .into(previewImage);
            } else {
                Glide
                        .with(activity)
                        .asGif()
                        .load(rgbModels.get(position).getPreview_image()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.theme_loding)
                        .into(previewImage);
            }


            // This target opens the detail screen after only a network check. It does not check
            // whether the keyboard is enabled or set.
            dataAddLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: a tap at 10000 ms sets the stamp, a tap at 11000 ms is dropped
                    // (1000 < 1500), and a tap at 11600 ms goes through.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();

                    if (Data.isNetworkAvailable(context)) {
                        Gson gson = new Gson();
                        PreferenceManager.saveData(context, "from_firebase_theme", false);
                        Intent intent = new Intent(activity, ThemeDetailActivity.class);
                        intent.putExtra("theme_name", model.getTheme_name());
                        // The whole model is serialized with Gson so the detail screen can rebuild
                        // it from this extra. theme_name is passed separately as well.
                        intent.putExtra("OnlineRGBModel", gson.toJson(model));
                        Log.w("msg", " theme_name" + model.getTheme_name());
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Check Your Connection !", Toast
                                .LENGTH_SHORT).show();
                    }
                }
            });


            // Three-way choice: enabled and default opens details; enabled but not default shows
            // the switch dialog; not enabled shows the enable dialog.
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                        return;
                    }
                    // Stamped before the dialogs open, so the dialog buttons below measure their
                    // debounce from this same tap.
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    if (KeyboardIsEnabled() && KeyboardIsSet()) {
                        if (Data.isNetworkAvailable(context)) {
                            Gson gson = new Gson();
                            PreferenceManager.saveData(context, "from_firebase_theme", false);
                            Intent intent = new Intent(activity, ThemeDetailActivity.class);
                            intent.putExtra("theme_name", model.getTheme_name());
                            intent.putExtra("OnlineRGBModel", gson.toJson(model));
                            Log.w("msg", " theme_name" + model.getTheme_name());
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Check Your Connection !", Toast
                                    .LENGTH_SHORT).show();
                        }
                    } else if (KeyboardIsEnabled()) {
                        // isFirstSetup is false on the switch path and true on the enable path.
                        PreferenceManager.saveData(activity, "isFirstSetup", false);

                        new SwitchDialog(activity)
                                .setDialogType(3)
                                .setAnimationEnable(true)
                                .setTitleText("Switch LED Keyboard  🥰 🥰 🥰  ")
                                .setOtherContentText("")
                                .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(SwitchDialog dialog) {
                                        dialog.dismiss();
                                        Data.gotoSwitchKeyboard(context);
                                    }
                                }).show();
                    } else {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Built on every tap that reaches this branch, but it starts polling only
                        // if the user presses Go to Enable.
                        final SettingsPoolingHandler mHandler = new SettingsPoolingHandler(activity, imm);
                        PreferenceManager.saveData(activity, "isFirstSetup", true);

                        new EnableDialog(activity)
                                .setDialogType(3)
                                .setAnimationEnable(true)
                                .setTitleText("Enable LED Keyboard  🥰 🥰 🥰  ")
                                .setOtherContentText("")
                                .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(EnableDialog dialog) {
                                        // This shares the timestamp set by the row tap, so
                                        // pressing Go to Enable within 1500 ms of opening the
                                        // dialog does nothing.
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();
                                        dialog.dismiss();
                                        Log.w("msg", "invokeLanguageAndInputSettings== ");
                                        Intent intentss = new Intent();
                                        intentss.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                        intentss.addCategory(Intent.CATEGORY_DEFAULT);
                                        activity.startActivity(intentss);
                                        // Polling starts right after the settings screen is
                                        // launched, so checks run while the user is in system
                                        // settings and the theme list opens once the keyboard is
                                        // enabled.
                                        startPolling(mHandler);
                                    }
                                }).show();


                    }
                }
            });

            // Same three-way choice as clickLayout. On the non-ready path it also stores
            // SystemDialogOpened, and every tap that passes the debounce logs an analytics event.
            linerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                        return;
                    }
                    lastTimeClicked = SystemClock.elapsedRealtime();
                    if (KeyboardIsEnabled() && KeyboardIsSet()) {

                        if (Data.isNetworkAvailable(context)) {
                            Gson gson = new Gson();
                            PreferenceManager.saveData(context, "from_firebase_theme", false);
                            Intent intent = new Intent(activity, ThemeDetailActivity.class);
                            intent.putExtra("theme_name", model.getTheme_name());
                            intent.putExtra("OnlineRGBModel", gson.toJson(model));
                            Log.w("msg", " theme_name" + model.getTheme_name());
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(context, "Check Your Connection !", Toast
                                    .LENGTH_SHORT).show();
                        }

                    } else {
                        PreferenceManager.saveData(context, "SystemDialogOpened", true);
                        if (KeyboardIsEnabled()) {
                            PreferenceManager.saveData(activity, "isFirstSetup", false);
                            new SwitchDialog(activity)
                                    .setDialogType(3)
                                    .setAnimationEnable(true)
                                    .setTitleText("Switch LED Keyboard  🥰 🥰 🥰  ")
                                    .setOtherContentText("")
                                    .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(SwitchDialog dialog) {
                                            // Like the enable button above, this compares against
                                            // the stamp set by the row tap, so a press within 1500
                                            // ms of opening is dropped.
                                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
                                                return;
                                            }
                                            lastTimeClicked = SystemClock.elapsedRealtime();
                                            dialog.dismiss();
                                            Data.gotoSwitchKeyboard(context);


                                        }
                                    }).show();
                        } else {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            final SettingsPoolingHandler mHandler = new SettingsPoolingHandler(activity, imm);
                            PreferenceManager.saveData(activity, "isFirstSetup", true);

                            new EnableDialog(activity)
                                    .setDialogType(3)
                                    .setAnimationEnable(true)
                                    .setTitleText("Enable LED Keyboard  🥰 🥰 🥰  ")
                                    .setOtherContentText("")
                                    .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(EnableDialog dialog) {
                                            // This button uses a 700 ms window against the shared
                                            // stamp, unlike the 1500 ms used by the other
                                            // handlers.
                                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                                return;
                                            }
                                            lastTimeClicked = SystemClock.elapsedRealtime();
                                            dialog.dismiss();
                                            PreferenceManager.saveData(context, "SystemDialogOpened", true);
                                            Log.w("msg", "invokeLanguageAndInputSettings== ");
                                            Intent intentss = new Intent();
                                            intentss.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                            intentss.addCategory(Intent.CATEGORY_DEFAULT);
                                            activity.startActivity(intentss);
                                            startPolling(mHandler);
                                        }
                                    }).show();
                        }
                    }
                    // Runs after whichever branch was taken, including the offline toast and the
                    // dialog paths.
                    GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.mainScreen_Themes_store, GoogleAnalytics.themes_Animated, model.getTheme_name());
                }
            });
        }


    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing ListOnlineThemeActivity to the front and
     * finishes activities above it, instead of stacking a new copy.
     */
    void openThemeList() {
        {
            Intent intent = new Intent();
            intent.setClass(activity, ListOnlineThemeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }

    }


    /**
     * Cancelling the previous handler's queued tick before starting the new one keeps two chains
     * from polling at once when the enable dialog is used twice.
     */
    private void startPolling(SettingsPoolingHandler handler) {
        if (pollingHandler != null) {
            pollingHandler.cancelPollingImeSettings();
        }
        pollingHandler = handler;
        handler.startPollingImeSettings();
    }

    @Override
    public int getItemCount() {
        return rgbModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when the items before it shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only recycles a holder back into
        // the same position, while onCreateViewHolder still inflates one layout for all types.
        return position;
    }

}
