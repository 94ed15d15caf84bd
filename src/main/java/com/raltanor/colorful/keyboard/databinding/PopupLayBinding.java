/*
 * Holds the popup_lay layout's twenty buttons, buttona through buttont, and two linear layouts,
 * all under a relative layout root. bind looks up all twenty-two ids one by one, buttons first in
 * alphabetical order, then popup_linear1 and popup_linear2. It stops at the first missing id and
 * throws an exception carrying that id's resource name. The holder is built only when every lookup
 * succeeds. Both inflate overloads inflate the layout and pass its root to bind, so the same
 * checks apply to all three entry points.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class PopupLayBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts whatever view it receives to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The twenty button fields map one to one onto ids buttona to buttont; the binding keeps no
   * array or index of them, so code that treats the buttons as a sequence has to list them itself.
   */
  @NonNull
  public final Button buttona;

  @NonNull
  public final Button buttonb;

  @NonNull
  public final Button buttonc;

  @NonNull
  public final Button buttond;

  @NonNull
  public final Button buttone;

  @NonNull
  public final Button buttonf;

  @NonNull
  public final Button buttong;

  @NonNull
  public final Button buttonh;

  @NonNull
  public final Button buttoni;

  @NonNull
  public final Button buttonj;

  @NonNull
  public final Button buttonk;

  @NonNull
  public final Button buttonl;

  @NonNull
  public final Button buttonm;

  @NonNull
  public final Button buttonn;

  @NonNull
  public final Button buttono;

  @NonNull
  public final Button buttonp;

  @NonNull
  public final Button buttonq;

  @NonNull
  public final Button buttonr;

  @NonNull
  public final Button buttons;

  @NonNull
  public final Button buttont;

  /**
   * Which buttons sit inside popupLinear1 or popupLinear2 is decided by the layout, not by this
   * class; the binding only confirms that both containers exist.
   */
  @NonNull
  public final LinearLayout popupLinear1;

  @NonNull
  public final LinearLayout popupLinear2;

  /**
   * The only caller is bind, which passes twenty-three non-null views, the root followed by the
   * fields in their declared order.
   */
  private PopupLayBinding(@NonNull RelativeLayout rootView, @NonNull Button buttona,
      @NonNull Button buttonb, @NonNull Button buttonc, @NonNull Button buttond,
      @NonNull Button buttone, @NonNull Button buttonf, @NonNull Button buttong,
      @NonNull Button buttonh, @NonNull Button buttoni, @NonNull Button buttonj,
      @NonNull Button buttonk, @NonNull Button buttonl, @NonNull Button buttonm,
      @NonNull Button buttonn, @NonNull Button buttono, @NonNull Button buttonp,
      @NonNull Button buttonq, @NonNull Button buttonr, @NonNull Button buttons,
      @NonNull Button buttont, @NonNull LinearLayout popupLinear1,
      @NonNull LinearLayout popupLinear2) {
    this.rootView = rootView;
    this.buttona = buttona;
    this.buttonb = buttonb;
    this.buttonc = buttonc;
    this.buttond = buttond;
    this.buttone = buttone;
    this.buttonf = buttonf;
    this.buttong = buttong;
    this.buttonh = buttonh;
    this.buttoni = buttoni;
    this.buttonj = buttonj;
    this.buttonk = buttonk;
    this.buttonl = buttonl;
    this.buttonm = buttonm;
    this.buttonn = buttonn;
    this.buttono = buttono;
    this.buttonp = buttonp;
    this.buttonq = buttonq;
    this.buttonr = buttonr;
    this.buttons = buttons;
    this.buttont = buttont;
    this.popupLinear1 = popupLinear1;
    this.popupLinear2 = popupLinear2;
  }

  @NonNull
  public static PopupLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; its layout_ attributes take effect only once a caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, and the parent is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.popup_lay, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it holds the id of the view that was not found.
    int id;
    // Any null lookup ends the block early: if buttonk is absent, buttonl through popup_linear2
    // are never searched and the message names buttonk.
    missingId: {
      id = R.id.buttona;
      // findChildViewById returns a generic type, so a non-Button view with this id throws
      // ClassCastException on this assignment instead of breaking out.
      Button buttona = ViewBindings.findChildViewById(rootView, id);
      if (buttona == null) {
        break missingId;
      }

      id = R.id.buttonb;
      Button buttonb = ViewBindings.findChildViewById(rootView, id);
      if (buttonb == null) {
        break missingId;
      }

      id = R.id.buttonc;
      Button buttonc = ViewBindings.findChildViewById(rootView, id);
      if (buttonc == null) {
        break missingId;
      }

      id = R.id.buttond;
      Button buttond = ViewBindings.findChildViewById(rootView, id);
      if (buttond == null) {
        break missingId;
      }

      id = R.id.buttone;
      Button buttone = ViewBindings.findChildViewById(rootView, id);
      if (buttone == null) {
        break missingId;
      }

      id = R.id.buttonf;
      Button buttonf = ViewBindings.findChildViewById(rootView, id);
      if (buttonf == null) {
        break missingId;
      }

      id = R.id.buttong;
      Button buttong = ViewBindings.findChildViewById(rootView, id);
      if (buttong == null) {
        break missingId;
      }

      id = R.id.buttonh;
      Button buttonh = ViewBindings.findChildViewById(rootView, id);
      if (buttonh == null) {
        break missingId;
      }

      id = R.id.buttoni;
      Button buttoni = ViewBindings.findChildViewById(rootView, id);
      if (buttoni == null) {
        break missingId;
      }

      id = R.id.buttonj;
      Button buttonj = ViewBindings.findChildViewById(rootView, id);
      if (buttonj == null) {
        break missingId;
      }

      id = R.id.buttonk;
      Button buttonk = ViewBindings.findChildViewById(rootView, id);
      if (buttonk == null) {
        break missingId;
      }

      id = R.id.buttonl;
      Button buttonl = ViewBindings.findChildViewById(rootView, id);
      if (buttonl == null) {
        break missingId;
      }

      id = R.id.buttonm;
      Button buttonm = ViewBindings.findChildViewById(rootView, id);
      if (buttonm == null) {
        break missingId;
      }

      id = R.id.buttonn;
      Button buttonn = ViewBindings.findChildViewById(rootView, id);
      if (buttonn == null) {
        break missingId;
      }

      id = R.id.buttono;
      Button buttono = ViewBindings.findChildViewById(rootView, id);
      if (buttono == null) {
        break missingId;
      }

      id = R.id.buttonp;
      Button buttonp = ViewBindings.findChildViewById(rootView, id);
      if (buttonp == null) {
        break missingId;
      }

      id = R.id.buttonq;
      Button buttonq = ViewBindings.findChildViewById(rootView, id);
      if (buttonq == null) {
        break missingId;
      }

      id = R.id.buttonr;
      Button buttonr = ViewBindings.findChildViewById(rootView, id);
      if (buttonr == null) {
        break missingId;
      }

      id = R.id.buttons;
      Button buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.buttont;
      Button buttont = ViewBindings.findChildViewById(rootView, id);
      if (buttont == null) {
        break missingId;
      }

      // The containers are checked after every button, so a layout missing both a container and a
      // button reports the button.
      id = R.id.popup_linear1;
      LinearLayout popupLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (popupLinear1 == null) {
        break missingId;
      }

      id = R.id.popup_linear2;
      LinearLayout popupLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (popupLinear2 == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeeded; a root that is not a RelativeLayout
      // fails at this cast.
      return new PopupLayBinding((RelativeLayout) rootView, buttona, buttonb, buttonc, buttond,
          buttone, buttonf, buttong, buttonh, buttoni, buttonj, buttonk, buttonl, buttonm, buttonn,
          buttono, buttonp, buttonq, buttonr, buttons, buttont, popupLinear1, popupLinear2);
    }
    // getResourceName gives the missing id in package:type/entry form, so the exception reads like
    // ...:id/buttont rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
