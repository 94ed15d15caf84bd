/*
 * Binds the views of the R.layout.layout_keyboard layout to typed final fields, so callers reach
 * each view without repeating lookups. Control enters through either inflate overload, which
 * inflates the layout and passes its root to bind, or directly through bind for a tree that is
 * already inflated. bind looks up every required id beneath the root in a fixed order, stops at
 * the first one that is absent and throws with that id's resource name, and otherwise hands all
 * found views to the private constructor. Because only bind creates instances, every field of a
 * constructed binding refers to a view that was found, and getRoot returns the RelativeLayout that
 * contains them all.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CandidateView;
import com.gardevex.view.CustomTextViewMainTitle;
import com.gardevex.view.CustomTextViewSubTitle;
import com.gardevex.view.MyKeyboardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one final reference per required view plus the root, and no other state, so a binding
 * stays tied to the single view tree it was built from and cannot be repointed at another.
 */
public final class LayoutKeyboardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout, so the layout's outermost element must be a RelativeLayout before any binding
   * can exist.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.Menu_backword. Field names follow the ids with each underscore removed and the
   * letter after it upper-cased, and a capital already in the id is kept, which is why this public
   * field starts with an upper-case letter; callers must use exactly this spelling.
   */
  @NonNull
  public final ImageView MenuBackword;

  @NonNull
  public final ImageView MenuKeyboardword;

  @NonNull
  public final RelativeLayout MenuTop;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Typed RecyclerView, so the view under R.id.all_gifcategory must be a RecyclerView or a
   * subclass; a view of another class there makes bind fail with ClassCastException at its lookup
   * rather than with the missing-view exception.
   */
  @NonNull
  public final RecyclerView allGifcategory;

  @NonNull
  public final ImageView artDownload;

  @NonNull
  public final RelativeLayout artMojilayout;

  @NonNull
  public final ProgressBar artProgress;

  /**
   * Uses the androidx.viewpager ViewPager imported above, so adapters and page listeners set on it
   * must be that class's types.
   */
  @NonNull
  public final ViewPager artViewpager;

  @NonNull
  public final RelativeLayout artmojiTop;

  @NonNull
  public final ImageView artmojiView;

  /**
   * Typed AppCompatImageButton, which is narrower than the ImageButton used for btnspeech and
   * closeSticker; a view that is only an ImageButton at bind time satisfies those fields but fails
   * the cast for this one.
   */
  @NonNull
  public final AppCompatImageButton asIbBack;

  /**
   * Typed TextView, so only TextView members are reachable through this field without a further
   * cast, even when the view's actual class is a subclass.
   */
  @NonNull
  public final TextView asTvQuery;

  @NonNull
  public final RelativeLayout belowEmoji;

  @NonNull
  public final ImageView btnClipboard;

  @NonNull
  public final ImageView btnClosedialog;

  @NonNull
  public final ImageView btnDIY;

  @NonNull
  public final ImageView btnEffect;

  @NonNull
  public final ImageView btnEffectList;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final ImageView btnFancyFont;

  @NonNull
  public final ImageView btnFonts;

  @NonNull
  public final ImageView btnKeyPopup;

  @NonNull
  public final ImageView btnLanguage;

  /**
   * Although named like the ImageView buttons around it, this field is a MaterialRippleLayout, a
   * container; ImageView methods such as setImageResource are not available on it and such calls
   * do not compile.
   */
  @NonNull
  public final MaterialRippleLayout btnMoreEmoji;

  @NonNull
  public final ImageView btnNumeric;

  @NonNull
  public final ImageView btnRate;

  /**
   * btnRate, btnRate1 and btnRate11 are three separate fields bound from three separate ids, so
   * editing one view in the layout leaves the other two unchanged.
   */
  @NonNull
  public final ImageView btnRate1;

  @NonNull
  public final ImageView btnRate11;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShare1;

  @NonNull
  public final ImageView btnSize;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final ImageView btnSoundOnOff;

  @NonNull
  public final ImageView btnSwipe;

  @NonNull
  public final ImageView btnTheme;

  @NonNull
  public final ImageView btnTouchEffectList;

  @NonNull
  public final ImageView btnVibrateOnOff;

  @NonNull
  public final ImageView btnad;

  @NonNull
  public final ImageView btnad1;

  @NonNull
  public final ImageView btnautocurract;

  @NonNull
  public final ImageView btnemojiNumeric;

  @NonNull
  public final ImageView btninsideTheme;

  /**
   * Typed ImageButton, so the lookup accepts any ImageButton subclass, AppCompatImageButton
   * included.
   */
  @NonNull
  public final ImageButton btnspeech;

  @NonNull
  public final ImageView btntouchEffect;

  /**
   * Named like a button but typed TextView, so the view under R.id.button_download only has to be
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView buttonDownload;

  @NonNull
  public final ProgressBar categoryProgress;

  @NonNull
  public final RelativeLayout categoryTagActivity;

  @NonNull
  public final RecyclerView categoryTagGif;

  @NonNull
  public final ImageView clipboardBackword;

  /**
   * Bound from R.id.clipboard_backword_layout, whose _layout suffix becomes Layout here; most
   * other MaterialRippleLayout fields instead come from ids with a lay_ prefix or a _lay suffix,
   * so the field name alone does not reveal the type.
   */
  @NonNull
  public final MaterialRippleLayout clipboardBackwordLayout;

  @NonNull
  public final LinearLayout clipboardBottom;

  @NonNull
  public final ImageView clipboardKeyboardword;

  @NonNull
  public final RelativeLayout clipboardLayout;

  @NonNull
  public final LinearLayout clipboardList;

  @NonNull
  public final RelativeLayout clipboardTop;

  /**
   * One of two ListView fields, with keyboardlang; ListView takes a ListAdapter, so adapters for
   * either must implement that interface.
   */
  @NonNull
  public final ListView cliplist;

  @NonNull
  public final ImageView closeImeButton;

  @NonNull
  public final RelativeLayout closeLayout;

  /**
   * Typed ImageButton, while the similarly named closestickerkeyboardlay below is an ImageView, so
   * the two accept different view classes.
   */
  @NonNull
  public final ImageButton closeSticker;

  @NonNull
  public final ImageView closestickerkeyboardlay;

  /**
   * contentFramelayout, contentmoveFramelayout, flvoid and veveAdView are the four FrameLayout
   * fields.
   */
  @NonNull
  public final FrameLayout contentFramelayout;

  @NonNull
  public final FrameLayout contentmoveFramelayout;

  @NonNull
  public final RelativeLayout contents;

  @NonNull
  public final RelativeLayout contents1;

  @NonNull
  public final RelativeLayout customMenulay;

  @NonNull
  public final RelativeLayout customTextOptionPad;

  @NonNull
  public final ImageView dialogErase;

  @NonNull
  public final MaterialRippleLayout dialogEraseLay;

  @NonNull
  public final ImageView emoji;

  /**
   * The seven emoji1f... fields are ImageViews whose names keep the id's suffix unchanged once the
   * underscore is dropped, as emoji_1f60d becomes emoji1f60d; a digit follows the underscore, so
   * there is no letter to upper-case.
   */
  @NonNull
  public final ImageView emoji1f60d;

  @NonNull
  public final ImageView emoji1f60e;

  @NonNull
  public final ImageView emoji1f614;

  @NonNull
  public final ImageView emoji1f61c;

  @NonNull
  public final ImageView emoji1f61d;

  @NonNull
  public final ImageView emoji1f620;

  @NonNull
  public final ImageView emoji1f62f;

  /**
   * Seven emoji names each have two fields: a LinearLayout from the plain id and a
   * MaterialRippleLayout from the same id with _lay appended, as emoji_eye and emoji_eye_lay here;
   * they are distinct views and both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout emojiEye;

  @NonNull
  public final MaterialRippleLayout emojiEyeLay;

  @NonNull
  public final LinearLayout emojiGlase;

  @NonNull
  public final MaterialRippleLayout emojiGlaseLay;

  @NonNull
  public final LinearLayout emojiKiss;

  @NonNull
  public final MaterialRippleLayout emojiKissLay;

  @NonNull
  public final LinearLayout emojiLaugh;

  @NonNull
  public final MaterialRippleLayout emojiLaughLay;

  @NonNull
  public final RelativeLayout emojiLayout;

  @NonNull
  public final LinearLayout emojiShock;

  @NonNull
  public final MaterialRippleLayout emojiShockLay;

  @NonNull
  public final LinearLayout emojiSmile;

  @NonNull
  public final MaterialRippleLayout emojiSmileLay;

  /**
   * A MagicIndicator from the net.lucode.hackware.magicindicator library; textemojiTabLayout is
   * the only other field of this type.
   */
  @NonNull
  public final MagicIndicator emojiTabLayout;

  @NonNull
  public final LinearLayout emojiTung;

  @NonNull
  public final MaterialRippleLayout emojiTungLay;

  /**
   * The second ViewPager field after artViewpager; bind only reads the tree and sets no adapter or
   * listener on this or any other view, so that setup falls to the caller.
   */
  @NonNull
  public final ViewPager emojiviewpager;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final FrameLayout flvoid;

  @NonNull
  public final RecyclerView gifCategoriesView;

  @NonNull
  public final ImageView gifImageview;

  @NonNull
  public final RelativeLayout gifLay;

  @NonNull
  public final RelativeLayout gifLayout;

  @NonNull
  public final RelativeLayout gifTop;

  @NonNull
  public final RecyclerView gifcategoryTag;

  /**
   * The only GridView field; it is looked up like the rest, so a view of any other class under
   * R.id.gridView1 fails the cast in bind.
   */
  @NonNull
  public final GridView gridView1;

  /**
   * Each of the four arrow directions has a RelativeLayout from ic_arrow<direction> and an
   * ImageView from the same id with _img added; container and image are separate views with
   * separate fields.
   */
  @NonNull
  public final RelativeLayout icArrowdown;

  @NonNull
  public final ImageView icArrowdownImg;

  @NonNull
  public final RelativeLayout icArrowleft;

  @NonNull
  public final ImageView icArrowleftImg;

  @NonNull
  public final RelativeLayout icArrowright;

  @NonNull
  public final ImageView icArrowrightImg;

  @NonNull
  public final RelativeLayout icArrowup;

  @NonNull
  public final ImageView icArrowupImg;

  @NonNull
  public final ImageView icArt;

  @NonNull
  public final ImageView icBackword;

  @NonNull
  public final ImageView icCircle;

  @NonNull
  public final ImageView icClipboard;

  @NonNull
  public final ImageView icCut;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icDeleteText;

  @NonNull
  public final RelativeLayout icDeleteTextLay;

  @NonNull
  public final ImageView icGlf;

  @NonNull
  public final ImageView icKeyboardword;

  @NonNull
  public final ImageView icNoWifi;

  @NonNull
  public final ImageView icPaste;

  @NonNull
  public final ImageView icRoundshapeClose;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final ImageView icSelectAll;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ImageView icThemeLay;

  @NonNull
  public final ImageView icVoiceKeybord;

  @NonNull
  public final ImageView icVolume;

  /**
   * Typed AppCompatImageView, narrower than the many ImageView fields; a view that is only an
   * ImageView under R.id.imageVeveViewClose fails its lookup cast.
   */
  @NonNull
  public final AppCompatImageView imageVeveViewClose;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgvoid;

  /**
   * Typed with the MyKeyboardView class, not a framework view, so the layout must place that class
   * or a subclass under R.id.keyboard.
   */
  @NonNull
  public final MyKeyboardView keyboard;

  @NonNull
  public final RelativeLayout keyboardHeight;

  @NonNull
  public final ListView keyboardlang;

  @NonNull
  public final LinearLayout keyboardly;

  @NonNull
  public final RelativeLayout lang;

  /**
   * Typed CustomTextViewSubTitle, while speaktext uses CustomTextViewMainTitle; each lookup checks
   * for its own class, so the two are not interchangeable in the layout.
   */
  @NonNull
  public final CustomTextViewSubTitle lang12;

  @NonNull
  public final ImageView langBackword;

  @NonNull
  public final ImageView langKeyboardword;

  @NonNull
  public final RelativeLayout langTop;

  @NonNull
  public final ImageView langselection1;

  @NonNull
  public final MaterialRippleLayout layAd;

  /**
   * Bound from R.id.lay_ad01110; the digits pass into the field name verbatim because the naming
   * rule only removes underscores and upper-cases the letter after each one.
   */
  @NonNull
  public final MaterialRippleLayout layAd01110;

  @NonNull
  public final MaterialRippleLayout layAd1;

  @NonNull
  public final MaterialRippleLayout layBtnClipboard;

  @NonNull
  public final MaterialRippleLayout layBtnClosedialog;

  @NonNull
  public final MaterialRippleLayout layBtnDIY;

  @NonNull
  public final MaterialRippleLayout layBtnEffect;

  @NonNull
  public final MaterialRippleLayout layBtnEffectList;

  @NonNull
  public final MaterialRippleLayout layBtnFonts;

  @NonNull
  public final MaterialRippleLayout layBtnKeyPopup;

  @NonNull
  public final MaterialRippleLayout layBtnLanguage;

  @NonNull
  public final MaterialRippleLayout layBtnNumeric;

  @NonNull
  public final MaterialRippleLayout layBtnSetting;

  @NonNull
  public final MaterialRippleLayout layBtnShare;

  @NonNull
  public final MaterialRippleLayout layBtnShare1;

  @NonNull
  public final MaterialRippleLayout layBtnSound;

  @NonNull
  public final MaterialRippleLayout layBtnSoundOnOff;

  /**
   * Bound from R.id.lay_btnSwipe_lay, so the lay prefix and the _lay suffix both survive into the
   * name.
   */
  @NonNull
  public final MaterialRippleLayout layBtnSwipeLay;

  @NonNull
  public final MaterialRippleLayout layBtnTouchEffect;

  @NonNull
  public final MaterialRippleLayout layBtnTouchEffectList;

  @NonNull
  public final MaterialRippleLayout layBtnVibrateOnOff;

  @NonNull
  public final MaterialRippleLayout layBtnautocurract;

  @NonNull
  public final MaterialRippleLayout layBtnemojiNumeric;

  @NonNull
  public final MaterialRippleLayout layBtninsideTheme;

  @NonNull
  public final MaterialRippleLayout layClipboardKeyboardword;

  @NonNull
  public final MaterialRippleLayout layClose;

  @NonNull
  public final MaterialRippleLayout layClosestickerkeyboardlay;

  @NonNull
  public final MaterialRippleLayout layEmoji;

  @NonNull
  public final MaterialRippleLayout layFancy;

  @NonNull
  public final MaterialRippleLayout layLangBackword;

  @NonNull
  public final MaterialRippleLayout layLangKeyboardword;

  @NonNull
  public final MaterialRippleLayout layMenuBackword;

  @NonNull
  public final MaterialRippleLayout layMenuKeyboardword;

  @NonNull
  public final MaterialRippleLayout layRate;

  @NonNull
  public final MaterialRippleLayout layRate1;

  @NonNull
  public final MaterialRippleLayout layRate11;

  @NonNull
  public final MaterialRippleLayout layTheme;

  @NonNull
  public final MaterialRippleLayout layVoice;

  @NonNull
  public final MaterialRippleLayout layVoiceBackword;

  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final LinearLayout linEffect;

  @NonNull
  public final RelativeLayout linFancy;

  @NonNull
  public final RelativeLayout linTheme;

  @NonNull
  public final ImageView listClipboard;

  /**
   * Keeps the leading m of R.id.mCandidateView, since that id has no underscore to convert.
   */
  @NonNull
  public final CandidateView mCandidateView;

  @NonNull
  public final RelativeLayout mainEmoji;

  @NonNull
  public final MaterialRippleLayout mainEmojiBack;

  @NonNull
  public final LinearLayout mainMenuLay;

  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final MaterialRippleLayout menuLin;

  @NonNull
  public final ImageView netClosedialog;

  /**
   * bind names R.id.netwrok_layout directly, so the layout must keep that exact id spelling or
   * bind no longer compiles.
   */
  @NonNull
  public final RelativeLayout netwrokLayout;

  @NonNull
  public final ImageView nonetworkBack;

  @NonNull
  public final ProgressBar progressBarTalk;

  @NonNull
  public final MaterialRippleLayout refreshLayoutClick;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final MaterialRippleLayout relArtmoji;

  @NonNull
  public final MaterialRippleLayout relEmoji;

  @NonNull
  public final MaterialRippleLayout relSticker;

  @NonNull
  public final MaterialRippleLayout relStickers;

  @NonNull
  public final MaterialRippleLayout relTextmoji;

  @NonNull
  public final MaterialRippleLayout rippleDownload;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rootLayout21;

  /**
   * setKeyboardLay1Btn and setKeyboardLay2Btn are both ImageButtons from separate ids and are
   * found independently.
   */
  @NonNull
  public final ImageButton setKeyboardLay1Btn;

  @NonNull
  public final ImageButton setKeyboardLay2Btn;

  /**
   * Unlike every other field this holds a binding object built from the view under
   * R.id.shimmer_ad_layout rather than the view itself; bind builds it through
   * ShimmerAdLayoutKeyboardBinding.bind before the remaining lookups.
   */
  @NonNull
  public final ShimmerAdLayoutKeyboardBinding shimmerAdLayout;

  @NonNull
  public final ImageView simpleCopy;

  @NonNull
  public final CustomTextViewMainTitle speaktext;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final RelativeLayout stickerLay;

  @NonNull
  public final RelativeLayout stickerTop;

  @NonNull
  public final ImageView stickersView;

  /**
   * The text entries follow the same pairing as the emoji ones: seven LinearLayouts from
   * text_<name> ids and seven MaterialRippleLayouts from the same ids with _lay appended.
   */
  @NonNull
  public final LinearLayout textComma;

  @NonNull
  public final MaterialRippleLayout textCommaLay;

  @NonNull
  public final LinearLayout textDesh;

  @NonNull
  public final MaterialRippleLayout textDeshLay;

  @NonNull
  public final LinearLayout textDot;

  @NonNull
  public final MaterialRippleLayout textDotLay;

  @NonNull
  public final LinearLayout textExclamation;

  @NonNull
  public final MaterialRippleLayout textExclamationLay;

  @NonNull
  public final LinearLayout textQotes;

  @NonNull
  public final MaterialRippleLayout textQotesLay;

  @NonNull
  public final LinearLayout textQuetion;

  @NonNull
  public final MaterialRippleLayout textQuetionLay;

  @NonNull
  public final LinearLayout textString;

  @NonNull
  public final MaterialRippleLayout textStringLay;

  @NonNull
  public final MagicIndicator textemojiTabLayout;

  @NonNull
  public final RelativeLayout textmojiLayout;

  @NonNull
  public final ImageView textmojiView;

  @NonNull
  public final RelativeLayout themeMenulay;

  @NonNull
  public final ImageView togglebuttonOn;

  @NonNull
  public final MaterialRippleLayout topGameLay1;

  @NonNull
  public final ImageView topMenuGame;

  @NonNull
  public final FrameLayout veveAdView;

  /**
   * Typed AppCompatImageButton like asIbBack, so it has the same stricter class requirement.
   */
  @NonNull
  public final AppCompatImageButton voiceBackword;

  @NonNull
  public final RelativeLayout voiceselectonRel;

  /**
   * Its lookup is the last in bind, so a missing voiceselecton_rel_lay is reported only when every
   * other required view was found.
   */
  @NonNull
  public final MaterialRippleLayout voiceselectonRelLay;

  private LayoutKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView MenuBackword,
      @NonNull ImageView MenuKeyboardword, @NonNull RelativeLayout MenuTop,
      @NonNull RelativeLayout adContainer, @NonNull RecyclerView allGifcategory,
      @NonNull ImageView artDownload, @NonNull RelativeLayout artMojilayout,
      @NonNull ProgressBar artProgress, @NonNull ViewPager artViewpager,
      @NonNull RelativeLayout artmojiTop, @NonNull ImageView artmojiView,
      @NonNull AppCompatImageButton asIbBack, @NonNull TextView asTvQuery,
      @NonNull RelativeLayout belowEmoji, @NonNull ImageView btnClipboard,
      @NonNull ImageView btnClosedialog, @NonNull ImageView btnDIY, @NonNull ImageView btnEffect,
      @NonNull ImageView btnEffectList, @NonNull ImageView btnEmoji,
      @NonNull ImageView btnFancyFont, @NonNull ImageView btnFonts, @NonNull ImageView btnKeyPopup,
      @NonNull ImageView btnLanguage, @NonNull MaterialRippleLayout btnMoreEmoji,
      @NonNull ImageView btnNumeric, @NonNull ImageView btnRate, @NonNull ImageView btnRate1,
      @NonNull ImageView btnRate11, @NonNull ImageView btnSetting, @NonNull ImageView btnShare,
      @NonNull ImageView btnShare1, @NonNull ImageView btnSize, @NonNull ImageView btnSound,
      @NonNull ImageView btnSoundOnOff, @NonNull ImageView btnSwipe, @NonNull ImageView btnTheme,
      @NonNull ImageView btnTouchEffectList, @NonNull ImageView btnVibrateOnOff,
      @NonNull ImageView btnad, @NonNull ImageView btnad1, @NonNull ImageView btnautocurract,
      @NonNull ImageView btnemojiNumeric, @NonNull ImageView btninsideTheme,
      @NonNull ImageButton btnspeech, @NonNull ImageView btntouchEffect,
      @NonNull TextView buttonDownload, @NonNull ProgressBar categoryProgress,
      @NonNull RelativeLayout categoryTagActivity, @NonNull RecyclerView categoryTagGif,
      @NonNull ImageView clipboardBackword, @NonNull MaterialRippleLayout clipboardBackwordLayout,
      @NonNull LinearLayout clipboardBottom, @NonNull ImageView clipboardKeyboardword,
      @NonNull RelativeLayout clipboardLayout, @NonNull LinearLayout clipboardList,
      @NonNull RelativeLayout clipboardTop, @NonNull ListView cliplist,
      @NonNull ImageView closeImeButton, @NonNull RelativeLayout closeLayout,
      @NonNull ImageButton closeSticker, @NonNull ImageView closestickerkeyboardlay,
      @NonNull FrameLayout contentFramelayout, @NonNull FrameLayout contentmoveFramelayout,
      @NonNull RelativeLayout contents, @NonNull RelativeLayout contents1,
      @NonNull RelativeLayout customMenulay, @NonNull RelativeLayout customTextOptionPad,
      @NonNull ImageView dialogErase, @NonNull MaterialRippleLayout dialogEraseLay,
      @NonNull ImageView emoji, @NonNull ImageView emoji1f60d, @NonNull ImageView emoji1f60e,
      @NonNull ImageView emoji1f614, @NonNull ImageView emoji1f61c, @NonNull ImageView emoji1f61d,
      @NonNull ImageView emoji1f620, @NonNull ImageView emoji1f62f, @NonNull LinearLayout emojiEye,
      @NonNull MaterialRippleLayout emojiEyeLay, @NonNull LinearLayout emojiGlase,
      @NonNull MaterialRippleLayout emojiGlaseLay, @NonNull LinearLayout emojiKiss,
      @NonNull MaterialRippleLayout emojiKissLay, @NonNull LinearLayout emojiLaugh,
      @NonNull MaterialRippleLayout emojiLaughLay, @NonNull RelativeLayout emojiLayout,
      @NonNull LinearLayout emojiShock, @NonNull MaterialRippleLayout emojiShockLay,
      @NonNull LinearLayout emojiSmile, @NonNull MaterialRippleLayout emojiSmileLay,
      @NonNull MagicIndicator emojiTabLayout, @NonNull LinearLayout emojiTung,
      @NonNull MaterialRippleLayout emojiTungLay, @NonNull ViewPager emojiviewpager,
      @NonNull TextView emptyElement, @NonNull FrameLayout flvoid,
      @NonNull RecyclerView gifCategoriesView, @NonNull ImageView gifImageview,
      @NonNull RelativeLayout gifLay, @NonNull RelativeLayout gifLayout,
      @NonNull RelativeLayout gifTop, @NonNull RecyclerView gifcategoryTag,
      @NonNull GridView gridView1, @NonNull RelativeLayout icArrowdown,
      @NonNull ImageView icArrowdownImg, @NonNull RelativeLayout icArrowleft,
      @NonNull ImageView icArrowleftImg, @NonNull RelativeLayout icArrowright,
      @NonNull ImageView icArrowrightImg, @NonNull RelativeLayout icArrowup,
      @NonNull ImageView icArrowupImg, @NonNull ImageView icArt, @NonNull ImageView icBackword,
      @NonNull ImageView icCircle, @NonNull ImageView icClipboard, @NonNull ImageView icCut,
      @NonNull ImageView icDelete, @NonNull ImageView icDeleteText,
      @NonNull RelativeLayout icDeleteTextLay, @NonNull ImageView icGlf,
      @NonNull ImageView icKeyboardword, @NonNull ImageView icNoWifi, @NonNull ImageView icPaste,
      @NonNull ImageView icRoundshapeClose, @NonNull ImageView icSelect,
      @NonNull ImageView icSelectAll, @NonNull ImageView icSetting, @NonNull ImageView icThemeLay,
      @NonNull ImageView icVoiceKeybord, @NonNull ImageView icVolume,
      @NonNull AppCompatImageView imageVeveViewClose, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgvoid, @NonNull MyKeyboardView keyboard,
      @NonNull RelativeLayout keyboardHeight, @NonNull ListView keyboardlang,
      @NonNull LinearLayout keyboardly, @NonNull RelativeLayout lang,
      @NonNull CustomTextViewSubTitle lang12, @NonNull ImageView langBackword,
      @NonNull ImageView langKeyboardword, @NonNull RelativeLayout langTop,
      @NonNull ImageView langselection1, @NonNull MaterialRippleLayout layAd,
      @NonNull MaterialRippleLayout layAd01110, @NonNull MaterialRippleLayout layAd1,
      @NonNull MaterialRippleLayout layBtnClipboard,
      @NonNull MaterialRippleLayout layBtnClosedialog, @NonNull MaterialRippleLayout layBtnDIY,
      @NonNull MaterialRippleLayout layBtnEffect, @NonNull MaterialRippleLayout layBtnEffectList,
      @NonNull MaterialRippleLayout layBtnFonts, @NonNull MaterialRippleLayout layBtnKeyPopup,
      @NonNull MaterialRippleLayout layBtnLanguage, @NonNull MaterialRippleLayout layBtnNumeric,
      @NonNull MaterialRippleLayout layBtnSetting, @NonNull MaterialRippleLayout layBtnShare,
      @NonNull MaterialRippleLayout layBtnShare1, @NonNull MaterialRippleLayout layBtnSound,
      @NonNull MaterialRippleLayout layBtnSoundOnOff, @NonNull MaterialRippleLayout layBtnSwipeLay,
      @NonNull MaterialRippleLayout layBtnTouchEffect,
      @NonNull MaterialRippleLayout layBtnTouchEffectList,
      @NonNull MaterialRippleLayout layBtnVibrateOnOff,
      @NonNull MaterialRippleLayout layBtnautocurract,
      @NonNull MaterialRippleLayout layBtnemojiNumeric,
      @NonNull MaterialRippleLayout layBtninsideTheme,
      @NonNull MaterialRippleLayout layClipboardKeyboardword, @NonNull MaterialRippleLayout layClose,
      @NonNull MaterialRippleLayout layClosestickerkeyboardlay, @NonNull MaterialRippleLayout layEmoji,
      @NonNull MaterialRippleLayout layFancy, @NonNull MaterialRippleLayout layLangBackword,
      @NonNull MaterialRippleLayout layLangKeyboardword,
      @NonNull MaterialRippleLayout layMenuBackword,
      @NonNull MaterialRippleLayout layMenuKeyboardword, @NonNull MaterialRippleLayout layRate,
      @NonNull MaterialRippleLayout layRate1, @NonNull MaterialRippleLayout layRate11,
      @NonNull MaterialRippleLayout layTheme, @NonNull MaterialRippleLayout layVoice,
      @NonNull MaterialRippleLayout layVoiceBackword, @NonNull RelativeLayout layoutDownload,
      @NonNull LinearLayout linEffect, @NonNull RelativeLayout linFancy,
      @NonNull RelativeLayout linTheme, @NonNull ImageView listClipboard,
      @NonNull CandidateView mCandidateView, @NonNull RelativeLayout mainEmoji,
      @NonNull MaterialRippleLayout mainEmojiBack, @NonNull LinearLayout mainMenuLay,
      @NonNull ProgressBar mainProgress, @NonNull MaterialRippleLayout menuLin,
      @NonNull ImageView netClosedialog, @NonNull RelativeLayout netwrokLayout,
      @NonNull ImageView nonetworkBack, @NonNull ProgressBar progressBarTalk,
      @NonNull MaterialRippleLayout refreshLayoutClick, @NonNull RelativeLayout rel1,
      @NonNull MaterialRippleLayout relArtmoji, @NonNull MaterialRippleLayout relEmoji,
      @NonNull MaterialRippleLayout relSticker, @NonNull MaterialRippleLayout relStickers,
      @NonNull MaterialRippleLayout relTextmoji, @NonNull MaterialRippleLayout rippleDownload,
      @NonNull LinearLayout rlTop, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rootLayout21, @NonNull ImageButton setKeyboardLay1Btn,
      @NonNull ImageButton setKeyboardLay2Btn, @NonNull ShimmerAdLayoutKeyboardBinding shimmerAdLayout,
      @NonNull ImageView simpleCopy, @NonNull CustomTextViewMainTitle speaktext,
      @NonNull ImageView sticker, @NonNull RelativeLayout stickerLay,
      @NonNull RelativeLayout stickerTop, @NonNull ImageView stickersView,
      @NonNull LinearLayout textComma, @NonNull MaterialRippleLayout textCommaLay,
      @NonNull LinearLayout textDesh, @NonNull MaterialRippleLayout textDeshLay,
      @NonNull LinearLayout textDot, @NonNull MaterialRippleLayout textDotLay,
      @NonNull LinearLayout textExclamation, @NonNull MaterialRippleLayout textExclamationLay,
      @NonNull LinearLayout textQotes, @NonNull MaterialRippleLayout textQotesLay,
      @NonNull LinearLayout textQuetion, @NonNull MaterialRippleLayout textQuetionLay,
      @NonNull LinearLayout textString, @NonNull MaterialRippleLayout textStringLay,
      @NonNull MagicIndicator textemojiTabLayout, @NonNull RelativeLayout textmojiLayout,
      @NonNull ImageView textmojiView, @NonNull RelativeLayout themeMenulay,
      @NonNull ImageView togglebuttonOn, @NonNull MaterialRippleLayout topGameLay1,
      @NonNull ImageView topMenuGame, @NonNull FrameLayout veveAdView,
      @NonNull AppCompatImageButton voiceBackword, @NonNull RelativeLayout voiceselectonRel,
      @NonNull MaterialRippleLayout voiceselectonRelLay) {
    // Plain reference copies; nothing in the view tree is read or changed here, so construction
    // has no effect on the views themselves.
    this.rootView = rootView;
    this.MenuBackword = MenuBackword;
    this.MenuKeyboardword = MenuKeyboardword;
    this.MenuTop = MenuTop;
    this.adContainer = adContainer;
    this.allGifcategory = allGifcategory;
    this.artDownload = artDownload;
    this.artMojilayout = artMojilayout;
    this.artProgress = artProgress;
    this.artViewpager = artViewpager;
    this.artmojiTop = artmojiTop;
    this.artmojiView = artmojiView;
    this.asIbBack = asIbBack;
    this.asTvQuery = asTvQuery;
    this.belowEmoji = belowEmoji;
    this.btnClipboard = btnClipboard;
    this.btnClosedialog = btnClosedialog;
    this.btnDIY = btnDIY;
    this.btnEffect = btnEffect;
    this.btnEffectList = btnEffectList;
    this.btnEmoji = btnEmoji;
    this.btnFancyFont = btnFancyFont;
    this.btnFonts = btnFonts;
    this.btnKeyPopup = btnKeyPopup;
    this.btnLanguage = btnLanguage;
    this.btnMoreEmoji = btnMoreEmoji;
    this.btnNumeric = btnNumeric;
    this.btnRate = btnRate;
    this.btnRate1 = btnRate1;
    this.btnRate11 = btnRate11;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnShare1 = btnShare1;
    this.btnSize = btnSize;
    this.btnSound = btnSound;
    this.btnSoundOnOff = btnSoundOnOff;
    this.btnSwipe = btnSwipe;
    this.btnTheme = btnTheme;
    this.btnTouchEffectList = btnTouchEffectList;
    this.btnVibrateOnOff = btnVibrateOnOff;
    this.btnad = btnad;
    this.btnad1 = btnad1;
    this.btnautocurract = btnautocurract;
    this.btnemojiNumeric = btnemojiNumeric;
    this.btninsideTheme = btninsideTheme;
    this.btnspeech = btnspeech;
    this.btntouchEffect = btntouchEffect;
    this.buttonDownload = buttonDownload;
    this.categoryProgress = categoryProgress;
    this.categoryTagActivity = categoryTagActivity;
    this.categoryTagGif = categoryTagGif;
    this.clipboardBackword = clipboardBackword;
    this.clipboardBackwordLayout = clipboardBackwordLayout;
    this.clipboardBottom = clipboardBottom;
    this.clipboardKeyboardword = clipboardKeyboardword;
    this.clipboardLayout = clipboardLayout;
    this.clipboardList = clipboardList;
    this.clipboardTop = clipboardTop;
    this.cliplist = cliplist;
    this.closeImeButton = closeImeButton;
    this.closeLayout = closeLayout;
    this.closeSticker = closeSticker;
    this.closestickerkeyboardlay = closestickerkeyboardlay;
    this.contentFramelayout = contentFramelayout;
    this.contentmoveFramelayout = contentmoveFramelayout;
    this.contents = contents;
    this.contents1 = contents1;
    this.customMenulay = customMenulay;
    this.customTextOptionPad = customTextOptionPad;
    this.dialogErase = dialogErase;
    this.dialogEraseLay = dialogEraseLay;
    this.emoji = emoji;
    this.emoji1f60d = emoji1f60d;
    this.emoji1f60e = emoji1f60e;
    this.emoji1f614 = emoji1f614;
    this.emoji1f61c = emoji1f61c;
    this.emoji1f61d = emoji1f61d;
    this.emoji1f620 = emoji1f620;
    this.emoji1f62f = emoji1f62f;
    this.emojiEye = emojiEye;
    this.emojiEyeLay = emojiEyeLay;
    this.emojiGlase = emojiGlase;
    this.emojiGlaseLay = emojiGlaseLay;
    this.emojiKiss = emojiKiss;
    this.emojiKissLay = emojiKissLay;
    this.emojiLaugh = emojiLaugh;
    this.emojiLaughLay = emojiLaughLay;
    this.emojiLayout = emojiLayout;
    this.emojiShock = emojiShock;
    this.emojiShockLay = emojiShockLay;
    this.emojiSmile = emojiSmile;
    this.emojiSmileLay = emojiSmileLay;
    this.emojiTabLayout = emojiTabLayout;
    this.emojiTung = emojiTung;
    this.emojiTungLay = emojiTungLay;
    this.emojiviewpager = emojiviewpager;
    this.emptyElement = emptyElement;
    this.flvoid = flvoid;
    this.gifCategoriesView = gifCategoriesView;
    this.gifImageview = gifImageview;
    this.gifLay = gifLay;
    this.gifLayout = gifLayout;
    this.gifTop = gifTop;
    this.gifcategoryTag = gifcategoryTag;
    this.gridView1 = gridView1;
    this.icArrowdown = icArrowdown;
    this.icArrowdownImg = icArrowdownImg;
    this.icArrowleft = icArrowleft;
    this.icArrowleftImg = icArrowleftImg;
    this.icArrowright = icArrowright;
    this.icArrowrightImg = icArrowrightImg;
    this.icArrowup = icArrowup;
    this.icArrowupImg = icArrowupImg;
    this.icArt = icArt;
    this.icBackword = icBackword;
    this.icCircle = icCircle;
    this.icClipboard = icClipboard;
    this.icCut = icCut;
    this.icDelete = icDelete;
    this.icDeleteText = icDeleteText;
    this.icDeleteTextLay = icDeleteTextLay;
    this.icGlf = icGlf;
    this.icKeyboardword = icKeyboardword;
    this.icNoWifi = icNoWifi;
    this.icPaste = icPaste;
    this.icRoundshapeClose = icRoundshapeClose;
    this.icSelect = icSelect;
    this.icSelectAll = icSelectAll;
    this.icSetting = icSetting;
    this.icThemeLay = icThemeLay;
    this.icVoiceKeybord = icVoiceKeybord;
    this.icVolume = icVolume;
    this.imageVeveViewClose = imageVeveViewClose;
    this.imgEmoji = imgEmoji;
    this.imgvoid = imgvoid;
    this.keyboard = keyboard;
    this.keyboardHeight = keyboardHeight;
    this.keyboardlang = keyboardlang;
    this.keyboardly = keyboardly;
    this.lang = lang;
    this.lang12 = lang12;
    this.langBackword = langBackword;
    this.langKeyboardword = langKeyboardword;
    this.langTop = langTop;
    this.langselection1 = langselection1;
    this.layAd = layAd;
    this.layAd01110 = layAd01110;
    this.layAd1 = layAd1;
    this.layBtnClipboard = layBtnClipboard;
    this.layBtnClosedialog = layBtnClosedialog;
    this.layBtnDIY = layBtnDIY;
    this.layBtnEffect = layBtnEffect;
    this.layBtnEffectList = layBtnEffectList;
    this.layBtnFonts = layBtnFonts;
    this.layBtnKeyPopup = layBtnKeyPopup;
    this.layBtnLanguage = layBtnLanguage;
    this.layBtnNumeric = layBtnNumeric;
    this.layBtnSetting = layBtnSetting;
    this.layBtnShare = layBtnShare;
    this.layBtnShare1 = layBtnShare1;
    this.layBtnSound = layBtnSound;
    this.layBtnSoundOnOff = layBtnSoundOnOff;
    this.layBtnSwipeLay = layBtnSwipeLay;
    this.layBtnTouchEffect = layBtnTouchEffect;
    this.layBtnTouchEffectList = layBtnTouchEffectList;
    this.layBtnVibrateOnOff = layBtnVibrateOnOff;
    this.layBtnautocurract = layBtnautocurract;
    this.layBtnemojiNumeric = layBtnemojiNumeric;
    this.layBtninsideTheme = layBtninsideTheme;
    this.layClipboardKeyboardword = layClipboardKeyboardword;
    this.layClose = layClose;
    this.layClosestickerkeyboardlay = layClosestickerkeyboardlay;
    this.layEmoji = layEmoji;
    this.layFancy = layFancy;
    this.layLangBackword = layLangBackword;
    this.layLangKeyboardword = layLangKeyboardword;
    this.layMenuBackword = layMenuBackword;
    this.layMenuKeyboardword = layMenuKeyboardword;
    this.layRate = layRate;
    this.layRate1 = layRate1;
    this.layRate11 = layRate11;
    this.layTheme = layTheme;
    this.layVoice = layVoice;
    this.layVoiceBackword = layVoiceBackword;
    this.layoutDownload = layoutDownload;
    this.linEffect = linEffect;
    this.linFancy = linFancy;
    this.linTheme = linTheme;
    this.listClipboard = listClipboard;
    this.mCandidateView = mCandidateView;
    this.mainEmoji = mainEmoji;
    this.mainEmojiBack = mainEmojiBack;
    this.mainMenuLay = mainMenuLay;
    this.mainProgress = mainProgress;
    this.menuLin = menuLin;
    this.netClosedialog = netClosedialog;
    this.netwrokLayout = netwrokLayout;
    this.nonetworkBack = nonetworkBack;
    this.progressBarTalk = progressBarTalk;
    this.refreshLayoutClick = refreshLayoutClick;
    this.rel1 = rel1;
    this.relArtmoji = relArtmoji;
    this.relEmoji = relEmoji;
    this.relSticker = relSticker;
    this.relStickers = relStickers;
    this.relTextmoji = relTextmoji;
    this.rippleDownload = rippleDownload;
    this.rlTop = rlTop;
    this.rootLayout = rootLayout;
    this.rootLayout21 = rootLayout21;
    this.setKeyboardLay1Btn = setKeyboardLay1Btn;
    this.setKeyboardLay2Btn = setKeyboardLay2Btn;
    // Stores the nested binding object, not a View; code that needs the included view itself must
    // go through that binding.
    this.shimmerAdLayout = shimmerAdLayout;
    this.simpleCopy = simpleCopy;
    this.speaktext = speaktext;
    this.sticker = sticker;
    this.stickerLay = stickerLay;
    this.stickerTop = stickerTop;
    this.stickersView = stickersView;
    this.textComma = textComma;
    this.textCommaLay = textCommaLay;
    this.textDesh = textDesh;
    this.textDeshLay = textDeshLay;
    this.textDot = textDot;
    this.textDotLay = textDotLay;
    this.textExclamation = textExclamation;
    this.textExclamationLay = textExclamationLay;
    this.textQotes = textQotes;
    this.textQotesLay = textQotesLay;
    this.textQuetion = textQuetion;
    this.textQuetionLay = textQuetionLay;
    this.textString = textString;
    this.textStringLay = textStringLay;
    this.textemojiTabLayout = textemojiTabLayout;
    this.textmojiLayout = textmojiLayout;
    this.textmojiView = textmojiView;
    this.themeMenulay = themeMenulay;
    this.togglebuttonOn = togglebuttonOn;
    this.topGameLay1 = topGameLay1;
    this.topMenuGame = topMenuGame;
    this.veveAdView = veveAdView;
    this.voiceBackword = voiceBackword;
    this.voiceselectonRel = voiceselectonRel;
    this.voiceselectonRelLay = voiceselectonRelLay;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get the
   * layout's outer container without casting; it is the object passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. LayoutInflater creates no LayoutParams for
   * the root when the parent is null, so the root's own layout_ attributes are not applied and the
   * caller must supply params when it adds the view somewhere.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the layout's root, and bind would then search
    // and cast the wrong view; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing or mistyped view,
    // the parent keeps the newly added view although no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so their failures are bind's: a missing required id or a view
    // of the wrong class.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, as long as its tree holds every required id with
   * a view of the declared class and the view itself is a RelativeLayout. All lookups run in
   * sequence; the first absent id ends the search and is reported, while a mistyped view throws
   * ClassCastException from its own assignment.
   */
  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block can read the id that was
    // being sought when the lookup failed.
    int id;
    // The labeled block lets any lookup jump straight to the error path with break missingId; if
    // every view is found, the return inside the block leaves the method and the code after the
    // block is never reached.
    missingId: {
      // Storing the id before each lookup keeps id equal to the view being sought, so whichever
      // check breaks, the error names that id.
      id = R.id.Menu_backword;
      // ViewBindings.findChildViewById returns the view with this id beneath rootView or null when
      // none has it. Its generic result is cast to the declared local type on assignment, so a
      // view of another class throws ClassCastException here instead of taking the break. When two
      // views share an id, only the first the search reaches is bound.
      ImageView MenuBackword = ViewBindings.findChildViewById(rootView, id);
      // A null result exits the block immediately; none of the later ids is looked up, so one
      // failure reports one id even if several are missing.
      if (MenuBackword == null) {
        break missingId;
      }

      // Each block below repeats the same three steps: store the id, look it up, break on null.
      // Adding a view to this binding needs all three, plus a field and a constructor parameter,
      // in matching positions.
      id = R.id.Menu_keyboardword;
      ImageView MenuKeyboardword = ViewBindings.findChildViewById(rootView, id);
      if (MenuKeyboardword == null) {
        break missingId;
      }

      id = R.id.Menu_top;
      RelativeLayout MenuTop = ViewBindings.findChildViewById(rootView, id);
      if (MenuTop == null) {
        break missingId;
      }

      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The local type here is RecyclerView, so the inserted cast checks for RecyclerView; the
      // pattern is the same for every lookup, only the type changes.
      id = R.id.all_gifcategory;
      RecyclerView allGifcategory = ViewBindings.findChildViewById(rootView, id);
      if (allGifcategory == null) {
        break missingId;
      }

      id = R.id.art_download;
      ImageView artDownload = ViewBindings.findChildViewById(rootView, id);
      if (artDownload == null) {
        break missingId;
      }

      id = R.id.artMojilayout;
      RelativeLayout artMojilayout = ViewBindings.findChildViewById(rootView, id);
      if (artMojilayout == null) {
        break missingId;
      }

      id = R.id.art_progress;
      ProgressBar artProgress = ViewBindings.findChildViewById(rootView, id);
      if (artProgress == null) {
        break missingId;
      }

      id = R.id.art_viewpager;
      ViewPager artViewpager = ViewBindings.findChildViewById(rootView, id);
      if (artViewpager == null) {
        break missingId;
      }

      id = R.id.artmoji_top;
      RelativeLayout artmojiTop = ViewBindings.findChildViewById(rootView, id);
      if (artmojiTop == null) {
        break missingId;
      }

      id = R.id.artmoji_view;
      ImageView artmojiView = ViewBindings.findChildViewById(rootView, id);
      if (artmojiView == null) {
        break missingId;
      }

      // The inferred type is AppCompatImageButton, so a plain ImageButton found under as_ib_back
      // fails the cast on this line.
      id = R.id.as_ib_back;
      AppCompatImageButton asIbBack = ViewBindings.findChildViewById(rootView, id);
      if (asIbBack == null) {
        break missingId;
      }

      id = R.id.as_tv_query;
      TextView asTvQuery = ViewBindings.findChildViewById(rootView, id);
      if (asTvQuery == null) {
        break missingId;
      }

      id = R.id.below_emoji;
      RelativeLayout belowEmoji = ViewBindings.findChildViewById(rootView, id);
      if (belowEmoji == null) {
        break missingId;
      }

      id = R.id.btnClipboard;
      ImageView btnClipboard = ViewBindings.findChildViewById(rootView, id);
      if (btnClipboard == null) {
        break missingId;
      }

      id = R.id.btn_closedialog;
      ImageView btnClosedialog = ViewBindings.findChildViewById(rootView, id);
      if (btnClosedialog == null) {
        break missingId;
      }

      id = R.id.btnDIY;
      ImageView btnDIY = ViewBindings.findChildViewById(rootView, id);
      if (btnDIY == null) {
        break missingId;
      }

      id = R.id.btnEffect;
      ImageView btnEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnEffect == null) {
        break missingId;
      }

      id = R.id.btnEffectList;
      ImageView btnEffectList = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectList == null) {
        break missingId;
      }

      id = R.id.btn_emoji;
      ImageView btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_fancyFont;
      ImageView btnFancyFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFancyFont == null) {
        break missingId;
      }

      id = R.id.btnFonts;
      ImageView btnFonts = ViewBindings.findChildViewById(rootView, id);
      if (btnFonts == null) {
        break missingId;
      }

      id = R.id.btnKeyPopup;
      ImageView btnKeyPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyPopup == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      ImageView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      // The local's declared type, MaterialRippleLayout, decides the cast regardless of the btn
      // prefix in the id.
      id = R.id.btn_more_emoji;
      MaterialRippleLayout btnMoreEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreEmoji == null) {
        break missingId;
      }

      id = R.id.btnNumeric;
      ImageView btnNumeric = ViewBindings.findChildViewById(rootView, id);
      if (btnNumeric == null) {
        break missingId;
      }

      id = R.id.btnRate;
      ImageView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnRate1;
      ImageView btnRate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate1 == null) {
        break missingId;
      }

      id = R.id.btnRate11;
      ImageView btnRate11 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate11 == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShare1;
      ImageView btnShare1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShare1 == null) {
        break missingId;
      }

      // Worked example: if the layout lacks btnSize, id holds R.id.btnSize when the next check
      // breaks, none of the lookups after it run, and the thrown message names btnSize even if
      // later ids are missing too.
      id = R.id.btnSize;
      ImageView btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.btnSound;
      ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnSoundOnOff;
      ImageView btnSoundOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnSoundOnOff == null) {
        break missingId;
      }

      id = R.id.btnSwipe;
      ImageView btnSwipe = ViewBindings.findChildViewById(rootView, id);
      if (btnSwipe == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      ImageView btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.btnTouchEffectList;
      ImageView btnTouchEffectList = ViewBindings.findChildViewById(rootView, id);
      if (btnTouchEffectList == null) {
        break missingId;
      }

      id = R.id.btnVibrateOnOff;
      ImageView btnVibrateOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnVibrateOnOff == null) {
        break missingId;
      }

      id = R.id.btnad;
      ImageView btnad = ViewBindings.findChildViewById(rootView, id);
      if (btnad == null) {
        break missingId;
      }

      id = R.id.btnad1;
      ImageView btnad1 = ViewBindings.findChildViewById(rootView, id);
      if (btnad1 == null) {
        break missingId;
      }

      id = R.id.btnautocurract;
      ImageView btnautocurract = ViewBindings.findChildViewById(rootView, id);
      if (btnautocurract == null) {
        break missingId;
      }

      // btnemoji_Numeric becomes btnemojiNumeric: the underscore is dropped and the N after it is
      // already upper-case.
      id = R.id.btnemoji_Numeric;
      ImageView btnemojiNumeric = ViewBindings.findChildViewById(rootView, id);
      if (btnemojiNumeric == null) {
        break missingId;
      }

      id = R.id.btninsideTheme;
      ImageView btninsideTheme = ViewBindings.findChildViewById(rootView, id);
      if (btninsideTheme == null) {
        break missingId;
      }

      // Declared as ImageButton, so unlike as_ib_back any ImageButton, AppCompat or not, passes
      // here.
      id = R.id.btnspeech;
      ImageButton btnspeech = ViewBindings.findChildViewById(rootView, id);
      if (btnspeech == null) {
        break missingId;
      }

      id = R.id.btntouchEffect;
      ImageView btntouchEffect = ViewBindings.findChildViewById(rootView, id);
      if (btntouchEffect == null) {
        break missingId;
      }

      id = R.id.button_download;
      TextView buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.category_progress;
      ProgressBar categoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (categoryProgress == null) {
        break missingId;
      }

      id = R.id.category_tag_activity;
      RelativeLayout categoryTagActivity = ViewBindings.findChildViewById(rootView, id);
      if (categoryTagActivity == null) {
        break missingId;
      }

      id = R.id.category_tag_gif;
      RecyclerView categoryTagGif = ViewBindings.findChildViewById(rootView, id);
      if (categoryTagGif == null) {
        break missingId;
      }

      id = R.id.clipboard_backword;
      ImageView clipboardBackword = ViewBindings.findChildViewById(rootView, id);
      if (clipboardBackword == null) {
        break missingId;
      }

      // A three-part id becomes clipboardBackwordLayout, with each letter after an underscore
      // upper-cased.
      id = R.id.clipboard_backword_layout;
      MaterialRippleLayout clipboardBackwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipboardBackwordLayout == null) {
        break missingId;
      }

      id = R.id.clipboard_bottom;
      LinearLayout clipboardBottom = ViewBindings.findChildViewById(rootView, id);
      if (clipboardBottom == null) {
        break missingId;
      }

      id = R.id.clipboard_keyboardword;
      ImageView clipboardKeyboardword = ViewBindings.findChildViewById(rootView, id);
      if (clipboardKeyboardword == null) {
        break missingId;
      }

      id = R.id.clipboard_layout;
      RelativeLayout clipboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipboardLayout == null) {
        break missingId;
      }

      id = R.id.clipboard_list;
      LinearLayout clipboardList = ViewBindings.findChildViewById(rootView, id);
      if (clipboardList == null) {
        break missingId;
      }

      id = R.id.clipboard_top;
      RelativeLayout clipboardTop = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTop == null) {
        break missingId;
      }

      id = R.id.cliplist;
      ListView cliplist = ViewBindings.findChildViewById(rootView, id);
      if (cliplist == null) {
        break missingId;
      }

      id = R.id.closeImeButton;
      ImageView closeImeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImeButton == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.closeSticker;
      ImageButton closeSticker = ViewBindings.findChildViewById(rootView, id);
      if (closeSticker == null) {
        break missingId;
      }

      id = R.id.closestickerkeyboardlay;
      ImageView closestickerkeyboardlay = ViewBindings.findChildViewById(rootView, id);
      if (closestickerkeyboardlay == null) {
        break missingId;
      }

      id = R.id.content_framelayout;
      FrameLayout contentFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFramelayout == null) {
        break missingId;
      }

      id = R.id.contentmove_framelayout;
      FrameLayout contentmoveFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (contentmoveFramelayout == null) {
        break missingId;
      }

      id = R.id.contents;
      RelativeLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contents1;
      RelativeLayout contents1 = ViewBindings.findChildViewById(rootView, id);
      if (contents1 == null) {
        break missingId;
      }

      id = R.id.customMenulay;
      RelativeLayout customMenulay = ViewBindings.findChildViewById(rootView, id);
      if (customMenulay == null) {
        break missingId;
      }

      id = R.id.customText_option_pad;
      RelativeLayout customTextOptionPad = ViewBindings.findChildViewById(rootView, id);
      if (customTextOptionPad == null) {
        break missingId;
      }

      id = R.id.dialog_erase;
      ImageView dialogErase = ViewBindings.findChildViewById(rootView, id);
      if (dialogErase == null) {
        break missingId;
      }

      id = R.id.dialog_erase_lay;
      MaterialRippleLayout dialogEraseLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogEraseLay == null) {
        break missingId;
      }

      // The id has no underscore, so id name and field name are identical.
      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      // The part after the underscore starts with a digit, so the name becomes emoji1f60d with
      // nothing upper-cased.
      id = R.id.emoji_1f60d;
      ImageView emoji1f60d = ViewBindings.findChildViewById(rootView, id);
      if (emoji1f60d == null) {
        break missingId;
      }

      id = R.id.emoji_1f60e;
      ImageView emoji1f60e = ViewBindings.findChildViewById(rootView, id);
      if (emoji1f60e == null) {
        break missingId;
      }

      id = R.id.emoji_1f614;
      ImageView emoji1f614 = ViewBindings.findChildViewById(rootView, id);
      if (emoji1f614 == null) {
        break missingId;
      }

      id = R.id.emoji_1f61c;
      ImageView emoji1f61c = ViewBindings.findChildViewById(rootView, id);
      if (emoji1f61c == null) {
        break missingId;
      }

      id = R.id.emoji_1f61d;
      ImageView emoji1f61d = ViewBindings.findChildViewById(rootView, id);
      if (emoji1f61d == null) {
        break missingId;
      }

      id = R.id.emoji_1f620;
      ImageView emoji1f620 = ViewBindings.findChildViewById(rootView, id);
      if (emoji1f620 == null) {
        break missingId;
      }

      id = R.id.emoji_1f62f;
      ImageView emoji1f62f = ViewBindings.findChildViewById(rootView, id);
      if (emoji1f62f == null) {
        break missingId;
      }

      id = R.id.emoji_eye;
      LinearLayout emojiEye = ViewBindings.findChildViewById(rootView, id);
      if (emojiEye == null) {
        break missingId;
      }

      // The _lay partner is checked separately: if emoji_eye is present but emoji_eye_lay is
      // absent, the break here reports emoji_eye_lay.
      id = R.id.emoji_eye_lay;
      MaterialRippleLayout emojiEyeLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiEyeLay == null) {
        break missingId;
      }

      id = R.id.emoji_glase;
      LinearLayout emojiGlase = ViewBindings.findChildViewById(rootView, id);
      if (emojiGlase == null) {
        break missingId;
      }

      id = R.id.emoji_glase_lay;
      MaterialRippleLayout emojiGlaseLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiGlaseLay == null) {
        break missingId;
      }

      id = R.id.emoji_kiss;
      LinearLayout emojiKiss = ViewBindings.findChildViewById(rootView, id);
      if (emojiKiss == null) {
        break missingId;
      }

      id = R.id.emoji_kiss_lay;
      MaterialRippleLayout emojiKissLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiKissLay == null) {
        break missingId;
      }

      id = R.id.emoji_laugh;
      LinearLayout emojiLaugh = ViewBindings.findChildViewById(rootView, id);
      if (emojiLaugh == null) {
        break missingId;
      }

      id = R.id.emoji_laugh_lay;
      MaterialRippleLayout emojiLaughLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiLaughLay == null) {
        break missingId;
      }

      id = R.id.emojiLayout;
      RelativeLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.emoji_shock;
      LinearLayout emojiShock = ViewBindings.findChildViewById(rootView, id);
      if (emojiShock == null) {
        break missingId;
      }

      id = R.id.emoji_shock_lay;
      MaterialRippleLayout emojiShockLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiShockLay == null) {
        break missingId;
      }

      id = R.id.emoji_smile;
      LinearLayout emojiSmile = ViewBindings.findChildViewById(rootView, id);
      if (emojiSmile == null) {
        break missingId;
      }

      id = R.id.emoji_smile_lay;
      MaterialRippleLayout emojiSmileLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiSmileLay == null) {
        break missingId;
      }

      // The library MagicIndicator class is what the cast checks; another indicator class placed
      // under this id fails here.
      id = R.id.emojiTabLayout;
      MagicIndicator emojiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiTabLayout == null) {
        break missingId;
      }

      id = R.id.emoji_tung;
      LinearLayout emojiTung = ViewBindings.findChildViewById(rootView, id);
      if (emojiTung == null) {
        break missingId;
      }

      id = R.id.emoji_tung_lay;
      MaterialRippleLayout emojiTungLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiTungLay == null) {
        break missingId;
      }

      id = R.id.emojiviewpager;
      ViewPager emojiviewpager = ViewBindings.findChildViewById(rootView, id);
      if (emojiviewpager == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.flvoid;
      FrameLayout flvoid = ViewBindings.findChildViewById(rootView, id);
      if (flvoid == null) {
        break missingId;
      }

      id = R.id.gif_categories_view;
      RecyclerView gifCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (gifCategoriesView == null) {
        break missingId;
      }

      id = R.id.gif_imageview;
      ImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      id = R.id.gifLay;
      RelativeLayout gifLay = ViewBindings.findChildViewById(rootView, id);
      if (gifLay == null) {
        break missingId;
      }

      id = R.id.gif_layout;
      RelativeLayout gifLayout = ViewBindings.findChildViewById(rootView, id);
      if (gifLayout == null) {
        break missingId;
      }

      id = R.id.gif_top;
      RelativeLayout gifTop = ViewBindings.findChildViewById(rootView, id);
      if (gifTop == null) {
        break missingId;
      }

      id = R.id.gifcategory_tag;
      RecyclerView gifcategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (gifcategoryTag == null) {
        break missingId;
      }

      // GridView lookup; the only one of that type in the binding.
      id = R.id.gridView1;
      GridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.ic_arrowdown;
      RelativeLayout icArrowdown = ViewBindings.findChildViewById(rootView, id);
      if (icArrowdown == null) {
        break missingId;
      }

      // The _img view is looked up on its own, so the layout needs both ic_arrowdown and
      // ic_arrowdown_img, whether or not one sits inside the other.
      id = R.id.ic_arrowdown_img;
      ImageView icArrowdownImg = ViewBindings.findChildViewById(rootView, id);
      if (icArrowdownImg == null) {
        break missingId;
      }

      id = R.id.ic_arrowleft;
      RelativeLayout icArrowleft = ViewBindings.findChildViewById(rootView, id);
      if (icArrowleft == null) {
        break missingId;
      }

      id = R.id.ic_arrowleft_img;
      ImageView icArrowleftImg = ViewBindings.findChildViewById(rootView, id);
      if (icArrowleftImg == null) {
        break missingId;
      }

      id = R.id.ic_arrowright;
      RelativeLayout icArrowright = ViewBindings.findChildViewById(rootView, id);
      if (icArrowright == null) {
        break missingId;
      }

      id = R.id.ic_arrowright_img;
      ImageView icArrowrightImg = ViewBindings.findChildViewById(rootView, id);
      if (icArrowrightImg == null) {
        break missingId;
      }

      id = R.id.ic_arrowup;
      RelativeLayout icArrowup = ViewBindings.findChildViewById(rootView, id);
      if (icArrowup == null) {
        break missingId;
      }

      id = R.id.ic_arrowup_img;
      ImageView icArrowupImg = ViewBindings.findChildViewById(rootView, id);
      if (icArrowupImg == null) {
        break missingId;
      }

      id = R.id.ic_art;
      ImageView icArt = ViewBindings.findChildViewById(rootView, id);
      if (icArt == null) {
        break missingId;
      }

      id = R.id.ic_backword;
      ImageView icBackword = ViewBindings.findChildViewById(rootView, id);
      if (icBackword == null) {
        break missingId;
      }

      id = R.id.ic_circle;
      ImageView icCircle = ViewBindings.findChildViewById(rootView, id);
      if (icCircle == null) {
        break missingId;
      }

      id = R.id.ic_clipboard;
      ImageView icClipboard = ViewBindings.findChildViewById(rootView, id);
      if (icClipboard == null) {
        break missingId;
      }

      id = R.id.ic_cut;
      ImageView icCut = ViewBindings.findChildViewById(rootView, id);
      if (icCut == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_delete_text;
      ImageView icDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteText == null) {
        break missingId;
      }

      id = R.id.ic_delete_text_lay;
      RelativeLayout icDeleteTextLay = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteTextLay == null) {
        break missingId;
      }

      id = R.id.ic_glf;
      ImageView icGlf = ViewBindings.findChildViewById(rootView, id);
      if (icGlf == null) {
        break missingId;
      }

      id = R.id.ic_keyboardword;
      ImageView icKeyboardword = ViewBindings.findChildViewById(rootView, id);
      if (icKeyboardword == null) {
        break missingId;
      }

      id = R.id.ic_no_wifi;
      ImageView icNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (icNoWifi == null) {
        break missingId;
      }

      id = R.id.ic_paste;
      ImageView icPaste = ViewBindings.findChildViewById(rootView, id);
      if (icPaste == null) {
        break missingId;
      }

      id = R.id.ic_roundshape_close;
      ImageView icRoundshapeClose = ViewBindings.findChildViewById(rootView, id);
      if (icRoundshapeClose == null) {
        break missingId;
      }

      id = R.id.ic_select;
      ImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      id = R.id.ic_selectAll;
      ImageView icSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (icSelectAll == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.ic_themeLay;
      ImageView icThemeLay = ViewBindings.findChildViewById(rootView, id);
      if (icThemeLay == null) {
        break missingId;
      }

      id = R.id.ic_voice_keybord;
      ImageView icVoiceKeybord = ViewBindings.findChildViewById(rootView, id);
      if (icVoiceKeybord == null) {
        break missingId;
      }

      id = R.id.ic_volume;
      ImageView icVolume = ViewBindings.findChildViewById(rootView, id);
      if (icVolume == null) {
        break missingId;
      }

      // The cast checks for AppCompatImageView, so a plain ImageView under imageVeveViewClose
      // throws ClassCastException here.
      id = R.id.imageVeveViewClose;
      AppCompatImageView imageVeveViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageVeveViewClose == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.imgvoid;
      ImageView imgvoid = ViewBindings.findChildViewById(rootView, id);
      if (imgvoid == null) {
        break missingId;
      }

      // The cast checks for MyKeyboardView; a framework keyboard view or any other class under
      // R.id.keyboard fails on this line.
      id = R.id.keyboard;
      MyKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_height;
      RelativeLayout keyboardHeight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeight == null) {
        break missingId;
      }

      id = R.id.keyboardlang;
      ListView keyboardlang = ViewBindings.findChildViewById(rootView, id);
      if (keyboardlang == null) {
        break missingId;
      }

      id = R.id.keyboardly;
      LinearLayout keyboardly = ViewBindings.findChildViewById(rootView, id);
      if (keyboardly == null) {
        break missingId;
      }

      id = R.id.lang;
      RelativeLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.lang12;
      CustomTextViewSubTitle lang12 = ViewBindings.findChildViewById(rootView, id);
      if (lang12 == null) {
        break missingId;
      }

      id = R.id.lang_backword;
      ImageView langBackword = ViewBindings.findChildViewById(rootView, id);
      if (langBackword == null) {
        break missingId;
      }

      id = R.id.lang_keyboardword;
      ImageView langKeyboardword = ViewBindings.findChildViewById(rootView, id);
      if (langKeyboardword == null) {
        break missingId;
      }

      id = R.id.lang_top;
      RelativeLayout langTop = ViewBindings.findChildViewById(rootView, id);
      if (langTop == null) {
        break missingId;
      }

      id = R.id.langselection1;
      ImageView langselection1 = ViewBindings.findChildViewById(rootView, id);
      if (langselection1 == null) {
        break missingId;
      }

      id = R.id.lay_ad;
      MaterialRippleLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      // The digits after lay_ad pass unchanged into layAd01110, since only underscores are
      // rewritten.
      id = R.id.lay_ad01110;
      MaterialRippleLayout layAd01110 = ViewBindings.findChildViewById(rootView, id);
      if (layAd01110 == null) {
        break missingId;
      }

      id = R.id.lay_ad1;
      MaterialRippleLayout layAd1 = ViewBindings.findChildViewById(rootView, id);
      if (layAd1 == null) {
        break missingId;
      }

      id = R.id.lay_btnClipboard;
      MaterialRippleLayout layBtnClipboard = ViewBindings.findChildViewById(rootView, id);
      if (layBtnClipboard == null) {
        break missingId;
      }

      id = R.id.lay_btn_closedialog;
      MaterialRippleLayout layBtnClosedialog = ViewBindings.findChildViewById(rootView, id);
      if (layBtnClosedialog == null) {
        break missingId;
      }

      id = R.id.lay_btnDIY;
      MaterialRippleLayout layBtnDIY = ViewBindings.findChildViewById(rootView, id);
      if (layBtnDIY == null) {
        break missingId;
      }

      id = R.id.lay_btnEffect;
      MaterialRippleLayout layBtnEffect = ViewBindings.findChildViewById(rootView, id);
      if (layBtnEffect == null) {
        break missingId;
      }

      id = R.id.lay_btnEffectList;
      MaterialRippleLayout layBtnEffectList = ViewBindings.findChildViewById(rootView, id);
      if (layBtnEffectList == null) {
        break missingId;
      }

      id = R.id.lay_btnFonts;
      MaterialRippleLayout layBtnFonts = ViewBindings.findChildViewById(rootView, id);
      if (layBtnFonts == null) {
        break missingId;
      }

      id = R.id.lay_btnKeyPopup;
      MaterialRippleLayout layBtnKeyPopup = ViewBindings.findChildViewById(rootView, id);
      if (layBtnKeyPopup == null) {
        break missingId;
      }

      id = R.id.lay_btnLanguage;
      MaterialRippleLayout layBtnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layBtnLanguage == null) {
        break missingId;
      }

      id = R.id.lay_btnNumeric;
      MaterialRippleLayout layBtnNumeric = ViewBindings.findChildViewById(rootView, id);
      if (layBtnNumeric == null) {
        break missingId;
      }

      id = R.id.lay_btnSetting;
      MaterialRippleLayout layBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (layBtnSetting == null) {
        break missingId;
      }

      id = R.id.lay_btnShare;
      MaterialRippleLayout layBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (layBtnShare == null) {
        break missingId;
      }

      id = R.id.lay_btnShare1;
      MaterialRippleLayout layBtnShare1 = ViewBindings.findChildViewById(rootView, id);
      if (layBtnShare1 == null) {
        break missingId;
      }

      id = R.id.lay_btnSound;
      MaterialRippleLayout layBtnSound = ViewBindings.findChildViewById(rootView, id);
      if (layBtnSound == null) {
        break missingId;
      }

      id = R.id.lay_btnSoundOnOff;
      MaterialRippleLayout layBtnSoundOnOff = ViewBindings.findChildViewById(rootView, id);
      if (layBtnSoundOnOff == null) {
        break missingId;
      }

      // lay_btnSwipe_lay gives layBtnSwipeLay; both underscores are dropped and the b and second l
      // are upper-cased.
      id = R.id.lay_btnSwipe_lay;
      MaterialRippleLayout layBtnSwipeLay = ViewBindings.findChildViewById(rootView, id);
      if (layBtnSwipeLay == null) {
        break missingId;
      }

      id = R.id.lay_btnTouchEffect;
      MaterialRippleLayout layBtnTouchEffect = ViewBindings.findChildViewById(rootView, id);
      if (layBtnTouchEffect == null) {
        break missingId;
      }

      id = R.id.lay_btnTouchEffectList;
      MaterialRippleLayout layBtnTouchEffectList = ViewBindings.findChildViewById(rootView, id);
      if (layBtnTouchEffectList == null) {
        break missingId;
      }

      id = R.id.lay_btnVibrateOnOff;
      MaterialRippleLayout layBtnVibrateOnOff = ViewBindings.findChildViewById(rootView, id);
      if (layBtnVibrateOnOff == null) {
        break missingId;
      }

      id = R.id.lay_btnautocurract;
      MaterialRippleLayout layBtnautocurract = ViewBindings.findChildViewById(rootView, id);
      if (layBtnautocurract == null) {
        break missingId;
      }

      id = R.id.lay_btnemoji_Numeric;
      MaterialRippleLayout layBtnemojiNumeric = ViewBindings.findChildViewById(rootView, id);
      if (layBtnemojiNumeric == null) {
        break missingId;
      }

      id = R.id.lay_btninsideTheme;
      MaterialRippleLayout layBtninsideTheme = ViewBindings.findChildViewById(rootView, id);
      if (layBtninsideTheme == null) {
        break missingId;
      }

      id = R.id.lay_clipboard_keyboardword;
      MaterialRippleLayout layClipboardKeyboardword = ViewBindings.findChildViewById(rootView, id);
      if (layClipboardKeyboardword == null) {
        break missingId;
      }

      id = R.id.lay_close;
      MaterialRippleLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_closestickerkeyboardlay;
      MaterialRippleLayout layClosestickerkeyboardlay = ViewBindings.findChildViewById(rootView, id);
      if (layClosestickerkeyboardlay == null) {
        break missingId;
      }

      id = R.id.lay_emoji;
      MaterialRippleLayout layEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layEmoji == null) {
        break missingId;
      }

      id = R.id.lay_fancy;
      MaterialRippleLayout layFancy = ViewBindings.findChildViewById(rootView, id);
      if (layFancy == null) {
        break missingId;
      }

      id = R.id.lay_lang_backword;
      MaterialRippleLayout layLangBackword = ViewBindings.findChildViewById(rootView, id);
      if (layLangBackword == null) {
        break missingId;
      }

      id = R.id.lay_lang_keyboardword;
      MaterialRippleLayout layLangKeyboardword = ViewBindings.findChildViewById(rootView, id);
      if (layLangKeyboardword == null) {
        break missingId;
      }

      // lay_Menu_backword gives layMenuBackword; the M is already upper-case, so only the b after
      // the second underscore changes.
      id = R.id.lay_Menu_backword;
      MaterialRippleLayout layMenuBackword = ViewBindings.findChildViewById(rootView, id);
      if (layMenuBackword == null) {
        break missingId;
      }

      id = R.id.lay_Menu_keyboardword;
      MaterialRippleLayout layMenuKeyboardword = ViewBindings.findChildViewById(rootView, id);
      if (layMenuKeyboardword == null) {
        break missingId;
      }

      id = R.id.lay_rate;
      MaterialRippleLayout layRate = ViewBindings.findChildViewById(rootView, id);
      if (layRate == null) {
        break missingId;
      }

      id = R.id.lay_rate1;
      MaterialRippleLayout layRate1 = ViewBindings.findChildViewById(rootView, id);
      if (layRate1 == null) {
        break missingId;
      }

      id = R.id.lay_rate11;
      MaterialRippleLayout layRate11 = ViewBindings.findChildViewById(rootView, id);
      if (layRate11 == null) {
        break missingId;
      }

      id = R.id.lay_theme;
      MaterialRippleLayout layTheme = ViewBindings.findChildViewById(rootView, id);
      if (layTheme == null) {
        break missingId;
      }

      id = R.id.lay_voice;
      MaterialRippleLayout layVoice = ViewBindings.findChildViewById(rootView, id);
      if (layVoice == null) {
        break missingId;
      }

      id = R.id.lay_voice_backword;
      MaterialRippleLayout layVoiceBackword = ViewBindings.findChildViewById(rootView, id);
      if (layVoiceBackword == null) {
        break missingId;
      }

      id = R.id.layout_download;
      RelativeLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.lin_effect;
      LinearLayout linEffect = ViewBindings.findChildViewById(rootView, id);
      if (linEffect == null) {
        break missingId;
      }

      id = R.id.lin_fancy;
      RelativeLayout linFancy = ViewBindings.findChildViewById(rootView, id);
      if (linFancy == null) {
        break missingId;
      }

      id = R.id.lin_theme;
      RelativeLayout linTheme = ViewBindings.findChildViewById(rootView, id);
      if (linTheme == null) {
        break missingId;
      }

      id = R.id.list_clipboard;
      ImageView listClipboard = ViewBindings.findChildViewById(rootView, id);
      if (listClipboard == null) {
        break missingId;
      }

      // mCandidateView keeps its id spelling exactly because there is no underscore to process.
      id = R.id.mCandidateView;
      CandidateView mCandidateView = ViewBindings.findChildViewById(rootView, id);
      if (mCandidateView == null) {
        break missingId;
      }

      id = R.id.main_emoji;
      RelativeLayout mainEmoji = ViewBindings.findChildViewById(rootView, id);
      if (mainEmoji == null) {
        break missingId;
      }

      id = R.id.main_emoji_back;
      MaterialRippleLayout mainEmojiBack = ViewBindings.findChildViewById(rootView, id);
      if (mainEmojiBack == null) {
        break missingId;
      }

      id = R.id.mainMenuLay;
      LinearLayout mainMenuLay = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLay == null) {
        break missingId;
      }

      id = R.id.main_progress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.menu_lin;
      MaterialRippleLayout menuLin = ViewBindings.findChildViewById(rootView, id);
      if (menuLin == null) {
        break missingId;
      }

      id = R.id.net_closedialog;
      ImageView netClosedialog = ViewBindings.findChildViewById(rootView, id);
      if (netClosedialog == null) {
        break missingId;
      }

      // The lookup names R.id.netwrok_layout directly; renaming the id in the layout without
      // changing this line stops the code from compiling.
      id = R.id.netwrok_layout;
      RelativeLayout netwrokLayout = ViewBindings.findChildViewById(rootView, id);
      if (netwrokLayout == null) {
        break missingId;
      }

      id = R.id.nonetwork_back;
      ImageView nonetworkBack = ViewBindings.findChildViewById(rootView, id);
      if (nonetworkBack == null) {
        break missingId;
      }

      id = R.id.progressBarTalk;
      ProgressBar progressBarTalk = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTalk == null) {
        break missingId;
      }

      id = R.id.refresh_layout_click;
      MaterialRippleLayout refreshLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutClick == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rel_artmoji;
      MaterialRippleLayout relArtmoji = ViewBindings.findChildViewById(rootView, id);
      if (relArtmoji == null) {
        break missingId;
      }

      id = R.id.rel_emoji;
      MaterialRippleLayout relEmoji = ViewBindings.findChildViewById(rootView, id);
      if (relEmoji == null) {
        break missingId;
      }

      id = R.id.rel_sticker;
      MaterialRippleLayout relSticker = ViewBindings.findChildViewById(rootView, id);
      if (relSticker == null) {
        break missingId;
      }

      id = R.id.rel_stickers;
      MaterialRippleLayout relStickers = ViewBindings.findChildViewById(rootView, id);
      if (relStickers == null) {
        break missingId;
      }

      id = R.id.rel_textmoji;
      MaterialRippleLayout relTextmoji = ViewBindings.findChildViewById(rootView, id);
      if (relTextmoji == null) {
        break missingId;
      }

      id = R.id.ripple_download;
      MaterialRippleLayout rippleDownload = ViewBindings.findChildViewById(rootView, id);
      if (rippleDownload == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // root_layout is a LinearLayout found beneath rootView; it is a different view from rootView
      // itself, which getRoot returns.
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.root_layout21;
      RelativeLayout rootLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout21 == null) {
        break missingId;
      }

      id = R.id.setKeyboardLay1Btn;
      ImageButton setKeyboardLay1Btn = ViewBindings.findChildViewById(rootView, id);
      if (setKeyboardLay1Btn == null) {
        break missingId;
      }

      id = R.id.setKeyboardLay2Btn;
      ImageButton setKeyboardLay2Btn = ViewBindings.findChildViewById(rootView, id);
      if (setKeyboardLay2Btn == null) {
        break missingId;
      }

      // Found as a plain View, not a specific class, so no cast can fail here; the typed checks
      // for its contents happen inside the nested bind call below.
      id = R.id.shimmer_ad_layout;
      View shimmerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so anything it throws
      // propagates from here and later ids are never checked; its failures are not reported
      // through the id variable of this method.
      ShimmerAdLayoutKeyboardBinding binding_shimmerAdLayout =
          ShimmerAdLayoutKeyboardBinding.bind(shimmerAdLayout);

      // From here on id again tracks this method's own lookups, so a missing simple_copy or any
      // later view is reported with its own name, as before.
      id = R.id.simple_copy;
      ImageView simpleCopy = ViewBindings.findChildViewById(rootView, id);
      if (simpleCopy == null) {
        break missingId;
      }

      id = R.id.speaktext;
      CustomTextViewMainTitle speaktext = ViewBindings.findChildViewById(rootView, id);
      if (speaktext == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.sticker_lay;
      RelativeLayout stickerLay = ViewBindings.findChildViewById(rootView, id);
      if (stickerLay == null) {
        break missingId;
      }

      id = R.id.sticker_top;
      RelativeLayout stickerTop = ViewBindings.findChildViewById(rootView, id);
      if (stickerTop == null) {
        break missingId;
      }

      id = R.id.stickers_view;
      ImageView stickersView = ViewBindings.findChildViewById(rootView, id);
      if (stickersView == null) {
        break missingId;
      }

      id = R.id.text_comma;
      LinearLayout textComma = ViewBindings.findChildViewById(rootView, id);
      if (textComma == null) {
        break missingId;
      }

      id = R.id.text_comma_lay;
      MaterialRippleLayout textCommaLay = ViewBindings.findChildViewById(rootView, id);
      if (textCommaLay == null) {
        break missingId;
      }

      id = R.id.text_desh;
      LinearLayout textDesh = ViewBindings.findChildViewById(rootView, id);
      if (textDesh == null) {
        break missingId;
      }

      id = R.id.text_desh_lay;
      MaterialRippleLayout textDeshLay = ViewBindings.findChildViewById(rootView, id);
      if (textDeshLay == null) {
        break missingId;
      }

      id = R.id.text_dot;
      LinearLayout textDot = ViewBindings.findChildViewById(rootView, id);
      if (textDot == null) {
        break missingId;
      }

      id = R.id.text_dot_lay;
      MaterialRippleLayout textDotLay = ViewBindings.findChildViewById(rootView, id);
      if (textDotLay == null) {
        break missingId;
      }

      // text_Exclamation gives textExclamation; the capital E is kept as it is.
      id = R.id.text_Exclamation;
      LinearLayout textExclamation = ViewBindings.findChildViewById(rootView, id);
      if (textExclamation == null) {
        break missingId;
      }

      id = R.id.text_Exclamation_lay;
      MaterialRippleLayout textExclamationLay = ViewBindings.findChildViewById(rootView, id);
      if (textExclamationLay == null) {
        break missingId;
      }

      id = R.id.text_qotes;
      LinearLayout textQotes = ViewBindings.findChildViewById(rootView, id);
      if (textQotes == null) {
        break missingId;
      }

      id = R.id.text_qotes_lay;
      MaterialRippleLayout textQotesLay = ViewBindings.findChildViewById(rootView, id);
      if (textQotesLay == null) {
        break missingId;
      }

      id = R.id.text_quetion;
      LinearLayout textQuetion = ViewBindings.findChildViewById(rootView, id);
      if (textQuetion == null) {
        break missingId;
      }

      id = R.id.text_quetion_lay;
      MaterialRippleLayout textQuetionLay = ViewBindings.findChildViewById(rootView, id);
      if (textQuetionLay == null) {
        break missingId;
      }

      id = R.id.text_string;
      LinearLayout textString = ViewBindings.findChildViewById(rootView, id);
      if (textString == null) {
        break missingId;
      }

      id = R.id.text_string_lay;
      MaterialRippleLayout textStringLay = ViewBindings.findChildViewById(rootView, id);
      if (textStringLay == null) {
        break missingId;
      }

      id = R.id.textemojiTabLayout;
      MagicIndicator textemojiTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (textemojiTabLayout == null) {
        break missingId;
      }

      // textmoji_Layout gives textmojiLayout; the L after the underscore is already upper-case.
      id = R.id.textmoji_Layout;
      RelativeLayout textmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (textmojiLayout == null) {
        break missingId;
      }

      id = R.id.textmoji_view;
      ImageView textmojiView = ViewBindings.findChildViewById(rootView, id);
      if (textmojiView == null) {
        break missingId;
      }

      id = R.id.themeMenulay;
      RelativeLayout themeMenulay = ViewBindings.findChildViewById(rootView, id);
      if (themeMenulay == null) {
        break missingId;
      }

      id = R.id.togglebutton_on;
      ImageView togglebuttonOn = ViewBindings.findChildViewById(rootView, id);
      if (togglebuttonOn == null) {
        break missingId;
      }

      id = R.id.top_game_lay1;
      MaterialRippleLayout topGameLay1 = ViewBindings.findChildViewById(rootView, id);
      if (topGameLay1 == null) {
        break missingId;
      }

      id = R.id.top_menu_game;
      ImageView topMenuGame = ViewBindings.findChildViewById(rootView, id);
      if (topMenuGame == null) {
        break missingId;
      }

      id = R.id.veveAdView;
      FrameLayout veveAdView = ViewBindings.findChildViewById(rootView, id);
      if (veveAdView == null) {
        break missingId;
      }

      id = R.id.voice_backword;
      AppCompatImageButton voiceBackword = ViewBindings.findChildViewById(rootView, id);
      if (voiceBackword == null) {
        break missingId;
      }

      id = R.id.voiceselecton_rel;
      RelativeLayout voiceselectonRel = ViewBindings.findChildViewById(rootView, id);
      if (voiceselectonRel == null) {
        break missingId;
      }

      // Last lookup: if it succeeds, control falls through to the return below and the error path
      // is never reached.
      id = R.id.voiceselecton_rel_lay;
      MaterialRippleLayout voiceselectonRelLay = ViewBindings.findChildViewById(rootView, id);
      if (voiceselectonRelLay == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView throws ClassCastException
      // if the inflated root is not a RelativeLayout, a failure separate from the missing-view
      // path. The shimmer entry passes binding_shimmerAdLayout, the nested binding, not the view
      // found under shimmer_ad_layout.
      return new LayoutKeyboardBinding((RelativeLayout) rootView, MenuBackword, MenuKeyboardword,
          MenuTop, adContainer, allGifcategory, artDownload, artMojilayout, artProgress, artViewpager,
          artmojiTop, artmojiView, asIbBack, asTvQuery, belowEmoji, btnClipboard, btnClosedialog,
          btnDIY, btnEffect, btnEffectList, btnEmoji, btnFancyFont, btnFonts, btnKeyPopup,
          btnLanguage, btnMoreEmoji, btnNumeric, btnRate, btnRate1, btnRate11, btnSetting, btnShare,
          btnShare1, btnSize, btnSound, btnSoundOnOff, btnSwipe, btnTheme, btnTouchEffectList,
          btnVibrateOnOff, btnad, btnad1, btnautocurract, btnemojiNumeric, btninsideTheme, btnspeech,
          btntouchEffect, buttonDownload, categoryProgress, categoryTagActivity, categoryTagGif,
          clipboardBackword, clipboardBackwordLayout, clipboardBottom, clipboardKeyboardword,
          clipboardLayout, clipboardList, clipboardTop, cliplist, closeImeButton, closeLayout,
          closeSticker, closestickerkeyboardlay, contentFramelayout, contentmoveFramelayout, contents,
          contents1, customMenulay, customTextOptionPad, dialogErase, dialogEraseLay, emoji,
          emoji1f60d, emoji1f60e, emoji1f614, emoji1f61c, emoji1f61d, emoji1f620, emoji1f62f, emojiEye,
          emojiEyeLay, emojiGlase, emojiGlaseLay, emojiKiss, emojiKissLay, emojiLaugh, emojiLaughLay,
          emojiLayout, emojiShock, emojiShockLay, emojiSmile, emojiSmileLay, emojiTabLayout, emojiTung,
          emojiTungLay, emojiviewpager, emptyElement, flvoid, gifCategoriesView, gifImageview, gifLay,
          gifLayout, gifTop, gifcategoryTag, gridView1, icArrowdown, icArrowdownImg, icArrowleft,
          icArrowleftImg, icArrowright, icArrowrightImg, icArrowup, icArrowupImg, icArt, icBackword,
          icCircle, icClipboard, icCut, icDelete, icDeleteText, icDeleteTextLay, icGlf, icKeyboardword,
          icNoWifi, icPaste, icRoundshapeClose, icSelect, icSelectAll, icSetting, icThemeLay,
          icVoiceKeybord, icVolume, imageVeveViewClose, imgEmoji, imgvoid, keyboard, keyboardHeight,
          keyboardlang, keyboardly, lang, lang12, langBackword, langKeyboardword, langTop, langselection1,
          layAd, layAd01110, layAd1, layBtnClipboard, layBtnClosedialog, layBtnDIY, layBtnEffect,
          layBtnEffectList, layBtnFonts, layBtnKeyPopup, layBtnLanguage, layBtnNumeric, layBtnSetting,
          layBtnShare, layBtnShare1, layBtnSound, layBtnSoundOnOff, layBtnSwipeLay, layBtnTouchEffect,
          layBtnTouchEffectList, layBtnVibrateOnOff, layBtnautocurract, layBtnemojiNumeric,
          layBtninsideTheme, layClipboardKeyboardword, layClose, layClosestickerkeyboardlay, layEmoji,
          layFancy, layLangBackword, layLangKeyboardword, layMenuBackword, layMenuKeyboardword, layRate,
          layRate1, layRate11, layTheme, layVoice, layVoiceBackword, layoutDownload, linEffect, linFancy,
          linTheme, listClipboard, mCandidateView, mainEmoji, mainEmojiBack, mainMenuLay, mainProgress,
          menuLin, netClosedialog, netwrokLayout, nonetworkBack, progressBarTalk, refreshLayoutClick,
          rel1, relArtmoji, relEmoji, relSticker, relStickers, relTextmoji, rippleDownload, rlTop,
          rootLayout, rootLayout21, setKeyboardLay1Btn, setKeyboardLay2Btn, binding_shimmerAdLayout,
          simpleCopy, speaktext, sticker, stickerLay, stickerTop, stickersView, textComma, textCommaLay,
          textDesh, textDeshLay, textDot, textDotLay, textExclamation, textExclamationLay, textQotes,
          textQotesLay, textQuetion, textQuetionLay, textString, textStringLay, textemojiTabLayout,
          textmojiLayout, textmojiView, themeMenulay, togglebuttonOn, topGameLay1, topMenuGame,
          veveAdView, voiceBackword, voiceselectonRel, voiceselectonRelLay);
    }
    // Reached only through a break. getResourceName returns the id's full name in
    // package:type/entry form, for example a missing btnSize gives a name ending in id/btnSize; an
    // id with no resource name makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with NullPointerException, so callers catching failures by
    // type must catch that class; the message is the fixed prefix followed by the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
