/*
 * Gives typed access to the dialog_custom_toast layout: an error image, a message text and a
 * LinearLayout background under a RelativeLayout root, which is also exposed as toastLayoutRoot.
 * inflate builds the tree and calls bind; bind checks the three child ids in order and throws
 * naming the first one missing.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class DialogCustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout toastBack;

  /**
   * The same object as rootView and getRoot, exposed under its own field name.
   */
  @NonNull
  public final RelativeLayout toastLayoutRoot;

  private DialogCustomToastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgError, @NonNull TextView message, @NonNull LinearLayout toastBack,
      @NonNull RelativeLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.message = message;
    this.toastBack = toastBack;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the root is added by hand afterwards so bind
    // receives the inflated view, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup; if imgError and message are found but toast_back is
      // not, the break leaves id equal to R.id.toast_back.
      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The lookup id uses the underscore form toast_back while the field is toastBack.
      id = R.id.toast_back;
      LinearLayout toastBack = ViewBindings.findChildViewById(rootView, id);
      if (toastBack == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById does not return rootView itself;
      // this cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      return new DialogCustomToastBinding((RelativeLayout) rootView, imgError, message, toastBack,
          toastLayoutRoot);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
