/*
 * Binds the item_affiliate_product_cat_item layout, a LinearLayout that holds one required text
 * view, tvTitle. The inflate overloads create the tree and call bind, which returns a binding or
 * throws an exception naming the missing id.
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

public final class ItemAffiliateProductCatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout secTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemAffiliateProductCatItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.secTitle = secTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateProductCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateProductCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so bind always receives this
    // layout's root.
    View root = inflater.inflate(R.layout.item_affiliate_product_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateProductCatItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // secTitle is the root itself, not a child lookup, so it can never be missing and is always
      // the same object as rootView. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout secTitle = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAffiliateProductCatItemBinding((LinearLayout) rootView, secTitle, tvTitle);
    }
    // Only the tvTitle lookup can break out of the block, so this message always names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
