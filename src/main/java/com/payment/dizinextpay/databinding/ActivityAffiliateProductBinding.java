/*
 * Holds typed references to the seven child views of the activity_affiliate_product layout under a
 * RelativeLayout root: two RecyclerViews, a ProgressBar, two TextViews, an ImageView and a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds every child by
 * id and only then creates the instance, so each public field is non-null once construction
 * succeeds.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ActivityAffiliateProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvAffProduct;

  @NonNull
  public final TextView rvNoData;

  @NonNull
  public final RecyclerView rvPlanCategory;

  @NonNull
  public final ProgressBar rvPlanLoader;

  @NonNull
  public final LinearLayout secToolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAffiliateProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView rvAffProduct, @NonNull TextView rvNoData,
      @NonNull RecyclerView rvPlanCategory, @NonNull ProgressBar rvPlanLoader,
      @NonNull LinearLayout secToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvAffProduct = rvAffProduct;
    this.rvNoData = rvNoData;
    this.rvPlanCategory = rvPlanCategory;
    this.rvPlanLoader = rvPlanLoader;
    this.secToolbar = secToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffiliateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent; the caller must add getRoot to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffiliateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: attaching during inflation would make inflate return
    // parent rather than the new layout root, which bind must receive.
    View root = inflater.inflate(R.layout.activity_affiliate_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffiliateProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup leaves this block with id set to the failing view's id, skipping the
    // return and the remaining lookups.
    missingId: {
      id = R.id.imgBack;
      // Looks only among the root's children and their descendants, so an id on the root itself
      // would not match.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvAffProduct;
      RecyclerView rvAffProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvAffProduct == null) {
        break missingId;
      }

      id = R.id.rvNoData;
      TextView rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.rvPlanCategory;
      RecyclerView rvPlanCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanCategory == null) {
        break missingId;
      }

      id = R.id.rvPlanLoader;
      ProgressBar rvPlanLoader = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanLoader == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed; the cast requires the layout's root element
      // to be a RelativeLayout.
      return new ActivityAffiliateProductBinding((RelativeLayout) rootView, imgBack, rvAffProduct,
          rvNoData, rvPlanCategory, rvPlanLoader, secToolbar, tvTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // exception names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
