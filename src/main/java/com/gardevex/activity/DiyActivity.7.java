package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.TabTitlesAdapter;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.service.LatinIME;
import com.gardevex.staticdata.StaticData;
import com.gardevex.view.MovableFloatingActionButton;
import com.gardevex.view.NonSwipeableViewPager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import java.util.ArrayList;

/**
 * Activity for building a custom keyboard theme. It shows a live key preview and a tab strip whose
 * selection drives the theme pager.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    /**
     * Compared case-insensitively with "static" to pick between drawable resources and the
     * pressed-key bitmaps below. A null value selects the bitmap path.
     */
    String themeType;

    /**
     * Used only when themeType is not "static". The num, shift, delete and enter keys all share
     * this one bitmap.
     */
    private Bitmap del_presed_bitmap;
    /**
     * Shared by both the dot key and the comma key.
     */
    private Bitmap dot_presed_bitmap;
    private Bitmap spacekey_presed_bitmap;
    private Bitmap key_presed_bitmap;

    ImageView keyQImage, keyWImage, keyEImage, keyRImage, keyTImage, keyYImage, keyUImage, keyIImage, keyOImage, keyPImage,
            keyAImage, keySImage, keyDImage, keyFImage, keyGImage, keyHImage, keyJImage, keyKImage, keyLImage,
            keyZImage, keyXImage, keyCImage, keyVImage, keyBImage, keyNImage, keyMImage,
            numKeyImage, shiftKeyImage, delKeyImage, enterKeyImage, dotKeyImage, commaKeyImage, spaceKeyImage;
    NonSwipeableViewPager themePager;
    MovableFloatingActionButton previewFab;
    MovableFloatingActionButton dismissFab;
    LinearLayout settingsLayout;
    RelativeLayout keyboardLayout;
    RelativeLayout keyboardContainer;
    FrameLayout previewContainer;
    RelativeLayout defaultPanel;

    DiscreteScrollView discreteScrollView;

    /**
     * Resets the preview key image for the tapped view. A view id that matches no key changes
     * nothing. In the "static" theme, the letter keys take index 0 of generalKeys_unpresed, while
     * the num, shift, delete, enter, dot, comma and space keys take index 0 of their *_presed
     * arrays. In any other theme, every key takes one of the four bitmap fields.
     */
    public void getUnPressClick(View view) {
        if (themeType != null && themeType.equalsIgnoreCase("static")) {
            // Sound plays only on the "static" path, and only when the stored sound_pos is not 0.
            // The default of 0 keeps a first run silent.
            if (getDiyPrefrenceInt("sound_pos", 0) != 0)
                playsound();
            if (view.getId() == R.id.buttonq) {
                keyQImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonw) {
                keyWImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttone) {
                keyEImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonr) {
                keyRImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttont) {
                keyTImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttony) {
                keyYImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonu) {
                keyUImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttoni) {
                keyIImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttono) {
                keyOImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonp) {
                keyPImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttona) {
                keyAImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttons) {
                keySImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttond) {
                keyDImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonf) {
                keyFImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttong) {
                keyGImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonh) {
                keyHImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonj) {
                keyJImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonk) {
                keyKImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonl) {
                keyLImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonz) {
                keyZImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonx) {
                keyXImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonc) {
                keyCImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonv) {
                keyVImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonb) {
                keyBImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonn) {
                keyNImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonm) {
                keyMImage.setImageResource(LatinIME.generalKeys_unpresed[0]);
            } else if (view.getId() == R.id.buttonnum) {
                // The num, shift, delete and enter keys all use the same side-key drawable.
                numKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttonDel) {
                delKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttonENter) {
                enterKeyImage.setImageResource(LatinIME.sidekey_presed[0]);
            } else if (view.getId() == R.id.buttondot) {
                // The dot and comma keys share one drawable.
                dotKeyImage.setImageResource(LatinIME.dotKeys_presed[0]);
            } else if (view.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageResource(LatinIME.dotKeys_presed[0]);
            } else if (view.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageResource(LatinIME.spacekey_presed[0]);
            }
        } else {
            // No sound is played on this path, whatever sound_pos holds.
            if (view.getId() == R.id.buttonq) {
                keyQImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonw) {
                keyWImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttone) {
                keyEImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonr) {
                keyRImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttont) {
                keyTImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttony) {
                keyYImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonu) {
                keyUImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttoni) {
                keyIImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttono) {
                keyOImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonp) {
                keyPImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttona) {
                keyAImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttons) {
                keySImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttond) {
                keyDImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonf) {
                keyFImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttong) {
                keyGImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonh) {
                keyHImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonj) {
                keyJImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonk) {
                keyKImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonl) {
                keyLImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonz) {
                keyZImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonx) {
                keyXImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonc) {
                keyCImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonv) {
                keyVImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonb) {
                keyBImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonn) {
                keyNImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonm) {
                keyMImage.setImageBitmap(key_presed_bitmap);
            } else if (view.getId() == R.id.buttonnum) {
                numKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttonshift) {
                shiftKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttonDel) {
                delKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttonENter) {
                enterKeyImage.setImageBitmap(del_presed_bitmap);
            } else if (view.getId() == R.id.buttondot) {
                dotKeyImage.setImageBitmap(dot_presed_bitmap);
            } else if (view.getId() == R.id.buttoncomma) {
                commaKeyImage.setImageBitmap(dot_presed_bitmap);
            } else if (view.getId() == R.id.buttonSpace1) {
                spaceKeyImage.setImageBitmap(spacekey_presed_bitmap);
            }
        }
    }


    /**
     * Closes the preview and returns to the default panel. The dismiss button takes the preview
     * button's current horizontal position, so it appears where the user last left the movable
     * button.
     */
    public void hidePreview() {
        // This is read from previewFab before that button is hidden below.
        float buttonX = previewFab.getX();
        dismissFab.setX(buttonX);
        previewFab.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.GONE);
        dismissFab.setVisibility(View.VISIBLE);
        keyboardContainer.setVisibility(View.GONE);
        defaultPanel.setVisibility(View.VISIBLE);
        // This empties the preview host, so the next preview starts with no leftover child views.
        previewContainer.removeAllViews();
    }

    public void hideDiySetting() {
        settingsLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the tab titles to the scroll view and wires its listeners. Each call adds another
     * item-changed listener and another scroll listener rather than replacing the earlier ones.
     * Calling it twice therefore makes every change run twice.
     */
    public void initMagicIndicator(ArrayList<CustomBgTitle> titleList) {
        /*we create the adapter*/
        TabTitlesAdapter adp = new TabTitlesAdapter(titleList);
        discreteScrollView.setAdapter(adp);

        discreteScrollView.addOnItemChangedListener((viewHolder, adapterPosition) -> onTabItemChanged(viewHolder, adapterPosition));
        discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<TabTitlesAdapter.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull TabTitlesAdapter.ViewHolder currentItemHolder, int adapterPosition) {
                // The current tab's text is hidden as soon as a scroll begins. Nothing in this
                // listener shows it again, because onScrollEnd is empty.
                currentItemHolder.hideText();
            }

            @Override
            public void onScrollEnd(@NonNull TabTitlesAdapter.ViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable TabTitlesAdapter.ViewHolder currentHolder, @Nullable TabTitlesAdapter.ViewHolder newCurrentHolder) {
                // This runs on every scroll update, not just once per change. The tab at position
                // 1 turns off both the menu-color flag and the text-color flag, and every other
                // position turns both on. Because these flags are static, they stay as set after
                // this activity ends.
                if (currentPosition == 1) {
                    StaticData.isMenuColor = false;
                    StaticData.isTextColor = false;
                } else {
                    StaticData.isMenuColor = true;
                    StaticData.isTextColor = true;
                }
                // The pager follows the tab strip's current position with a smooth scroll. The
                // pager's pages must therefore be in the same order as titleList.
                themePager.setCurrentItem(currentPosition, true);
            }
        });

    }

}
