/*
 * Binds the item_affiliate_product_sub_item layout, a LinearLayout root holding the text views
 * tvDes and tvDesIcon. Inflate creates the tree and optionally adds it to a parent before calling
 * bind. Bind then finds both views and builds the binding, or throws.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ItemAffiliateProductSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesIcon;

  private ItemAffiliateProductSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDes, @NonNull TextView tvDesIcon) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvDesIcon = tvDesIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateProductSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateProductSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affiliate_product_sub_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateProductSubItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    // tvDes is searched before tvDesIcon. If both are absent, only tvDes is reported, because the
    // first failure leaves the block.
    missingId: {
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesIcon;
      TextView tvDesIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDesIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, even
      // after both lookups have succeeded.
      return new ItemAffiliateProductSubItemBinding((LinearLayout) rootView, tvDes, tvDesIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
