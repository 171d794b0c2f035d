/*
 * Binds the activity_loader layout, which exposes no child views, so the binding only wraps its
 * LinearLayout root; inflate creates the tree and bind wraps the root.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.payment.dizinextpay.R;

import java.util.Objects;

/**
 * ViewBinding layout for activity_loader.xml (LinearLayout root).
 */
public final class ActivityLoaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ActivityLoaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null check, which throws
    // NullPointerException with the message rootView, and the cast below.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityLoaderBinding((LinearLayout) rootView);
  }
}
