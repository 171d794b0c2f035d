/*
 * Gives typed access to the LinearLayout root of the layout_bottom_sheet_otp_login layout and to
 * six required children. They are a button, an icon, an OtpTextView and three text views. The
 * inflate methods create the view tree and pass it to bind, and bind also accepts a root that was
 * inflated elsewhere. bind resolves the children in declaration order and builds the binding only
 * after every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class LayoutBottomSheetOtpLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose LinearLayout return type narrows the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView tvSendOtp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only creator and always supplies all six views.
   */
  private LayoutBottomSheetOtpLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView imgIcon,
      @NonNull OtpTextView otpView, @NonNull TextView tvSendOtp, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgIcon = imgIcon;
    this.otpView = otpView;
    this.tvSendOtp = tvSendOtp;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout parameters are not set
   * from any container.
   */
  @NonNull
  public static LayoutBottomSheetOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; parent is used
    // only for layout parameters.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_otp_login, parent, false);
    // attachToParent set with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetOtpLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id; the views after it are not
    // checked.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.otpView;
      // The result is cast to the OtpTextView class from the in.aabhasjindal.otptextview package.
      // A view of another class with this id throws ClassCastException rather than being reported
      // as missing.
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvSendOtp;
      TextView tvSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtp == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBottomSheetOtpLoginBinding((LinearLayout) rootView, btnContinue, imgIcon,
          otpView, tvSendOtp, tvSubtitle, tvTitle);
    }
    // For example, if btnContinue and imgIcon are found but otpView is not, id is R.id.otpView and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
