/*
 * Binds the activity_user_profile layout, whose root must be a RelativeLayout, to three typed
 * fields. inflate builds the tree and passes it to bind; bind checks borderLay, magicIndicator7
 * and viewPagerUser by id in that order and either returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.raltanor.colorful.keyboard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout borderLay;

  @NonNull
  public final MagicIndicator magicIndicator7;

  @NonNull
  public final RtlViewPager viewPagerUser;

  /**
   * Private; bind calls it only after all three views were found, so no field is null.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout borderLay, @NonNull MagicIndicator magicIndicator7,
      @NonNull RtlViewPager viewPagerUser) {
    this.rootView = rootView;
    this.borderLay = borderLay;
    this.magicIndicator7 = magicIndicator7;
    this.viewPagerUser = viewPagerUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; adding to parent, which must
    // then be non-null, is done below.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at that view's id, skipping the return and reaching
    // the throw.
    missingId: {
      id = R.id.border_lay;
      LinearLayout borderLay = ViewBindings.findChildViewById(rootView, id);
      if (borderLay == null) {
        break missingId;
      }

      id = R.id.magic_indicator7;
      MagicIndicator magicIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator7 == null) {
        break missingId;
      }

      id = R.id.viewPagerUser;
      RtlViewPager viewPagerUser = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUser == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, borderLay, magicIndicator7,
          viewPagerUser);
    }
    // Turns the failed id into a name such as package:id/viewPagerUser for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
