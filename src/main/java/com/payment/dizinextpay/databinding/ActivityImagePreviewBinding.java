/*
 * Binds activity_image_preview, a RelativeLayout screen with three image views and one included
 * section. Unlike the plain views, secFrame is found as an untyped View and handed to
 * LayoutShareContentFrameBinding.bind, so the field holds a nested binding rather than a view.
 * inflate creates the tree, and bind checks each ID before constructing.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_image_preview.xml (RelativeLayout root).
 */
public final class ActivityImagePreviewBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOtherShare;

  @NonNull
  public final ImageView imgWShare;

  /**
   * Holds the nested binding built from the view with ID secFrame, not the view itself; the
   * included views are reached through it.
   */
  @NonNull
  public final LayoutShareContentFrameBinding secFrame;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgOtherShare, @NonNull ImageView imgWShare, @NonNull LayoutShareContentFrameBinding secFrame) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgOtherShare = imgOtherShare;
    this.imgWShare = imgWShare;
    this.secFrame = secFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imgBack;
      @Nullable ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOtherShare;
      @Nullable ImageView imgOtherShare = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherShare == null) {
        break missingId;
      }

      id = R.id.imgWShare;
      @Nullable ImageView imgWShare = ViewBindings.findChildViewById(rootView, id);
      if (imgWShare == null) {
        break missingId;
      }

      id = R.id.secFrame;
      // Typed only as View, since it is passed on to LayoutShareContentFrameBinding.bind rather
      // than stored.
      View secFrame = ViewBindings.findChildViewById(rootView, id);
      if (secFrame == null) {
        break missingId;
      }
      // Anything this call throws leaves bind directly, without going through the missing-ID
      // message below.
      LayoutShareContentFrameBinding binding_secFrame = LayoutShareContentFrameBinding.bind(secFrame);

      return new ActivityImagePreviewBinding((RelativeLayout) rootView, imgBack, imgOtherShare, imgWShare, binding_secFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
