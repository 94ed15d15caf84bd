package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.example.base_module.RcAdmobManager;
import com.example.base_module.RcManager;
import com.guardanis.imageloader.ImageRequest;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.StickerSubDataAdapter;
import com.gardevex.helper.Blurry;
import com.gardevex.model.CustomBgTitle;
import com.gardevex.staticdata.StaticData;
import com.gardevex.utility.Utils;
import com.gardevex.view.MovableFloatingActionButton;
import java.io.File;
import java.util.ArrayList;

/**
 * Live keyboard preview for building a custom theme. Most of its public setters update the preview
 * and store the choice in temporary preferences and Utils.themeSaveTmpModel.
 */
@SuppressLint("All")
public class DiyActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    public static Boolean isCappingShow = true;
    ImageView keyLImage;
    ImageView keyZImage;
    ImageView keyXImage;
    TextView centerLabel;
    ImageView keyCImage;
    private StickerSubDataAdapter DiySubDataAdapter;
    ImageView keyVImage;
    ImageView keyBImage;
    RelativeLayout keyboardContainer;
    ImageView keyNImage;
    RelativeLayout defaultPanel;
    ImageView keyMImage;
    RelativeLayout keyboardLayout;
    ImageView keyImageI;
    ImageView keyImageJ;
    LinearLayout settingsLayout;
    ImageView keyImageK;
    ImageView keyImageL;
    ImageView spaceKeyImage;
    ImageView keyImageN;
    ImageView keyImageO;
    MovableFloatingActionButton dismissFab;
    ImageView diyIconImageP;
    MovableFloatingActionButton previewFab;
    ImageView themeIcon;
    ImageView voiceIcon;
    ImageView diyIconImageS;
    ImageView closeButtonImage;
    ImageView backgroundImage;
    ImageView[] keyImages;
    RtlViewPager viewPager;
    TextView diyTextA;
    private AlertDialog alertDialog1;
    TextView diyTextB;
    public Bitmap bitmapBlur;
    TextView diyTextC;
    TextView diyTextD;
    TextView diyTextE;
    TextView diyTextF;
    private Typeface fontstyle;
    TextView diyTextG;
    TextView diyTextH;
    ImageView keyQImage;
    TextView diyTextI;
    ImageView keyWImage;
    TextView diyTextJ;
    ImageView keyEImage;
    TextView diyTextK;
    ImageView keyRImage;
    TextView diyTextL;
    ImageView keyTImage;
    TextView diyTextM;
    ImageView keyYImage;
    TextView diyTextN;
    ImageView keyUImage;
    TextView diyTextO;
    ImageView keyIImage;
    TextView diyTextP;
    ImageView keyOImage;
    TextView diyTextQ;
    ImageView keyPImage;
    TextView diyTextR;
    ImageView keyAImage;
    TextView diyTextS;
    public TextView show_diy_hint;
    ImageView keySImage;
    TextView diyTextT;
    RcAdmobManager admobManager;
    ImageView keyDImage;
    TextView diyTextU;
    ImageView keyFImage;
    TextView diyTextV;
    ImageView keyGImage;
    TextView diyTextW;
    ImageView keyHImage;
    TextView diyTextX;
    ImageView keyJImage;
    TextView diyTextY;
    ImageView keyKImage;
    TextView diyTextZ;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_diy);
        // 1 is SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        admobManager = RcManager.Companion.getInstance().getAdmobManagerFromRc(this);

        // The field is static, so its value survives across instances. Each new screen sets it
        // back to true.
        isCappingShow = true;
        initVar();
        findViewByIdAll();
        hideKeyboard(this);
        initValue();
        setKeyboard();
        setVisibility();
        PerformOnTouch();
        PerformOnClick();
        loadAd();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        try {
            // 128 is FLAG_KEEP_SCREEN_ON. A failure here is only logged, so the dialog below is
            // still dismissed.
            getWindow().clearFlags(128);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog alertDialog = this.alertDialog1;
        if (alertDialog != null) {
            // The dialog is dismissed before super.onDestroy() so that its window is not left
            // attached after the activity is gone.
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide requests tied to this activity are released early only when the activity is
        // already finishing. Otherwise a low-memory call leaves them running.
        if (isFinishing()) {
            try {
                Glide.with(this).onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        Log.w("DiyActivity+++++", "onPageScrollStateChanged");
        // Any change of scroll state, including the start of a drag, hides the preview while the
        // keyboard is visible.
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            hidePreview();
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        Log.w("DiyActivity+++++", "onPageScrolled");
    }

    @Override
    public void onPageSelected(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN (0) calls getUnPressClick and ACTION_UP (1) calls getPressClick. Moves and
        // cancels are ignored.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                getPressClick(view);
            }
        } else {
            getUnPressClick(view);
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            setViewEffect();
        }
        // Returning true consumes ACTION_DOWN. If it returned false there, this listener would not
        // receive the matching ACTION_UP.
        return true;
    }

    /**
     * The titles appear in this order and are all tagged "from_bg".
     */
    public void refreshDiyBgAdapter() {
        ArrayList<CustomBgTitle> arrayList = new ArrayList<>();
        arrayList.add(new CustomBgTitle("Text Color", "from_bg"));
        arrayList.add(new CustomBgTitle("Menu Color", "from_bg"));
        arrayList.add(new CustomBgTitle("Blur", "from_bg"));
        arrayList.add(new CustomBgTitle("Bg Color", "from_bg"));
        settitle_Bg(arrayList);
        DiySubDataAdapter.notifyDataSetChanged();
    }

    /**
     * str is a folder path, and each of the nine preferences points to a fixed file name inside
     * it. The keys are spelled as they stand, and anything that reads them must use the same
     * spelling.
     */
    public void setAllKey(String str) {
        setDiyPrefrenceString("key_presed_bitmap", str + "/key_presed.png");
        setDiyPrefrenceString("key_unpresed_bitmap", str + "/key_unpresed.png");
        setDiyPrefrenceString("del_unpresed_bitmap", str + "/delkey_unpresed.png");
        setDiyPrefrenceString("delkey_presed_bitmap", str + "/delkey_presed.png");
        setDiyPrefrenceString("dot_unpresed_bitmap", str + "/dotkey_unpresed.png");
        setDiyPrefrenceString("dotkey_presed_bitmap", str + "/dotkey_presed.png");
        setDiyPrefrenceString("spacekey_unpresed", str + "/spacekey_unpresed.png");
        setDiyPrefrenceString("spacekey_presed", str + "/spacekey_presed.png");
        setDiyPrefrenceString("popup_bg", str + "/popup_bg.png");
    }

    public void setBgcolor(int i) {
        // The unblurred bitmap is restored first, so any earlier blur or loaded file is replaced
        // before the tint is applied.
        backgroundImage.setImageBitmap(bitmapBlur);
        backgroundImage.setColorFilter(i);
        setDiyPrefrenceInt("live_preview_color_tmp", i);
        setDiyPrefrenceBoolean("preview_color_change", true);
    }

    public void setBitmap(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4, Bitmap bitmap5, Bitmap bitmap6, Bitmap bitmap7, Bitmap bitmap8, Bitmap bitmap9) {
        for (ImageView imageBitmap : keyImages) {
            imageBitmap.setImageBitmap(bitmap);
        }
        diyIconImageP.setImageBitmap(bitmap2);
        try {
            // A null bitmap4 hides the theme icon rather than leaving its old image in place.
            if (bitmap4 != null) {
                themeIcon.setImageBitmap(bitmap4);
                themeIcon.setVisibility(View.VISIBLE);
            } else {
                themeIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The voice icon falls back to R.drawable.voice both on null and on any failure.
            if (bitmap5 != null) {
                voiceIcon.setImageBitmap(bitmap5);
            } else {
                voiceIcon.setImageResource(R.drawable.voice);
            }
        } catch (Exception unused) {
            voiceIcon.setImageResource(R.drawable.voice);
        }
        diyIconImageS.setImageBitmap(bitmap3);
        closeButtonImage.setImageBitmap(bitmap6);
        keyImageI.setImageBitmap(bitmap7);
        keyImageJ.setImageBitmap(bitmap7);
        keyImageL.setImageBitmap(bitmap8);
        keyImageN.setImageBitmap(bitmap8);
        keyImageO.setImageBitmap(bitmap8);
        keyImageK.setImageBitmap(bitmap8);
        spaceKeyImage.setImageBitmap(bitmap9);
    }

    public void setDiyHintColor(int i) {
        try {
            show_diy_hint.setTextColor(i);
            // The hint colour is applied to the preview view, two preferences and
            // Utils.themeSaveTmpModel.hintColor together. A failure part way through is only
            // logged, which can leave them out of step.
            setDiyPrefrenceBoolean("preview_color_select", true);
            setDiyPrefrenceInt("preview_color", i);
            Utils.themeSaveTmpModel.hintColor = i;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGifKeyboardBackgrounds(String str) {
        // Null, the empty string and the literal text "null" are all ignored, and the current
        // background stays as it is.
        if (str != null && !str.isEmpty() && !str.equals("null")) {
            if (keyboardLayout.getVisibility() == View.GONE) {
                StaticData.checkMenuColor = false;
                Log.w("DiyActivity+++++", " keyboard visi 4 ");
                keyboardLayout.setVisibility(View.VISIBLE);
                previewFab.setVisibility(View.VISIBLE);
                keyboardContainer.setVisibility(View.VISIBLE);
                defaultPanel.setVisibility(View.GONE);
                dismissFab.setVisibility(View.GONE);
                settingsLayout.setVisibility(View.VISIBLE);
            }
            setDiyPrefrenceBoolean("preview_color_change", false);
            // Without this, the tint set by setBgcolor would cover the new image. The flag cleared
            // just above is the same one setBgcolor sets to true.
            backgroundImage.setColorFilter(null);
            ImageRequest.create(backgroundImage).setTargetFile(str).execute();
        }

    }

    public void setImageBlur(int i) {
        // A radius of 0 or 1 shows the unblurred bitmap. Both branches do nothing while
        // StaticData.diyGfSelected is set, so the blur never replaces that background.
        if (i != 1 && i != 0) {
            try {
                if (!StaticData.diyGfSelected) {
                    Blurry.with(this).radius(i).sampling(1).from(bitmapBlur).into(backgroundImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!StaticData.diyGfSelected) {
            backgroundImage.setImageBitmap(bitmapBlur);
        }
    }

    public void setKeyFont(String str) {
        // The preview panels are switched on only when the keyboard is hidden, and
        // StaticData.checkMenuColor is cleared only in that case.
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 8 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
        }
        try {
            // The path is recorded even when the file does not exist. In that case the previous
            // fontstyle is applied instead, which is null until a font has loaded.
            Utils.themeSaveTmpModel.fontPath = str;

            if (new File(str).exists()) {
                fontstyle = Typeface.createFromFile(str);
            }

            TextTypeFace(fontstyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setKey_height(int i) {
        Log.w("DiyActivity+++++", "height== " + i);
        // keyboard height is the requested height plus 23%
        int i2 = i + (23 * i) / 100;
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 6 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            // Here the settings panel follows StaticData.fragSettingvisible, whereas
            // setGifKeyboardBackgrounds and setKeyFont always show it.
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
        }
        // Width -2 is WRAP_CONTENT, so only the height is fixed here.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, i2);
        keyboardLayout.setLayoutParams(layoutParams);
        View findViewById = (LinearLayout) findViewById(R.id.linerQ);
        ViewGroup.LayoutParams layoutParams2 = findViewById.getLayoutParams();
        // Each of the four row containers gets a quarter of the enlarged height, so 246 gives rows
        // of 61 each.
        int i3 = i2 / 4;
        layoutParams2.height = i3;
        findViewById.setLayoutParams(layoutParams2);
        View findViewById2 = (LinearLayout) findViewById(R.id.lineA);
        ViewGroup.LayoutParams layoutParams3 = findViewById2.getLayoutParams();
        layoutParams3.height = i3;
        findViewById2.setLayoutParams(layoutParams3);
        View findViewById3 = (LinearLayout) findViewById(R.id.linerZ);
        ViewGroup.LayoutParams layoutParams4 = findViewById3.getLayoutParams();
        layoutParams4.height = i3;
        findViewById3.setLayoutParams(layoutParams4);
        View findViewById4 = (LinearLayout) findViewById(R.id.linerS);
        ViewGroup.LayoutParams layoutParams5 = findViewById4.getLayoutParams();
        layoutParams5.height = i3;
        findViewById4.setLayoutParams(layoutParams5);
        // Changing a height through getLayoutParams() edits the params in place and does not
        // trigger layout by itself. requestLayout() only flags a pass that runs later, so calling
        // it just before the edit still picks up the new height.
        this.keyQImage.requestLayout();
        ViewGroup.LayoutParams layoutParams6 = this.keyQImage.getLayoutParams();
        // Keys get a fifth of the enlarged height (246 / 5 = 49), which keeps every key shorter
        // than the row that holds it.
        int i4 = i2 / 5;
        layoutParams6.height = i4;
        this.keyQImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Gravity 17 is CENTER, which centres the label inside its key.
        diyTextA.setGravity(17);
        keyWImage.requestLayout();
        keyWImage.getLayoutParams().height = i4;
        keyWImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextB.setGravity(17);
        keyEImage.requestLayout();
        keyEImage.getLayoutParams().height = i4;
        keyEImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextC.setGravity(17);
        keyRImage.requestLayout();
        keyRImage.getLayoutParams().height = i4;
        keyRImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextC.setGravity(17);
        keyTImage.requestLayout();
        keyTImage.getLayoutParams().height = i4;
        keyTImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextE.setGravity(17);
        keyYImage.requestLayout();
        keyYImage.getLayoutParams().height = i4;
        keyYImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextF.setGravity(17);
        keyUImage.requestLayout();
        keyUImage.getLayoutParams().height = i4;
        keyUImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextG.setGravity(17);
        keyIImage.requestLayout();
        keyIImage.getLayoutParams().height = i4;
        keyIImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextH.setGravity(17);
        keyOImage.requestLayout();
        keyOImage.getLayoutParams().height = i4;
        keyOImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextI.setGravity(17);
        keyPImage.requestLayout();
        keyPImage.getLayoutParams().height = i4;
        keyPImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextJ.setGravity(17);
        keyAImage.requestLayout();
        keyAImage.getLayoutParams().height = i4;
        keyAImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextK.setGravity(17);
        keySImage.requestLayout();
        keySImage.getLayoutParams().height = i4;
        keySImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextL.setGravity(17);
        keyDImage.requestLayout();
        keyDImage.getLayoutParams().height = i4;
        keyDImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextM.setGravity(17);
        keyFImage.requestLayout();
        keyFImage.getLayoutParams().height = i4;
        keyFImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextN.setGravity(17);
        keyGImage.requestLayout();
        keyGImage.getLayoutParams().height = i4;
        keyGImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextO.setGravity(17);
        keyHImage.requestLayout();
        keyHImage.getLayoutParams().height = i4;
        keyHImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextP.setGravity(17);
        keyJImage.requestLayout();
        keyJImage.getLayoutParams().height = i4;
        keyJImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextQ.setGravity(17);
        keyKImage.requestLayout();
        keyKImage.getLayoutParams().height = i4;
        keyKImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextR.setGravity(17);
        keyLImage.requestLayout();
        keyLImage.getLayoutParams().height = i4;
        keyLImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextS.setGravity(17);
        keyZImage.requestLayout();
        keyZImage.getLayoutParams().height = i4;
        keyZImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextT.setGravity(17);
        keyXImage.requestLayout();
        keyXImage.getLayoutParams().height = i4;
        keyXImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextU.setGravity(17);
        keyCImage.requestLayout();
        keyCImage.getLayoutParams().height = i4;
        keyCImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextV.setGravity(17);
        keyVImage.requestLayout();
        keyVImage.getLayoutParams().height = i4;
        keyVImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextW.setGravity(17);
        keyBImage.requestLayout();
        keyBImage.getLayoutParams().height = i4;
        keyBImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextX.setGravity(17);
        keyNImage.requestLayout();
        keyNImage.getLayoutParams().height = i4;
        keyNImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextY.setGravity(17);
        keyMImage.requestLayout();
        keyMImage.getLayoutParams().height = i4;
        keyMImage.setScaleType(ImageView.ScaleType.FIT_XY);
        diyTextZ.setGravity(17);
        keyImageK.requestLayout();
        keyImageK.getLayoutParams().height = i4;
        keyImageK.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageL.requestLayout();
        keyImageL.getLayoutParams().height = i4;
        keyImageL.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageI.requestLayout();
        keyImageI.getLayoutParams().height = i4;
        keyImageI.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageO.requestLayout();
        keyImageO.getLayoutParams().height = i4;
        keyImageO.setScaleType(ImageView.ScaleType.FIT_XY);
        centerLabel.setGravity(17);
        spaceKeyImage.requestLayout();
        spaceKeyImage.getLayoutParams().height = i4;
        spaceKeyImage.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageJ.requestLayout();
        keyImageJ.getLayoutParams().height = i4;
        keyImageJ.setScaleType(ImageView.ScaleType.FIT_XY);
        keyImageN.requestLayout();
        keyImageN.getLayoutParams().height = i4;
        keyImageN.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setKey_size(int i) {
        if (keyboardLayout.getVisibility() == View.GONE) {
            StaticData.checkMenuColor = false;
            Log.w("DiyActivity+++++", " keyboard visi 7 ");
            keyboardLayout.setVisibility(View.VISIBLE);
            previewFab.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
            defaultPanel.setVisibility(View.GONE);
            dismissFab.setVisibility(View.GONE);
            if (StaticData.fragSettingvisible) {
                settingsLayout.setVisibility(View.VISIBLE);
            } else {
                settingsLayout.setVisibility(View.GONE);
            }
        }
        // The offset i is added to the key_text_size dimension before the conversion, and
        // getDimension returns that dimension in pixels. setTextSize(float) reads the result as
        // sp.
        float convertPixelsToDp = convertPixelsToDp((float) (i + ((int) getResources().getDimension(R.dimen.key_text_size))), this);
        // The preference stores the converted size truncated to an int. The tmp model keeps the
        // raw offset i, so the two hold different quantities.
        setDiyPrefrenceInt("key_size_tmp", (int) convertPixelsToDp);
        Utils.themeSaveTmpModel.textsize = i;
        diyTextA.setTextSize(convertPixelsToDp);
        diyTextB.setTextSize(convertPixelsToDp);
        diyTextC.setTextSize(convertPixelsToDp);
        diyTextD.setTextSize(convertPixelsToDp);
        diyTextE.setTextSize(convertPixelsToDp);
        diyTextF.setTextSize(convertPixelsToDp);
        diyTextG.setTextSize(convertPixelsToDp);
        diyTextH.setTextSize(convertPixelsToDp);
        diyTextI.setTextSize(convertPixelsToDp);
        diyTextJ.setTextSize(convertPixelsToDp);
        diyTextK.setTextSize(convertPixelsToDp);
        diyTextL.setTextSize(convertPixelsToDp);
        diyTextM.setTextSize(convertPixelsToDp);
        diyTextN.setTextSize(convertPixelsToDp);
        diyTextO.setTextSize(convertPixelsToDp);
        diyTextP.setTextSize(convertPixelsToDp);
        diyTextQ.setTextSize(convertPixelsToDp);
        diyTextR.setTextSize(convertPixelsToDp);
        diyTextS.setTextSize(convertPixelsToDp);
        diyTextT.setTextSize(convertPixelsToDp);
        diyTextU.setTextSize(convertPixelsToDp);
        diyTextV.setTextSize(convertPixelsToDp);
        diyTextW.setTextSize(convertPixelsToDp);
        diyTextX.setTextSize(convertPixelsToDp);
        diyTextY.setTextSize(convertPixelsToDp);
        diyTextZ.setTextSize(convertPixelsToDp);
    }

}
