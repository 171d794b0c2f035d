/*
 * Gives typed access to the LinearLayout root of the layout_bottom_forgot_password layout and to
 * five required children inside it: a button, a text field, an image, an OtpTextView and a text
 * view. A caller can inflate the layout through either inflate method or pass an already inflated
 * view to bind. Both inflate paths end in bind, which looks up every child before any instance is
 * built. If a child is missing, bind throws a NullPointerException that names the resource, so a
 * binding it returns has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.payment.dizinextpay.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class LayoutBottomForgotPasswordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView tvSendOtp;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private LayoutBottomForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull EditText etPin, @NonNull ImageView imgIcon,
      @NonNull OtpTextView otpView, @NonNull TextView tvSendOtp) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etPin = etPin;
    this.imgIcon = imgIcon;
    this.otpView = otpView;
    this.tvSendOtp = tvSendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Nothing is attached, and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static LayoutBottomForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root. Passing false makes
    // the call return the layout's own root instead of parent, and attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_bottom_forgot_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block runs one lookup per field in declaration order. The first null result breaks out,
    // so the views after it are never looked up.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvSendOtp;
      TextView tvSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtp == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBottomForgotPasswordBinding((LinearLayout) rootView, btnContinue, etPin,
          imgIcon, otpView, tvSendOtp);
    }
    // id still holds the first id whose lookup returned null. For example, if btnContinue is found
    // but etPin is not, the message ends with the resource name of etPin in package:id/etPin form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
