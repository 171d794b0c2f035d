/*
 * Binds the item_affiliate_share_content_image layout: a MaterialCardView root with three required
 * image views, imgContent, imgShare and imgW. The inflate methods produce the tree and pass its
 * root to bind. Bind finds the three views in that order and either constructs the binding or
 * throws an exception naming the first one absent.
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

public final class ItemAffiliateShareContentImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgW;

  private ItemAffiliateShareContentImageBinding(@NonNull MaterialCardView rootView,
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
  public static ItemAffiliateShareContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateShareContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. When attachToParent is true the root is
    // added manually afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_affiliate_share_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateShareContentImageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    // Example: a tree that has imgContent but lacks imgShare breaks with id set to R.id.imgShare,
    // and imgW is never looked up.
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

      // The cast requires the view passed to bind to be a MaterialCardView itself; otherwise
      // ClassCastException is thrown after all three lookups succeed.
      return new ItemAffiliateShareContentImageBinding((MaterialCardView) rootView, imgContent,
          imgShare, imgW);
    }
    // getResourceName maps the id back to its name, so the message identifies the view missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
