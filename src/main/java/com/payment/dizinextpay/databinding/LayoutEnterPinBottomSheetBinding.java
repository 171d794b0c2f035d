/*
 * Holds typed references to the views of the layout_enter_pin_bottom_sheet layout: two buttons, a
 * text field, an image, two section containers and three text views under a LinearLayout root.
 * Inflating goes through inflate and then bind, or an existing view is passed straight to bind.
 * bind looks up each id in a fixed order and throws on the first view missing. One field, sendNow,
 * is named differently from its resource id, send_now.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutEnterPinBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatEditText etPin;

  @NonNull
  public final ImageView imgLogoProvider;

  @NonNull
  public final LinearLayout secPin;

  /**
   * This field is found through R.id.send_now, so an error message for it names send_now, not
   * sendNow.
   */
  @NonNull
  public final AppCompatButton sendNow;

  @NonNull
  public final LinearLayout senderLinear;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private LayoutEnterPinBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatEditText etPin,
      @NonNull ImageView imgLogoProvider, @NonNull LinearLayout secPin,
      @NonNull AppCompatButton sendNow, @NonNull LinearLayout senderLinear,
      @NonNull TextView tvAmount, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etPin = etPin;
    this.imgLogoProvider = imgLogoProvider;
    this.secPin = secPin;
    this.sendNow = sendNow;
    this.senderLinear = senderLinear;
    this.tvAmount = tvAmount;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view matching layout params without adding
    // it. The addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_enter_pin_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterPinBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so a break carries the first missing view's id out of the
    // block. With etPin and tvAmount both missing, etPin is reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etPin;
      // The result is cast to AppCompatEditText on assignment, so a plain view of another class
      // under this id throws ClassCastException.
      AppCompatEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.imgLogoProvider;
      ImageView imgLogoProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoProvider == null) {
        break missingId;
      }

      id = R.id.secPin;
      LinearLayout secPin = ViewBindings.findChildViewById(rootView, id);
      if (secPin == null) {
        break missingId;
      }

      // Lookup order follows the field names alphabetically, which puts send_now between secPin
      // and senderLinear.
      id = R.id.send_now;
      AppCompatButton sendNow = ViewBindings.findChildViewById(rootView, id);
      if (sendNow == null) {
        break missingId;
      }

      id = R.id.senderLinear;
      LinearLayout senderLinear = ViewBindings.findChildViewById(rootView, id);
      if (senderLinear == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The root cast needs a LinearLayout.
      return new LayoutEnterPinBottomSheetBinding((LinearLayout) rootView, btnCancel, etPin,
          imgLogoProvider, secPin, sendNow, senderLinear, tvAmount, tvNumber, tvTitle);
    }
    // The message carries the package:type/entry name, so a missing send button ends in
    // id/send_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
