/*
 * Shows the sticker folders stored under a path read from preferences as a row of thumbnail tabs
 * over a pager, with one grid page per folder, and shares a tapped sticker as an image. onCreate
 * reads the path, then findViewByIds binds the views and builds everything through
 * getAllEmojiTabFromDirectory. That method fills the page adapter and a list of tab thumbnails,
 * which initMagicIndicatorSticker turns into a tab strip bound to the pager. When the directory is
 * empty or cannot be listed, the pager and header are hidden and a download button is shown
 * instead. The download button, the more button and the back key each restart StickerActivity in a
 * cleared task.
 */
package com.renrorex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renrorex.R;
import com.renrorex.adpter.StickerSubDataAdapter;
import com.renrorex.adpter.WAStickerTabImageDetailAdapter;
import com.renrorex.model.WAStickerEmojiModel;
import com.renrorex.preference.PreferenceManager;
import com.renrorex.staticData.GifskeyUtils;

import java.io.File;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SimpleIMEcodeActivity extends BaseActivity {
    MagicIndicator magicIndicator;
    private RelativeLayout sticker_top;
    private ViewPager emojiviewpager;
    private StickerSubDataAdapter EmojiSubDataAdapter;
    private WAStickerTabImageDetailAdapter stickerTabImageDetailAdapter;
    MaterialRippleLayout moreEmojiRipple;
    Button downloadButton;


    /**
     * Time in elapsedRealtime milliseconds of the last accepted click. The tab titles and both
     * GotoSticker buttons share it, so a click on any of them within 700 ms of another accepted
     * click is ignored.
     */
    private long lastTimeClicked = 0;
    /**
     * Sticker root read in onCreate. It has to be set before findViewByIds runs, because the pages
     * are built from it there.
     */
    String stickerPath = "";

    /**
     * Copies the sticker at pathSticker to a new .png file made by GifskeyUtils, then sends it
     * with an ACTION_SEND image intent through a FileProvider content URI, so the receiving app
     * gets the copy rather than the original path. Any failure, such as a missing source file, is
     * only logged.
     */
    @SuppressLint("WrongConstant")
    private void ShareImage(String pathSticker) {
        try {

            Uri stickerUri;
            Intent intent = new Intent(Intent.ACTION_SEND);
            File file = null;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/*");

            file = new File(pathSticker);
            /*share in temp folder*/
            File shareFile = GifskeyUtils.makeDirectoryAndCreateFile_Image(SimpleIMEcodeActivity.this, ".png");

            GifskeyUtils.copyFile(file, shareFile);

            // The authority is the package name plus .provider. It has to match a FileProvider
            // declared for the app, or getUriForFile throws and the share ends in the log line
            // below.
            stickerUri = FileProvider.getUriForFile(SimpleIMEcodeActivity.this, getPackageName() + ".provider", shareFile);
            intent.putExtra(Intent.EXTRA_STREAM, stickerUri);


            Intent chooser = Intent.createChooser(intent, "Share Emoji");

            chooser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);

            // The first chooser is wrapped in a second one titled Share via, and it is this outer
            // intent that is started.
            Intent shareIntent = Intent.createChooser(chooser, "Share via");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);


        } catch (Exception e) {
            Log.w("msg", "share catch " + e.toString());
        }
    }

    /*making all elements id*/
    private void findViewByIds() {

        moreEmojiRipple = (MaterialRippleLayout) findViewById(R.id.btn_more_emoji);
        sticker_top = (RelativeLayout) findViewById(R.id.sticker_top);
        downloadButton = (Button) findViewById(R.id.download_button);
        magicIndicator = (MagicIndicator) findViewById(R.id.emojiTabLayout);
        emojiviewpager = (ViewPager) findViewById(R.id.emojiviewpager);

        // Runs only after all five views above are bound, because getAllEmojiTabFromDirectory
        // changes their visibility and adapters.
        getAllEmojiTabFromDirectory(stickerPath);
    }

    /**
     * Treats each subfolder of stickerPath that holds files as one sticker pack. For each pack it
     * adds a grid page to EmojiSubDataAdapter and the pack's 0.webp path to path_thumb, which then
     * drives the tab strip. A fresh StickerSubDataAdapter is made on every call.
     */
    private void getAllEmojiTabFromDirectory(String stickerPath) {

        EmojiSubDataAdapter = new StickerSubDataAdapter();


        File sticker_path = new File(stickerPath);
        Log.w("msg", "STicker_path== " + stickerPath);

        File root = new File(stickerPath+"/");
        // Creates the root when it is missing. listFiles on the new empty folder then gives an
        // empty array, which leads to the download-button branch below.
        if (!root.exists()){

            root.mkdir();

        }

        ArrayList<String> path_thumb;
        File[] files = sticker_path.listFiles();

        path_thumb = new ArrayList<>();
        try {


            // A null listing, such as a path that is not a readable folder, throws here. The catch
            // handles it and shows the download button, the same as for an empty folder.
            if (files.length != 0) {


                // Stickers exist, so the download prompt is replaced by the tab header and the
                // pager.
                downloadButton.setVisibility(View.GONE);
                sticker_top.setVisibility(View.VISIBLE);
                emojiviewpager.setVisibility(View.VISIBLE);


                Log.w("msg", "STicker_path_files== " + files.length);


                Log.w("msg", "old sticker files---" + files.length);
                Log.w("msg", "old sticker files---" + Arrays.toString(files));
                for (int gr = 0; gr < files.length; gr++) {
                    Log.w("msg", "for loop---");
                    Log.w("msg", "for loop files---" + files[gr].listFiles());

                    Log.w("msg", "for loop files---" + files);

                    List<WAStickerEmojiModel> emojiModels = new ArrayList<>();
                    // This is null for a plain file at the top level, which is skipped.
                    File[] folder_files = files[gr].listFiles();
                    if (folder_files == null) {
                        continue;
                    }

                    // Only folders that hold files get a thumbnail entry, matching the pages added
                    // below. stickerPath is joined without a
                    // separator, so it must end with one: "/s/" and "cats" give "/s/cats/0.webp".
                    if (folder_files.length != 0) {
                        path_thumb.add(this.stickerPath + files[gr].getName() + File.separator + "0.webp");
                    }

                    Log.w("msg", "new sticker folder---" + folder_files.length);

                    Log.w("msg", "new pathr---" + path_thumb.size());

                    // getting sticker files
                    if (folder_files.length != 0) {

                        for (int fl = 0; fl < folder_files.length; fl++) {

                            File folder_file = folder_files[fl];


                            Log.w("msg", "new sticker files folder getName---" + folder_file.getName());

                            Log.w("msg", "new sticker files folder getAbsolutePath---" + files[gr].getName());


                            // Only the part before the first dot is kept, and .webp is appended.
                            // For folder cats and file 3.png under /s/, the third argument below
                            // becomes /s/cats/3.png and the fourth /s/cats/3.webp. A name like
                            // a.b.png gives a.webp.
                            String[] filenameArray = folder_file.getName().split("\\.");
                            String extension = filenameArray[filenameArray.length - 1];


                            Log.w("msg", "new filenameArray--" + filenameArray);

                            Log.w("msg", "new thumb main --" + this.stickerPath + files[gr].getName()
                                    + File.separator + "0.webp");
                            Log.w("msg", "new type--" +"webp");
                            Log.w("msg", "new thumb path --" + this.stickerPath +files[gr].getName()
                                    + File.separator + folder_file.getName());

                            Log.w("msg", "new share--" + this.stickerPath + files[gr].getName()
                                    + File.separator + filenameArray[0] +".webp");

                            // One model is added per file in the folder, so emojiModels.size()
                            // equals folder_files.length and is nonzero exactly when a thumbnail
                            // was added above.
                            emojiModels.add(new WAStickerEmojiModel(files[gr].getName(), this.stickerPath,
                                    this.stickerPath + files[gr].getName()
                                            + File.separator + folder_file.getName(), this.stickerPath+files[gr].getName()
                                    + File.separator + filenameArray[0] +".webp", "webp"));
                        }
                        Log.w("msg", "Sticker_EmojiThumb------ " + emojiModels.size());
                    }


                    // page view for this sticker folder
                    RelativeLayout itemView = (RelativeLayout)
                            getLayoutInflater().inflate(R.layout.fragment_emoji_data, null);
                    RecyclerView data_list = (RecyclerView) itemView.findViewById(R.id.data_list);
                    // Only folders that hold files get a page, and the page is added at its tab
                    // index. The pager adapter is set again after each page, so the last
                    // call covers all pages added so far.
                    if (emojiModels.size() != 0) {
                        stickerTabImageDetailAdapter = new WAStickerTabImageDetailAdapter(SimpleIMEcodeActivity.this, emojiModels);

                        // Four stickers per row.
                        data_list.setLayoutManager(new GridLayoutManager(SimpleIMEcodeActivity.this, 4));

                        data_list.setAdapter(stickerTabImageDetailAdapter);

                        // path_thumb.size() - 1 is this folder's tab index. With folders a
                        // (files), b (empty) and c (files), a gets 0, b adds nothing and c gets 1.
                        EmojiSubDataAdapter.addView(itemView, path_thumb.size() - 1);
                        EmojiSubDataAdapter.notifyDataSetChanged();

                        emojiviewpager.setAdapter(EmojiSubDataAdapter);


                    }

                    Log.w("msg", "emojiviewpager=" + emojiModels.size());

                    // The listener captures this iteration's emojiModels, so tapping position p on
                    // a page shares the p-th sticker of that page's own folder.
                    data_list.addOnItemTouchListener(new RecyclerItemClickListener(SimpleIMEcodeActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            Log.w("msg", "Sticker data--- " + emojiModels.get(position).getShare_path());
                            ShareImage(emojiModels.get(position).getShare_path());

                        }
                    }));
                }
                // Built once after the loop, so the tab count equals the number of pages added.
                initMagicIndicatorSticker(path_thumb);
            } else {
                // Toggles only when the button is hidden, so an already shown prompt is left as it
                // is.
                if (downloadButton.getVisibility() == View.GONE) {

                    downloadButton.setVisibility(View.VISIBLE);
                    sticker_top.setVisibility(View.GONE);
                    emojiviewpager.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            // Any exception in the scan lands here, including the one from a null listing. The
            // prompt is shown only when files is null or empty, so a failure partway through a
            // non-empty folder leaves the pages built so far in place.
            if (files != null) {

                if (files.length == 0) {
                    if (downloadButton.getVisibility() == View.GONE) {

                        downloadButton.setVisibility(View.VISIBLE);
                        sticker_top.setVisibility(View.GONE);
                        emojiviewpager.setVisibility(View.GONE);

                    }
                }


            } else {

                if (downloadButton.getVisibility() == View.GONE) {

                    downloadButton.setVisibility(View.VISIBLE);
                    sticker_top.setVisibility(View.GONE);
                    emojiviewpager.setVisibility(View.GONE);

                }
            }
        }


    }


    /**
     * Builds one tab per entry of path_thumb, showing that file as the tab image with
     * sticker_error as the placeholder. It then binds the strip to emojiviewpager so that swipes
     * and tab taps stay in step.
     */
    private void initMagicIndicatorSticker(ArrayList<String> path_thumb) {


        Log.w("msg", "path_size=======" + path_thumb.size());
        CommonNavigator commonNavigator = new CommonNavigator(SimpleIMEcodeActivity.this);


        commonNavigator.setScrollPivotX(0.25f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return path_thumb == null ? 0 : path_thumb.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20 dp width set below, not at the
                // tab's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#736bff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_sticker_new_view_pager, null);
                SimpleDraweeView image_thumb = (SimpleDraweeView) customLayout.findViewById(R.id.title_img);


                Log.w("msg", "path_thumb=======" + path_thumb.get(position));

                Uri imageUri = Uri.fromFile(new File(path_thumb.get(position)));

                Log.w("msg", "imageUri=======" + imageUri);
                image_thumb.setImageURI(imageUri);

                image_thumb.getHierarchy().setPlaceholderImage(R.drawable.sticker_error);


                commonPagerTitleView.setContentView(customLayout);

                int padding = UIUtil.dip2px(context, 5);
                commonPagerTitleView.setPadding(padding, 0, padding, 0);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Debounced against the shared lastTimeClicked. A tap at 1,000 ms followed
                        // by one at 1,500 ms is dropped, because 500 < 700.
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                            return;
                        }
                        lastTimeClicked = SystemClock.elapsedRealtime();

                        // position is captured for each title view, so every tab selects its own
                        // page.
                        emojiviewpager.setCurrentItem(position);
                    }
                });

                return commonPagerTitleView;
            }


        });
        magicIndicator.setNavigator(commonNavigator);

        // Bound after the navigator is set, so that page changes move the indicator and tab taps
        // move the pager.
        ViewPagerHelper.bind(magicIndicator, emojiviewpager);
    }

    /*setting clicks listners*/
    private void setAllClicks() {

        // Both buttons use the same debounced path back to StickerActivity.
        moreEmojiRipple.setOnClickListener(new GotoSticker());
        downloadButton.setOnClickListener(new GotoSticker());

    }

    @Override
    public void onBackPressed() {

        // Back does not call super. It starts StickerActivity with CLEAR_TASK and NEW_TASK, which
        // clears the task so that StickerActivity becomes its only activity.
        Intent intent = new Intent(SimpleIMEcodeActivity.this, StickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /*overriding on create activity*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_imecode);

        // StickerActivity reads this same key into Data.sticker_sdcard_path.
        stickerPath = PreferenceManager.getStringData(SimpleIMEcodeActivity.this,"sticker_sdcard_path_in_module");


        /*making all elements id*/
        findViewByIds();

        /*setting clicks listners*/
        setAllClicks();
    }

    /**
     * Click handler shared by the download and more buttons. It drops clicks within 700 ms of the
     * last accepted one, then opens StickerActivity in a cleared task, the same way as back.
     */
    private class GotoSticker implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700) {
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();

            Intent intent = new Intent(SimpleIMEcodeActivity.this, StickerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }


}
