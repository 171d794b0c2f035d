/*
 * Gives typed access to the dialog_custom layout: a close button, an image and two text views
 * found under a RelativeLayout root, plus sheet, which is that root itself. inflate builds the
 * tree and hands it to bind; bind checks the four child ids in order and throws with the first
 * missing one's resource name.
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

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout sheet;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  private DialogCustomBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton close,
      @NonNull ImageView image, @NonNull RelativeLayout sheet, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus) {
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
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is done by hand so bind gets the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the throw below names the one that failed; if close is
      // found but image is not, id ends as R.id.image.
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

      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView; a root that is not a RelativeLayout throws ClassCastException here, before
      // tvRemark and tvStatus are checked.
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

      // The same root object is passed twice, as rootView and as sheet.
      return new DialogCustomBinding((RelativeLayout) rootView, close, image, sheet, tvRemark,
          tvStatus);
    }
    // getResourceName gives the readable name of the id left by the break, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
