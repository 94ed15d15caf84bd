package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.DiyBgThemeAdpter;
import com.gardevex.adapter.DiyFontThemeAdpter;
import com.gardevex.adapter.DiyGravityThemeAdpter;
import com.gardevex.adapter.DiyKeyThemeAdpter;
import com.gardevex.adapter.DiySoundThemeAdpter;
import com.gardevex.crashLog.LogException;
import com.gardevex.model.CustomBgClass;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.PathData;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Fills the DIY settings grid for a chosen section and page, and sets key preview images when a
 * key view is pressed.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * This is the context for every adapter built in getDiy_bgsetting, so it must be set before
     * that method runs, along with diyGridView.
     */
    public DiyActivity act;

    GridView diyGridView;
    DiyBgThemeAdpter bgThemeAdapter;
    DiyKeyThemeAdpter keyThemeAdapter;
    DiyFontThemeAdpter fontThemeAdapter;
    DiySoundThemeAdpter soundThemeAdapter;
    DiyGravityThemeAdpter gravityThemeAdapter;


    public void getDiy_bgsetting(String diy_setting, int pos) {
        // Only the background adapter is cleared here; the other adapter fields keep their last
        // values. A pos with no branch leaves the grid showing its previous adapter.
        bgThemeAdapter = null;
        if (diy_setting.contains("bg")) {
            if (pos == 0) {
                Log.w("DiyActivity+++++", "From_bg_pos_0==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "text_color", 0));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);

            } else if (pos == 1) {
                Log.w("DiyActivity+++++", "From_bg_pos_1==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                // This entry passes pos, which is 1 here, as the last argument, while the other
                // background entries pass 0.
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "menu_color", pos));
                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);
            } else if (pos == 2) {
                Log.w("DiyActivity+++++", "From_bg_pos_2==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "blur", 0));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);

            } else if (pos == 3) {
                Log.w("DiyActivity+++++", "From_bg_pos_0==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "bg_color", 0));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);

            }
        }
        // This check is a separate if, not part of the "bg" chain. A setting containing both "bg"
        // and "gif" builds both adapters, and the "gif" one is left on the grid.
        if (diy_setting.contains("gif")) {
            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "text_color", pos));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);
            } else if (pos == 1) {
                Log.w("DiyActivity+++++", "From_bg_pos_0==" + pos);
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "menu_color", pos));

                bgThemeAdapter = new DiyBgThemeAdpter(act, customBgClassList,false);
                diyGridView.setAdapter(bgThemeAdapter);
            }

        } else if (diy_setting.contains("key")) {

            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_trans", 0));

                keyThemeAdapter = new DiyKeyThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(keyThemeAdapter);
            } else if (pos == 1) {

                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_height", 0));

                keyThemeAdapter = new DiyKeyThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(keyThemeAdapter);
            }

        } else if (diy_setting.contains("font")) {

            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_color", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 1) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_size", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 2) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "suggest_text_size", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 3) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "suggest_text_color", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            } else if (pos == 4) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "font_shaddow", 0));

                fontThemeAdapter = new DiyFontThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(fontThemeAdapter);
            }

        } else if (diy_setting.contains("sound")) {

            if (pos == 0) {
                ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
                customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "key_volume", 0));

                soundThemeAdapter = new DiySoundThemeAdpter(act, customBgClassList);
                diyGridView.setAdapter(soundThemeAdapter);
            }

        } else if (diy_setting.contains("gravity")) {

            ArrayList<CustomBgClass> customBgClassList = new ArrayList<>();
            customBgClassList.add(new CustomBgClass(R.drawable.ic_choosecolor, "keyPress_popup", 0));

            gravityThemeAdapter = new DiyGravityThemeAdpter(act, customBgClassList,false);
            diyGridView.setAdapter(gravityThemeAdapter);

        }
    }

    /**
     * Each field is the preview image for one key. getPressClick sets only the view that matches
     * the pressed id.
     */
    ImageView keyQImage, keyWImage, keyEImage, keyRImage, keyTImage, keyYImage, keyUImage, keyIImage, keyOImage, keyPImage,
            keyAImage, keySImage, keyDImage, keyFImage, keyGImage, keyHImage, keyJImage, keyKImage, keyLImage, keyZImage,
            keyXImage, keyCImage, keyVImage, keyBImage, keyNImage, keyMImage, spaceKeyImage, dotKeyImage, numKeyImage,
            shiftKeyImage, delKeyImage, enterKeyImage, commaKeyImage;

    /**
     * These are read only when themeType is not "static", and getPressClick passes them to the
     * image views as they are.
     */
    private Bitmap key_unpresed_bitmap, spacekey_unpresed_bitmap, del_unpresed_bitmap, dot_unpresed_bitmap;
    String themeType;


    /**
     * The key sound plays when "sound_pos" is nonzero, then only the key whose id matches v gets a
     * new image. An id with no match changes no image, but the sound still plays.
     */
    public void getPressClick(View v) {

        // "static" themes take drawable ids from the LatinIME arrays at index 0. Any other theme
        // type uses the bitmaps held in the fields above, which must be loaded first.
        if (themeType.equals("static")) {
            if (getDiyPrefrenceInt("sound_pos", 0) != 0) {
                playsound();
            }
            if (v.getId() == R.id.buttonq) {
                keyQImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonw) {
                keyWImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttone) {
                keyEImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonr) {
                keyRImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttont) {
                keyTImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttony) {
                keyYImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonu) {
                keyUImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttoni) {
                keyIImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttono) {
                keyOImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonp) {
                keyPImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttona) {
                keyAImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttons) {
                keySImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttond) {
                keyDImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonf) {
                keyFImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttong) {
                keyGImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonh) {
                keyHImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonj) {
                keyJImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonk) {
                keyKImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonl) {
                keyLImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonz) {
                keyZImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonx) {
                keyXImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonc) {
                keyCImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonv) {
                keyVImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonb) {
                keyBImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonn) {
                keyNImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonm) {
                keyMImage.setImageResource(LatinIME.generalKeys_presed[0]);
            } else if (v.getId() == R.id.buttonnum) {
                numKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttonDel) {
                delKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttonENter) {
                enterKeyImage.setImageResource(LatinIME.sidekey_unpresed[0]);
            } else if (v.getId() == R.id.buttondot) {
                dotKeyImage.setImageResource(LatinIME.dotKeys_unpresed[0]);
            } else if (v.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageResource(LatinIME.dotKeys_unpresed[0]);
            } else if (v.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageResource(LatinIME.spacekey_unpresed[0]);
            }
        } else {
            if (getDiyPrefrenceInt("sound_pos", 0) != 0) {
                playsound();
            }
            if (v.getId() == R.id.buttonq) {
                keyQImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonw) {
                keyWImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttone) {
                keyEImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonr) {
                keyRImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttont) {
                keyTImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttony) {
                keyYImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonu) {
                keyUImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttoni) {
                keyIImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttono) {
                keyOImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonp) {
                keyPImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttona) {
                keyAImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttons) {
                keySImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttond) {
                keyDImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonf) {
                keyFImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttong) {
                keyGImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonh) {
                keyHImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonj) {
                keyJImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonk) {
                keyKImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonl) {
                keyLImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonz) {
                keyZImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonx) {
                keyXImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonc) {
                keyCImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonv) {
                keyVImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonb) {
                keyBImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonn) {
                keyNImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonm) {
                keyMImage.setImageBitmap(key_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonnum) {
                // In bitmap themes the number, shift, delete and enter keys all reuse
                // del_unpresed_bitmap.
                numKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonDel) {
                delKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonENter) {
                enterKeyImage.setImageBitmap(del_unpresed_bitmap);
            } else if (v.getId() == R.id.buttondot) {
                dotKeyImage.setImageBitmap(dot_unpresed_bitmap);
            } else if (v.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageBitmap(dot_unpresed_bitmap);
            } else if (v.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageBitmap(spacekey_unpresed_bitmap);
            }
        }
    }


    /**
     * Formats a byte count with 1024-based units from B to TB.
     */
    public String getReadableFileSize(long size) {
        // Zero and negative sizes return "0" with no unit. This also keeps Math.log10 away from
        // zero, where it would give negative infinity.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the largest power of 1024 not above size. For example, 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so 1536 / 1024 = 1.5 and the text is
        // "1.5 KB". A size of 1023 stays "1,023 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most one decimal and drops a trailing zero, so 2048 prints "2 KB".
        // Grouping and decimal marks follow the default locale.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // Next free number for a "My Theme N" folder; 1 when none can be found.
    public int getTotalIndex(int pos) {
        // Starts at 1 so that a missing folder, an empty list or any caught exception all yield
        // the first theme number.
        int countIndex = 1;
        try {

            ArrayList<Integer> btitleArray = new ArrayList<Integer>();

            File dir = new File(PathData.DiyDefaultTheme);
            if (dir.exists()) {
                String[] files = dir.list();
                // list() returns null when the path is not a readable directory, and the result
                // then stays 1.
                if (files != null) {
                    for (String file : files) {
                        if (file.contains("My Theme")) {
                            // Only the exact prefix "My Theme " is removed. A matching name with
                            // any other text left over fails to parse, and the catch block again
                            // leaves the result at 1.
                            btitleArray.add(Integer.parseInt(file.replace("My Theme ", "")));
                        }
                    }
                    // Collections.max throws on an empty list, so a folder with no "My Theme"
                    // entries ends in the catch block and the method returns 1.
                    int getMaxValue = Collections.max(btitleArray);
                    // The caller's pos is kept only when it is above every existing number. For
                    // example, folders "My Theme 1" and "My Theme 3" give 4 for pos 2 and give 5
                    // for pos 5.
                    if (pos > getMaxValue) {
                        countIndex = pos;
                    } else {
                        countIndex = getMaxValue + 1;
                    }
                }
            } else {
                // A missing folder is created here and the result stays 1, since no theme numbers
                // exist yet.
                dir.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogException.logError("getTotalIndex", e);
        }
        return countIndex;

    }


}
