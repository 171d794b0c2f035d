/*
 * Turns activity_services.xml into typed views. Both inflate overloads build the view tree and
 * pass its root to bind, which finds the progress bar, the two recycler views and the title text
 * by id. It stores them in final fields beside the LinearLayout root. Every lookup happens once,
 * inside bind, so a layout that lacks any of the four ids fails when the binding is created rather
 * than when a field is first used.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_services.xml (LinearLayout root).
 */
public final class ActivityServicesBinding implements ViewBinding {

  /**
   * Typed as LinearLayout because bind casts the given root to that class, so a root of any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final RecyclerView rvServiceItems;

  @NonNull
  public final TextView tvServiceTitle;

  private ActivityServicesBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvService, @NonNull RecyclerView rvServiceItems, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvService = rvService;
    this.rvServiceItems = rvServiceItems;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs, while a non-null parent still supplies layout params. Attaching is then
    // done by hand, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. If
    // rvService and tvServiceTitle are both absent, id stays R.id.rvService, because the lookups
    // stop at the first gap.
    missingId: {
      id = R.id.progressBar;
      @Nullable ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvService;
      @Nullable RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.rvServiceItems;
      @Nullable RecyclerView rvServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceItems == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      @Nullable TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      return new ActivityServicesBinding((LinearLayout) rootView, progressBar, rvService, rvServiceItems, tvServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
