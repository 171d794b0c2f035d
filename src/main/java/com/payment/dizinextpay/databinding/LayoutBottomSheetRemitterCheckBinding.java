/*
 * Holds typed references to the views of the layout_bottom_sheet_remitter_check layout: one
 * button, four text fields, an icon, a section container and three text views, all under a
 * LinearLayout root. Callers either inflate the layout with one of the two inflate methods or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each view by id and
 * throws on the first one it cannot find. Apart from the view references, which the constructor
 * sets once, the object holds no state.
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

public final class LayoutBottomSheetRemitterCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout secInfo;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutBottomSheetRemitterCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull EditText etFName, @NonNull EditText etLName,
      @NonNull EditText etMobile, @NonNull EditText etOtp, @NonNull ImageView imgIcon,
      @NonNull LinearLayout secInfo, @NonNull TextView tvRetry, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMobile = etMobile;
    this.etOtp = etOtp;
    this.imgIcon = imgIcon;
    this.secInfo = secInfo;
    this.tvRetry = tvRetry;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetRemitterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetRemitterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view. The addView below does the attaching. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_remitter_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetRemitterCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view's
    // id. Lookups run in field order, so if both etFName and etOtp are absent, the message names
    // etFName.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared type on assignment, so a view of an unrelated class with that id throws
      // ClassCastException.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etFName;
      EditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.secInfo;
      LinearLayout secInfo = ViewBindings.findChildViewById(rootView, id);
      if (secInfo == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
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

      // This line is reached only when all ten lookups found a view.
      return new LayoutBottomSheetRemitterCheckBinding((LinearLayout) rootView, btnContinue,
          etFName, etLName, etMobile, etOtp, imgIcon, secInfo, tvRetry, tvSubtitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing etOtp yields a message
    // ending in id/etOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
