/*
 * Holds typed references to the views of the layout_bottom_sheet_reset_pin layout: a button, two
 * text fields, an icon, an OtpTextView from the otptextview library and a text view, under a
 * LinearLayout root. Inflating goes through inflate and then bind, or a caller passes an existing
 * view straight to bind. bind resolves each id in turn and throws on the first view it cannot
 * find.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class LayoutBottomSheetResetPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final EditText etPinConfirm;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView tvSendOtp;

  private LayoutBottomSheetResetPinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull EditText etPin, @NonNull EditText etPinConfirm,
      @NonNull ImageView imgIcon, @NonNull OtpTextView otpView, @NonNull TextView tvSendOtp) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPin = etPin;
    this.etPinConfirm = etPinConfirm;
    this.imgIcon = imgIcon;
    this.otpView = otpView;
    this.tvSendOtp = tvSendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The later addView attaches the view, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_reset_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetResetPinBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id first, so a break leaves the failing view's id for the message below. With
    // etPin and otpView both missing, etPin is reported, because it is searched first.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.etPinConfirm;
      EditText etPinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPinConfirm == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.otpView;
      // The generic lookup casts to OtpTextView on assignment, so a plain view with the otpView id
      // throws ClassCastException here rather than returning null.
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvSendOtp;
      TextView tvSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtp == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned a view. The root is cast to
      // LinearLayout.
      return new LayoutBottomSheetResetPinBinding((LinearLayout) rootView, btnContinue, etPin,
          etPinConfirm, imgIcon, otpView, tvSendOtp);
    }
    // The resource name comes back in package:type/entry form, for example ending in id/tvSendOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
