/*
 * Binds the item_affliliate_product_details_attributes layout, whose MaterialCardView root
 * contains a RecyclerView, rvDes, and a TextView, tvTitle. Inflate creates the tree and passes it
 * to bind. Bind looks up both children and constructs the binding, or throws an exception naming
 * the first one missing.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.dizinextpay.R;

public final class ItemAffliliateProductDetailsAttributesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a plain RecyclerView, so any RecyclerView subclass declared at this id in the layout
   * also passes the lookup.
   */
  @NonNull
  public final RecyclerView rvDes;

  @NonNull
  public final TextView tvTitle;

  private ItemAffliliateProductDetailsAttributesBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDes = rvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffliliateProductDetailsAttributesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffliliateProductDetailsAttributesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the card itself. Attachment, if asked for, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_affliliate_product_details_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffliliateProductDetailsAttributesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    // rvDes is checked first, so a layout missing both views reports rvDes. tvTitle is searched
    // only once rvDes has been found.
    missingId: {
      id = R.id.rvDes;
      RecyclerView rvDes = ViewBindings.findChildViewById(rootView, id);
      if (rvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAffliliateProductDetailsAttributesBinding((MaterialCardView) rootView, rvDes,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
