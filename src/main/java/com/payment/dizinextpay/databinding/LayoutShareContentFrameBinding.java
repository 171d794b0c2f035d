/*
 * Binds the layout_share_content_frame view tree, keeping its LinearLayout root, one image view
 * and two text views as public fields. inflate builds the tree, optionally attaches it, and passes
 * the root to bind. bind builds the binding only when all three children are found by ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutShareContentFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  private LayoutShareContentFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBanner, @NonNull TextView tvContact, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.tvContact = tvContact;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareContentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's own root. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_share_content_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareContentFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block. id then still holds that view's ID, which is
    // used for the message below.
    missingId: {
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new LayoutShareContentFrameBinding((LinearLayout) rootView, imgBanner, tvContact,
          tvName);
    }
    // The message names the first missing view, looked up in the order imgBanner, tvContact,
    // tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
