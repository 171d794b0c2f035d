/*
 * Holds typed references to the views of the activity_bbps_input layout: a RecyclerView, an
 * ImageView, a LinearLayout and a TextView, plus the root LinearLayout exposed again as
 * secBankContainer. inflate produces the layout, and bind checks that every looked-up child exists
 * before constructing, so all fields are non-null on any instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ActivityBbpsInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankRecycler;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout secBankContainer;

  @NonNull
  public final LinearLayout secToolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityBbpsInputBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankRecycler, @NonNull ImageView imgBack,
      @NonNull LinearLayout secBankContainer, @NonNull LinearLayout secToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bankRecycler = bankRecycler;
    this.imgBack = imgBack;
    this.secBankContainer = secBankContainer;
    this.secToolbar = secToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; attaching here would make inflate return
    // parent.
    View root = inflater.inflate(R.layout.activity_bbps_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id left at that view's id.
    missingId: {
      id = R.id.bankRecycler;
      RecyclerView bankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankRecycler == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root itself is bound as secBankContainer without a lookup, since findChildViewById
      // searches only below the root; this step cannot fail.
      LinearLayout secBankContainer = (LinearLayout) rootView;

      id = R.id.secToolbar;
      LinearLayout secToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the casts require a LinearLayout root.
      return new ActivityBbpsInputBinding((LinearLayout) rootView, bankRecycler, imgBack,
          secBankContainer, secToolbar, tvTitle);
    }
    // Reports the missing view by its full resource name rather than by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
