/*
 * Binds the item_home_services layout: a RelativeLayout root containing an rvItems RecyclerView, a
 * secTop RelativeLayout and two text views for a service header and a "more" label. Both inflate
 * overloads lead to bind, which resolves the four children by ID once and passes them to the
 * private constructor. Binding fails with a NullPointerException naming the first child not found.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ItemHomeServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RelativeLayout secTop;

  @NonNull
  public final TextView tvServiceHeader;

  @NonNull
  public final TextView tvServiceMore;

  private ItemHomeServicesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvItems,
      @NonNull RelativeLayout secTop, @NonNull TextView tvServiceHeader,
      @NonNull TextView tvServiceMore) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.secTop = secTop;
    this.tvServiceHeader = tvServiceHeader;
    this.tvServiceMore = tvServiceMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separated from inflation; with attachToParent true the view is added manually,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServicesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rvItems, secTop, tvServiceHeader, tvServiceMore; if, say, secTop were missing,
    // id would hold R.id.secTop and the later two would never be searched.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.secTop;
      RelativeLayout secTop = ViewBindings.findChildViewById(rootView, id);
      if (secTop == null) {
        break missingId;
      }

      id = R.id.tvServiceHeader;
      TextView tvServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeader == null) {
        break missingId;
      }

      id = R.id.tvServiceMore;
      TextView tvServiceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMore == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, so a layout whose root is another type
      // throws ClassCastException here.
      return new ItemHomeServicesBinding((RelativeLayout) rootView, rvItems, secTop,
          tvServiceHeader, tvServiceMore);
    }
    // Converts the last-tried ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
