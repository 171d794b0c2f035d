/*
 * Binds the activity_otp layout, including an OtpTextView from the otptextview library. inflate
 * builds the tree and bind looks up seven required descendants by ID, in order, before calling the
 * private constructor. The root LinearLayout doubles as linearColumnarrowleft, taken without a
 * lookup. The first missing ID aborts bind with a NullPointerException, so a returned binding has
 * every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * ViewBinding layout for activity_otp.xml (LinearLayout root).
 */
public final class ActivityOtpBinding implements ViewBinding {

  /**
   * The root view; the same object is also stored in linearColumnarrowleft.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final ImageView imgBack;

  /**
   * Assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout linearColumnarrowleft;

  @NonNull
  public final LinearLayout linearRowarrowleft;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView tvLbl;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTimer;

  private ActivityOtpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnVerify, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearColumnarrowleft, @NonNull LinearLayout linearRowarrowleft,
      @NonNull OtpTextView otpView, @NonNull TextView tvLbl, @NonNull TextView tvRetry,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.imgBack = imgBack;
    this.linearColumnarrowleft = linearColumnarrowleft;
    this.linearRowarrowleft = linearRowarrowleft;
    this.otpView = otpView;
    this.tvLbl = tvLbl;
    this.tvRetry = tvRetry;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout root, using parent only for
    // LayoutParams; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks to the throw with id naming that view. For example, if btnVerify
    // and imgBack exist but otpView does not, id is R.id.otpView there.
    missingId: {
      id = R.id.btnVerify;
      @Nullable AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imgBack;
      @Nullable ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-LinearLayout root, before any later lookup
      // runs.
      LinearLayout linearColumnarrowleft = (LinearLayout) rootView;

      id = R.id.linearRowarrowleft;
      @Nullable LinearLayout linearRowarrowleft = ViewBindings.findChildViewById(rootView, id);
      if (linearRowarrowleft == null) {
        break missingId;
      }

      id = R.id.otpView;
      @Nullable OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvLbl;
      @Nullable TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      @Nullable TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      @Nullable TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Only reached once all seven lookups return views.
      return new ActivityOtpBinding((LinearLayout) rootView, btnVerify, imgBack,
          linearColumnarrowleft, linearRowarrowleft, otpView, tvLbl, tvRetry, tvTimer);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
