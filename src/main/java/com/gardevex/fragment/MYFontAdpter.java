/*
 * Binds a list of font entries into a RecyclerView and turns a tap on a row into an applied
 * keyboard font. Binding picks either a text sample or a Glide preview image for each row. It sets
 * the VIP, check, lock and download marks from saved preferences and from whether the font file
 * already exists under PathData. A tap first passes a 700 ms debounce and sends VIP rows to the
 * purchase screen. Otherwise it checks that this app's keyboard is both enabled and set as
 * default, and if not it shows a switch or enable dialog, the latter polling settings through
 * SettingsPoolingHandler. Missing online fonts are fetched by DownloadFont, whose completion saves
 * the selection and shows an interstitial before opening KeyboardOpenTestActivity.
 */
package com.gardevex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.FontActivity;
import com.gardevex.activity.KeyboardOpenTestActivity;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.analytics.GoogleAnalytics;
import com.gardevex.model.FontFreeModel;
import com.gardevex.service.LatinIME;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.utility.LeakGuardHandlerWrapper;
import com.gardevex.utility.UncachedInputMethodManagerUtils;
import com.gardevex.utility.Utils;
import com.renrorex.staticData.Data;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import org.apache.commons.io.IOUtils;

import javax.annotation.Nonnull;

/**
 * The selection is kept in preferences under selected_pos rather than in the adapter, so every
 * bind rereads it and every apply rewrites it.
 */
public class MYFontAdpter extends RecyclerView.Adapter<MYFontAdpter.ViewHolder> {
    
    /**
     * Shared by binding, both click listeners and DownloadFont, which all index it by adapter
     * position; getItemCount returns its size.
     */
    ArrayList<FontFreeModel> fonts;
    LayoutInflater inflater;
    Context context;
    /**
     * Used for ad calls, analytics and the finishing check in the polling handler; the row click
     * casts it to FontActivity when an online file is missing.
     */
    Activity activity;
    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by both row listeners and both
     * dialog buttons, so any tap within 700 ms of the previous accepted one is dropped. Example: a
     * tap accepted at 10000 ms and the next at 10500 ms gives 500 < 700, so the second returns
     * early.
     */
    private long lastTimeClicked = 0;
    /**
     * Handler whose polling chain is current; startImePolling cancels its pending message before
     * replacing it.
     */
    private SettingsPoolingHandler imeSettingsHandler;
    private android.view.ViewGroup parentGroup;

    @Override
    public MYFontAdpter.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        parentGroup = parent;
        // attachToRoot false lets RecyclerView attach the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font, parent, false);
        MYFontAdpter.ViewHolder holder = new MYFontAdpter.ViewHolder(view);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes if it moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    /**
     * context serves preferences, system services and activity starts; activity is kept separately
     * for ads, analytics and the finishing check.
     */
    public MYFontAdpter(Context context, ArrayList<FontFreeModel> fonts, Activity activity) {
        this.context = context;
        this.fonts = fonts;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    /**
     * Typeface applied to fontText at the end of binding; only the system branch and online row 0
     * assign it.
     */
    private Typeface fontstyle;

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MYFontAdpter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The badge follows is_vip, so it disappears for ad-free users or when the remote flag is
        // off.
        if (is_vip(position)) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }

        // The checkmark goes on the row matching the saved selected_pos, which defaults to 0, so
        // row 0 shows as selected before anything is chosen.
        if (position == PreferenceManager.getIntData(context, "selected_pos",0)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        // Rows whose fromfont is "system" are local font files shown as their name in their own
        // typeface; any other value is handled as an online font.
        if(fonts.get(position).getFromfont().equals("system")){

            holder.fontPreview.setVisibility(View.GONE);
            holder.fontText.setVisibility(View.VISIBLE);
            // Strips the folder prefix and the extension for display, e.g.
            // /system/activity_fonts_setting/Sample.ttf becomes Sample.
            String fontName = fonts.get(position).getName().replace("/system/activity_fonts_setting/", "").replace(".ttf", "");
            Log.w("msg", "font_name_system-=-" + fontName);
            holder.fontText.setText(fontName);
            Log.w("msg", "font_txt_system-=-" + holder.fontText.getText());

            // For system rows the name is the full file path, so the typeface is loaded straight
            // from that file on each bind.
            fontstyle = Typeface.createFromFile(fonts.get(position).getName());
            Log.w("msg", "fontitems_system-=-" + fonts.get(position).getName());
            holder.nameText.setText(fonts.get(position).getName());
        }else{

            Log.w("msg", "fontitems_online-=-" + fonts.get(position).getName());
            // Online row 0 is the default entry: it shows the word DEFAULT in the platform default
            // typeface instead of a preview image.
            if (position == 0) {
                holder.fontText.setText("DEFAULT");
                fontstyle = Typeface.DEFAULT;
                holder.fontPreview.setVisibility(View.GONE);
                holder.fontText.setVisibility(View.VISIBLE);
            } else {
                // Other online rows show a Glide-loaded preview image and hide the text sample.
                Glide.with(context).load(fonts.get(position).getPreview_img()).into(holder.fontPreview);
                holder.fontPreview.setVisibility(View.VISIBLE);
                holder.fontText.setVisibility(View.GONE);
            }
        }
        holder.fontText.setTypeface(fontstyle);

        Log.w("msg", "getPreview font==" + position);

        // A font counts as downloaded when a file with its name exists under file_path plus
        // font_file_path, the same path DownloadFont writes to. Row 0 is never shown locked.
        if (!new File(PathData.file_path + PathData.font_file_path + fonts.get(position).getName()).exists()) {
            if (position == 0) {
                holder.lockIcon.setVisibility(View.GONE);
            } else {
                holder.lockIcon.setVisibility(View.VISIBLE);
            }
            // save_font marks a missing file and sound_tick a present one.
            holder.downloadIcon.setImageResource(R.drawable.save_font);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
            holder.downloadIcon.setImageResource(R.drawable.sound_tick);
        }

//------------------text click--------------------//
        holder.fontText.setOnClickListener(new View.OnClickListener() {
            // Handles a tap on the text sample; position is captured from this bind, so the
            // listener acts on the index the row was bound with.
            @Override
            public void onClick(View v) {
                //Preventing Multiple Click
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                // Stamped only for accepted taps, so the 700 ms window is measured from the last
                // accepted tap, not the last attempt.
                lastTimeClicked = SystemClock.elapsedRealtime();
                // VIP rows never apply a font; they open the purchase screen in a new task and
                // save is_for_introscreen as false.
                if (is_vip(position)) {
                    context.startActivity(new Intent(context, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    PreferenceManager.saveData(context, "is_for_introscreen", false);
                } else {
                    // Applying needs both checks: listed as enabled and chosen as default. Enabled
                    // but not default leads to the switch dialog, and not enabled leads to the
                    // enable dialog.
                    if ((KeyboardIsEnabled()) && (KeyboardIsSet())) {
                        // Hides the hosting activity's soft keyboard before any screen is opened.
                        hideKeyboard(context);
                        Log.w("msg", "font_nam11e==" + fonts.get(position).getName());
                        if(fonts.get(position).getFromfont().equals("system")){
                            PreferenceManager.saveData(context, "from_font", "system");
                            PreferenceManager.saveData(context, "font_style", "system");
                        }else{
                            PreferenceManager.saveData(context, "from_font", "online");
                            PreferenceManager.saveData(context, "font_style", "online");
                            // This tests the font file for this row. The download starts only
                            // when that file is absent.
                            if (!new File(PathData.file_path + PathData.font_file_path + fonts.get(position).getName()).exists()) {

                                // The fetch runs in the background; for this path the selection
                                // and file path are saved only in DownloadFont.onPostExecute.
                                new DownloadFont(holder.container, holder.progressBar, position).execute();
                            } else {

                                // The file is already present, so the selection, name and full
                                // path are saved at once and the test screen opens without a
                                // download.
                                Utils.isFontStyle =true;

                                PreferenceManager.saveData(context, "selected_pos", position);
                                PreferenceManager.saveData(context, "font_pos", position);

                                PreferenceManager.saveData(context, "font_name", fonts.get(position).getName());
                                PreferenceManager.saveData(context, "font_name_tmp", fonts.get(position).getName());

                                PreferenceManager.saveData(context, "font_path", PathData.file_path + PathData.font_file_path + fonts.get(position).getName());

                                // Posted with a 200 ms delay, so the notifyDataSetChanged call
                                // below runs before the test activity starts.
                                new Handler().postDelayed(new Runnable() {
                                    @SuppressLint("NewApi")
                                    public void run() {
                                        Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                                        intent.putExtra("from_font_applied",1);
                                        context.startActivity(intent);
                                    }
                                }, 200);

                            }
                        }
                        // Runs for both the system and online branches so the checkmark follows
                        // selected_pos; right after a download starts, the saved position is still
                        // the previous one.
                        notifyDataSetChanged();
                    }else if (KeyboardIsEnabled()){
                        // isFirstSetup is false on the switch path; the enable path below saves
                        // true.
                        PreferenceManager.saveData(context, "isFirstSetup", false);
                        SwitchDialog dialog = new SwitchDialog(context);
                        dialog.setDialogType(3)
                                .setAnimationEnable(true)
                                .setTitleText("Switch LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                                .setOtherContentText("")
                                .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(SwitchDialog dialog) {
                                        //Preventing Multiple Click
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();
                                        dialog.dismiss();
                                        // Leaves picking the default keyboard to
                                        // Data.gotoSwitchKeyboard.
                                        Data.gotoSwitchKeyboard(context);
                                    }
                                }).show();

                    } else {
                        // The handler is built before the dialog so the button can start polling
                        // right after it opens settings.
                        final InputMethodManager imm = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        final SettingsPoolingHandler handler = new SettingsPoolingHandler(context, imm);
                        PreferenceManager.saveData(context, "isFirstSetup", true);
                        EnableDialog dialog = new EnableDialog(context);
                        dialog.setDialogType(3)
                                .setAnimationEnable(true)
                                .setTitleText("Enable LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                                .setOtherContentText("")
                                .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(EnableDialog dialog) {
                                        //Preventing Multiple Click
                                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                            return;
                                        }
                                        lastTimeClicked = SystemClock.elapsedRealtime();
                                        dialog.dismiss();

                                        Log.w("msg", "invokeLanguageAndInputSettings== ");
                                        Intent intent = new Intent();
                                        // Opens the system input method settings screen, where the
                                        // keyboard can be enabled.
                                        intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        context.startActivity(intent);
                                        // Polling runs every 200 ms until the keyboard shows as
                                        // enabled or the activity is finishing or destroyed.
                                        startImePolling(handler);
                                    }
                                }).show();
                    }
                }
            }
        });
//------------------Container click--------------------//
        holder.container.setOnClickListener(new View.OnClickListener() {
            // Handles a tap on the whole row. Unlike the text tap, it saves selected_pos, font_pos
            // and font_name_tmp before checking the file. It also hands a missing online file to
            // FontActivity instead of downloading here.
            @Override
            public void onClick(View v) {
                //Preventing Multiple Click
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                    return;
                }
                lastTimeClicked = SystemClock.elapsedRealtime();
                if (is_vip(position)) {
                    context.startActivity(new Intent(context, InAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    PreferenceManager.saveData(context, "is_for_introscreen", false);
                } else {
                    if ((KeyboardIsEnabled()) && (KeyboardIsSet())) {
                        hideKeyboard(context);

                        // Saved for every non-VIP row once the keyboard is ready, before it is
                        // known whether an online file still has to be fetched.
                        Utils.isFontStyle = true;
                        PreferenceManager.saveData(context, "selected_pos", position);
                        PreferenceManager.saveData(context, "font_pos", position);
                        PreferenceManager.saveData(context, "font_name_tmp", fonts.get(position).getName());

                        Log.w("msg", "font_name==" + fonts.get(position).getPreview_img());

                        if(fonts.get(position).getFromfont().equals("system")){

                            // System fonts need no download, so font_name is saved here; this
                            // branch opens nothing and does not refresh the list.
                            PreferenceManager.saveData(context, "font_name", fonts.get(position).getName());
                            PreferenceManager.saveData(context, "from_font", "system");
                            PreferenceManager.saveData(context, "font_style", "system");

                        }else {
                            PreferenceManager.saveData(context, "from_font", "online");
                            PreferenceManager.saveData(context, "font_style", "online");

                            // When the online file is missing, the host activity is cast to
                            // FontActivity and receives the holder and position.
                            if (!new File(PathData.file_path + PathData.font_file_path + fonts.get(position).getName()).exists()) {

                                ((FontActivity) activity).showItemDataWithAds(holder, position);

                            } else {
                                // For a present file, its full path becomes font_path, the list
                                // redraws and the test screen opens 200 ms later.
                                PreferenceManager.saveData(context, "font_path", PathData.file_path + PathData.font_file_path + fonts.get(position).getName());

                                notifyDataSetChanged();

                                new Handler().postDelayed(new Runnable() {
                                    @SuppressLint("NewApi")
                                    public void run() {
                                        Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                                        intent.putExtra("from_font_applied",1);
                                        context.startActivity(intent);
                                    }
                                }, 200);

                            }
                        }

                    } else {

                        // Saved on both dialog paths, before either dialog is shown.
                        PreferenceManager.saveData(context, "SystemDialogOpened", true);
                        if (KeyboardIsEnabled()){
                            PreferenceManager.saveData(context, "isFirstSetup", false);
                            SwitchDialog dialog = new SwitchDialog(context);
                            dialog.setDialogType(3)
                                    .setAnimationEnable(true)
                                    .setTitleText("Switch LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                                    .setOtherContentText("")
                                    .setPositiveListener("Go to Switch", new SwitchDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(SwitchDialog dialog) {
                                            //Preventing Multiple Click
                                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                                return;
                                            }
                                            lastTimeClicked = SystemClock.elapsedRealtime();
                                            dialog.dismiss();
                                            Data.gotoSwitchKeyboard(context);
                                        }
                                    }).show();

                        } else {
                            final InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            final SettingsPoolingHandler handler = new SettingsPoolingHandler(context, imm);
                            PreferenceManager.saveData(context, "isFirstSetup", true);
                            EnableDialog dialog = new EnableDialog(context);
                            dialog.setDialogType(3)
                                    .setAnimationEnable(true)
                                    .setTitleText("Enable LED Keyboard  \uD83E\uDD70 \uD83E\uDD70 \uD83E\uDD70  ")
                                    .setOtherContentText("")
                                    .setPositiveListener("Go to Enable", new EnableDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(EnableDialog dialog) {
                                            //Preventing Multiple Click
                                            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                                                return;
                                            }
                                            lastTimeClicked = SystemClock.elapsedRealtime();
                                            dialog.dismiss();

                                            Log.w("msg", "invokeLanguageAndInputSettings== ");
                                            // Saved again when the enable button is pressed.
                                            PreferenceManager.saveData(context, "SystemDialogOpened", true);

                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            context.startActivity(intent);
                                            startImePolling(handler);
                                        }
                                    }).show();
                        }

                    }
                }
                // Logged for every tap that passes the debounce, including VIP rows and taps that
                // only open a dialog; the label is the font name followed by From Drawer.
                GoogleAnalytics.passEventWithLabel_forActivity(activity, GoogleAnalytics.mainScreen, GoogleAnalytics.Font_Activity, fonts.get(position).getName() + "From Drawer");
            }
        });

    }

    /**
     * Gets the enabled input methods and tests whether their string form contains this app's
     * package name. Any exception leaves the string empty, which reads as not enabled.
     */
    private boolean KeyboardIsEnabled() {
        String packages = "";
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            packages = imm.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + packages);
        } catch (Exception e) {
            packages = "";
        }

        return packages.contains(context.getPackageName());
    }

    private boolean KeyboardIsSet() {

        // Reads the current default input method as a flattened component name; it is null when
        // none is set.
        String defaultImi = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        if (defaultImi != null) {
            // SWITCH is saved as true whenever any default exists, whichever keyboard it is.
            PreferenceManager.saveData(context, "SWITCH", true);
            final ComponentName gingerBreadIme =
                    ComponentName.unflattenFromString(defaultImi);

            ComponentName appIme = new ComponentName(context, LatinIME.class);

            // True only when the default equals this app's LatinIME component; another keyboard or
            // an unparsable value gives false.
            if (appIme.equals(gingerBreadIme)) {
                return true;
            }
        }

        return false;
    }



    @Override
    public int getItemCount() {
        return fonts.size();
    }

    private boolean is_vip(int position) {
        // All three must hold: not ad-free, remote isVipEnabled true, and the row's isvip exactly
        // "1". The row is read only when the first two hold.
        return !Utils.getIsAppAdFree(context) && FirebaseConfig.remoteConfig.getBoolean("isVipEnabled") && fonts.get(position).getIsvip().equals("1");
    }

    /**
     * Shows an interstitial through the shared mediator; each of its three callbacks opens
     * KeyboardOpenTestActivity with from_font_applied set to 1 after 200 ms, and the second and
     * third also clear FontActivity.isCappingShow.
     */
    private void loadDataWithAds() {
        JavaKotlinMediatorKt.showInter(
                activity,
                ListOnlineThemeActivity.class.getSimpleName(),
                context.getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP),
                false,
                true,
                RcManager.Companion.getInstance().getAdmobManagerFromRc(context).getEnable_interstitial_all_screen(),
                () -> {
                    new Handler().postDelayed(new Runnable() {
                        @SuppressLint("NewApi")
                        public void run() {
                            Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                            intent.putExtra("from_font_applied",1);
                            context.startActivity(intent);
                        }
                    }, 200);
                    return null;
                },
                () -> {
                    FontActivity.isCappingShow = false;
                    new Handler().postDelayed(new Runnable() {
                        @SuppressLint("NewApi")
                        public void run() {
                            Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                            intent.putExtra("from_font_applied",1);
                            context.startActivity(intent);
                        }
                    }, 200);
                    return null;
                },
                () -> {
                    FontActivity.isCappingShow = false;
                    new Handler().postDelayed(new Runnable() {
                        @SuppressLint("NewApi")
                        public void run() {
                            Intent intent = new Intent(context, KeyboardOpenTestActivity.class);
                            intent.putExtra("from_font_applied",1);
                            context.startActivity(intent);
                        }
                    }, 200);
                    return null;
                }
        );


    }

    /**
     * Opens the online theme list once polling sees the keyboard enabled; SINGLE_TOP with
     * CLEAR_TOP reuses an existing instance and closes screens above it instead of stacking a new
     * one.
     */
    void openOnlineThemes() {

        Intent i = new Intent();
        i.setClass(context, ListOnlineThemeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(i);

    }

    /**
     * Looks up each row view once; container is the whole row's tap target and progressBar shows
     * download progress.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView fontPreview, downloadIcon, lockIcon, checkIcon, vipBadge;
        TextView nameText, fontText;
        CircleProgressBar progressBar;
        RelativeLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            fontPreview = itemView.findViewById(R.id.font_preview);
            downloadIcon = itemView.findViewById(R.id.download);
            lockIcon = itemView.findViewById(R.id.diy_image_lock);
            checkIcon = itemView.findViewById(R.id.iv_checkbox);
            nameText = itemView.findViewById(R.id.text);
            fontText = itemView.findViewById(R.id.font_txt);

            progressBar =  itemView.findViewById(R.id.progress_download);
            container =  itemView.findViewById(R.id.liner);
            vipBadge = itemView.findViewById(R.id.wall_vip_lable);
        }
    }

    /**
     * Fetches one online font file into the font folder on a background thread and, on success,
     * selects it. pos is fixed at construction and read again in each step, so the entry at that
     * index when the task ends is the one saved.
     */
    public class DownloadFont extends AsyncTask<String, Integer, String> {

        CircleProgressBar progressBar;
        RelativeLayout container;
        private final int pos;
        /**
         * Set when any step of the fetch throws; onPostExecute then skips the selection for rows
         * that have a file URL.
         */
        private boolean failed;

        public DownloadFont(RelativeLayout container, CircleProgressBar progressBar, int pos) {
            this.progressBar = progressBar;
            this.container = container;
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar appears only while the file is still missing.
            if (!new File(PathData.file_path + PathData.font_file_path + fonts.get(pos).getName()).exists()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            int count;
            // Creates the base folder and then the font folder, one level each, before a file is
            // written into them.
            if (!new File(PathData.file_path).exists()) {
                new File(PathData.file_path).mkdir();
            }
            if (!new File(PathData.file_path + PathData.font_file_path).exists()) {
                new File(PathData.file_path + PathData.font_file_path).mkdir();
            }

            String fname = fonts.get(pos).getName();

            Log.w("msg", "fname=" + fname);
            URLConnection conection = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                // font_file is the download URL; an empty or malformed value throws here and sets
                // failed.
                URL url = new URL(fonts.get(pos).getFont_file());
                // This instrumented connection is used only for the content length; the bytes are
                // read through a separate stream opened from the same URL below.
                conection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conection.connect();
                // Returns -1 when the server sends no length, in which case no progress is
                // published.
                int lenghtOfFile = conection.getContentLength();

                input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                // Written under the font's name, which is the same path the binder checks for the
                // lock and download marks.
                output = new FileOutputStream(PathData.file_path + PathData.font_file_path + fname);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        // total is a long, so total * 100 cannot overflow for large files.
                        // Example: 512 of 2048 bytes gives 51200 / 2048 = 25 percent.
                        publishProgress((int) ((total * 100) / lenghtOfFile));
                    }

                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
            } catch (Exception e) {
                // The partly written file is deleted so the binder and tap handlers keep treating
                // the font as not downloaded.
                failed = true;
                if (output != null) {
                    IOUtils.closeQuietly(output);
                    new File(PathData.file_path + PathData.font_file_path + fname).delete();
                }
            } finally {
                // Runs on both success and failure; closeQuietly ignores streams that are null or
                // already closed, and an HTTP connection is disconnected.
                IOUtils.closeQuietly(output);
                IOUtils.closeQuietly(input);
                if (conection instanceof HttpURLConnection) {
                    ((HttpURLConnection) conection).disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Hidden on both outcomes.
            progressBar.setVisibility(View.GONE);
            // The Default row has no file to fetch; its failed fetch still selects it.
            if (failed && !fonts.get(pos).getFont_file().isEmpty()) {
                return;
            }
            // Saves the same preferences as an immediate apply: the selection, the name and the
            // full file path.
            Utils.isFontStyle =true;
            PreferenceManager.saveData(context, "selected_pos", pos);
            PreferenceManager.saveData(context, "font_pos", pos);
            PreferenceManager.saveData(context, "font_name", fonts.get(pos).getName());
            PreferenceManager.saveData(context, "font_name_tmp", fonts.get(pos).getName());
            Log.w("msg", "check_File---" + new File(PathData.file_path + PathData.font_file_path + fonts.get(pos).getName()).exists());
            PreferenceManager.saveData(context, "font_path", PathData.file_path + PathData.font_file_path + fonts.get(pos).getName());
            // Redraws so the check, lock and download marks follow the new file and selection,
            // then shows the interstitial that leads to the test screen.
            notifyDataSetChanged();
            loadDataWithAds();

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            try {
                // Null-checked and guarded so a failed progress update cannot stop the task.
                if (progressBar!= null)
                    progressBar.setProgress(progress[0]);
            } catch (Exception e) {

            }
            super.onProgressUpdate(progress);
        }
    }

    /**
     * Polls with self-posted messages. Each message checks whether this app's input method is
     * enabled and opens the online theme list if so; otherwise it posts the next check 200 ms
     * later.
     */
    private final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<Context> {
        private static final int MSG_POLLING_IME_SETTINGS = 0;
        private static final long IME_SETTINGS_POLLING_INTERVAL = 200;
        private final InputMethodManager mImmInHandler;

        public SettingsPoolingHandler(@Nonnull Context context, InputMethodManager imm) {
            super(context);
            mImmInHandler = imm;
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the adapter's context, not the reference held by the wrapper.
            final Context context = MYFontAdpter.this.context;
            if (context == null) {
                return;
            }
            // The chain ends quietly here, since no next message is posted once the activity is
            // finishing or destroyed.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            switch (msg.what) {
                case MSG_POLLING_IME_SETTINGS:
                    // Uses the manager captured at construction; a match ends the chain without
                    // rescheduling.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(context, mImmInHandler)) {
                        openOnlineThemes();
                        return;
                    }
                    startPollingImeSettings();
                    break;
            }
        }

        public void startPollingImeSettings() {
            // Each call queues one delayed message; the interval is in milliseconds.
            sendMessageDelayed(obtainMessage(MSG_POLLING_IME_SETTINGS), IME_SETTINGS_POLLING_INTERVAL);
        }

        /**
         * Removes any pending poll. Otherwise the chain stops once the IME is enabled or the
         * activity is finishing or destroyed.
         */
        public void cancelPollingImeSettings() {
            removeMessages(MSG_POLLING_IME_SETTINGS);
        }
    }

    /**
     * Cancels the previous handler's pending check before installing the new one, so repeated
     * presses of the enable button leave only the newest chain queued.
     */
    private void startImePolling(SettingsPoolingHandler handler) {
        if (imeSettingsHandler != null) {
            imeSettingsHandler.cancelPollingImeSettings();
        }
        imeSettingsHandler = handler;
        handler.startPollingImeSettings();
    }

    /**
     * Starts the same download as the text tap for a given holder and position, from outside the
     * adapter.
     */
    public void dowloadFontOnListClick(ViewHolder holder, int position1) {
        new DownloadFont(holder.container, holder.progressBar, position1).execute();
    }

    public void hideKeyboard(Context context) {

        try {

            // The context is treated as an activity to reach its focused view; the hide runs only
            // when a focused view with a window token exists, and a NullPointerException along the
            // way is swallowed.
            Activity mActivity = (AppCompatActivity) context;

            View view = mActivity.getWindow().getCurrentFocus();

            if (view != null && view.getWindowToken() != null) {
                IBinder binder = view.getWindowToken();
                InputMethodManager mkeyboard = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // hide soft keyboard irrespective of whether it was shown or not
                mkeyboard.hideSoftInputFromWindow(binder, 0);
            }
        } catch (NullPointerException e) {
        }

    }
}
