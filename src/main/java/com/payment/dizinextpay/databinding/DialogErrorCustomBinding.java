/*
 * Gives typed access to the dialog_error_custom layout: a close button, an image and two text
 * views under a RelativeLayout root, with sheet referring to that root. inflate builds the tree
 * and then calls bind; bind looks the four child ids up in order and, on the first null, throws
 * naming that id.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class DialogErrorCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final ImageView image;

  /**
   * Not a separate child: bind fills it with the root view, so it equals getRoot.
   */
  @NonNull
  public final RelativeLayout sheet;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  private DialogErrorCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton close, @NonNull ImageView image, @NonNull RelativeLayout sheet,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.sheet = sheet;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while keeping the
    // inflated view as the result; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first; with close present and image absent, the break leaves id as
      // R.id.image and tvRemark and tvStatus are never looked up.
      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById only searches the root's descendants; a root
      // of another type throws ClassCastException here, ahead of the remaining lookups.
      RelativeLayout sheet = (RelativeLayout) rootView;

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView and sheet receive the same object.
      return new DialogErrorCustomBinding((RelativeLayout) rootView, close, image, sheet, tvRemark,
          tvStatus);
    }
    // The message carries the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
