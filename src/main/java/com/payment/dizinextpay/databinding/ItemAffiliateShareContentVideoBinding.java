/*
 * Binds the item_affiliate_share_content_video layout. It has the same three image fields and the
 * same MaterialCardView root type as the image variant, but inflates a different layout resource.
 * Inflate builds the tree, optionally adds it to a parent, and calls bind. Bind searches
 * imgContent, imgShare and imgW in turn and either returns the binding or throws an exception
 * naming the first id not found.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.dizinextpay.R;

public final class ItemAffiliateShareContentVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgW;

  private ItemAffiliateShareContentVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgContent, @NonNull ImageView imgShare, @NonNull ImageView imgW) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgShare = imgShare;
    this.imgW = imgW;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateShareContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateShareContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is this layout's card, which is what
    // bind expects. The parent still determines the root's layout parameters.
    View root = inflater.inflate(R.layout.item_affiliate_share_content_video, parent, false);
    // addView runs on parent directly, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateShareContentVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    // Example: if imgContent is absent, id stays R.id.imgContent and the block is left before
    // imgShare or imgW is searched.
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgW;
      ImageView imgW = ViewBindings.findChildViewById(rootView, id);
      if (imgW == null) {
        break missingId;
      }

      return new ItemAffiliateShareContentVideoBinding((MaterialCardView) rootView, imgContent,
          imgShare, imgW);
    }
    // Builds the error text from the resource name of the id that failed, so the exception
    // pinpoints the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
