/*
 * Binds the item_quick_link layout: a LinearLayout root with an imgIcon image and a tvServiceMore
 * text. Inflation leads to bind, which finds both children once by ID and keeps them as final
 * fields; the layout is distinct from item_home_services_child even though the fields match.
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

public final class ItemQuickLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvServiceMore;

  private ItemQuickLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvServiceMore) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvServiceMore = tvServiceMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; attaching is done manually and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // imgIcon is searched first, then tvServiceMore; the first null result breaks out with id
    // still set to that ID.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvServiceMore;
      TextView tvServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMore == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout for the cast to succeed.
      return new ItemQuickLinkBinding((LinearLayout) rootView, imgIcon, tvServiceMore);
    }
    // Resolves the missing ID's resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
