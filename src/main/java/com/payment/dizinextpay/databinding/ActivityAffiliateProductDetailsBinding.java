/*
 * Holds typed references to the ten child views of the activity_affiliate_product_details layout
 * under a LinearLayout root. These include an ImageCarousel, a Material TabLayout, three
 * RecyclerViews and a NestedScrollView. inflate builds the layout and hands its root to bind. bind
 * finds each child by id in field order and creates the instance only after all ten are found, so
 * no public field is null. The first id not found aborts binding with a NullPointerException
 * naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.payment.dizinextpay.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ActivityAffiliateProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvAttribute;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final LinearLayout secDetails;

  @NonNull
  public final NestedScrollView secMedia;

  @NonNull
  public final LinearLayout secToolbar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvTitle;

  private ActivityAffiliateProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCarousel carousel, @NonNull ImageView imgBack,
      @NonNull RecyclerView rvAttribute, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideos, @NonNull LinearLayout secDetails,
      @NonNull NestedScrollView secMedia, @NonNull LinearLayout secToolbar, @NonNull TabLayout tab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.imgBack = imgBack;
    this.rvAttribute = rvAttribute;
    this.rvImage = rvImage;
    this.rvVideos = rvVideos;
    this.secDetails = secDetails;
    this.secMedia = secMedia;
    this.secToolbar = secToolbar;
    this.tab = tab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffiliateProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is detached and its root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffiliateProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward keeps bind working on the layout root; inflate with
    // attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.activity_affiliate_product_details, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffiliateProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break exits to the code after this block, so the return is skipped and id names the
    // lookup that failed.
    missingId: {
      id = R.id.carousel;
      // Lookups run among the root's descendants; the root itself is never matched.
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvAttribute;
      RecyclerView rvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvAttribute == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.secDetails;
      LinearLayout secDetails = ViewBindings.findChildViewById(rootView, id);
      if (secDetails == null) {
        break missingId;
      }

      id = R.id.secMedia;
      // The found view is assigned as a NestedScrollView, so a view of another class at this id
      // fails with a ClassCastException rather than the missing-view error.
      NestedScrollView secMedia = ViewBindings.findChildViewById(rootView, id);
      if (secMedia == null) {
        break missingId;
      }

      id = R.id.secToolbar;
      LinearLayout secToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secToolbar == null) {
        break missingId;
      }

      id = R.id.tab;
      // TabLayout and the ImageCarousel above are library views; a layout that defines these ids
      // with other classes fails the same way.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityAffiliateProductDetailsBinding((LinearLayout) rootView, carousel, imgBack,
          rvAttribute, rvImage, rvVideos, secDetails, secMedia, secToolbar, tab, tvTitle);
    }
    // getResourceName yields the package:type/entry form, e.g. a missing tab reports a full name
    // ending in id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
