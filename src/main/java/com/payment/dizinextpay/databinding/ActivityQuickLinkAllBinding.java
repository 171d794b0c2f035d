/*
 * Binds the activity_quick_link_all layout, holding a RecyclerView, a ProgressBar and a toolbar
 * section. inflate builds the tree, and bind finds five required descendants by ID before calling
 * the private constructor. The RelativeLayout root is also exposed as main without a lookup. A
 * missing descendant ends bind with a NullPointerException naming its ID.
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

/**
 * Binding for activity_quick_link_all.xml (RelativeLayout root, uses progress_bar id).
 */
public final class ActivityQuickLinkAllBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as rootView; bind assigns it from the root, not by ID lookup.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Found under the ID progress_bar; the field name differs from the layout ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvServiceItems;

  @NonNull
  public final LinearLayout secToolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuickLinkAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull RelativeLayout main, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvServiceItems, @NonNull LinearLayout secToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.main = main;
    this.progressBar = progressBar;
    this.rvServiceItems = rvServiceItems;
    this.secToolbar = secToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLinkAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLinkAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. The parent, if given, only
    // supplies LayoutParams, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.activity_quick_link_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLinkAllBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the failing lookup. For
    // example, if progress_bar is absent, the message names progress_bar and the later IDs are
    // never checked.
    missingId: {
      id = R.id.imgBack;
      @Nullable ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; id is left unchanged by
      // this step.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      @Nullable ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvServiceItems;
      @Nullable RecyclerView rvServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceItems == null) {
        break missingId;
      }

      id = R.id.secToolbar;
      @Nullable LinearLayout secToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      @Nullable TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityQuickLinkAllBinding((RelativeLayout) rootView, imgBack, main, progressBar,
          rvServiceItems, secToolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
