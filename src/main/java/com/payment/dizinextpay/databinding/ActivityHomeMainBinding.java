/*
 * Binds the activity_home_main layout, whose root is a RelativeLayout, to typed fields for a
 * bottom navigation view, a FrameLayout and a floating action button. bind verifies the three
 * children by ID before construction, so a binding never holds a null field. inflate only creates
 * the view tree and forwards its root to bind.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_home_main.xml (RelativeLayout root).
 */
public final class ActivityHomeMainBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fabButton;

  private ActivityHomeMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout container, @NonNull FloatingActionButton fabButton) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // When rootView is not a ViewGroup, findChildViewById returns null for every ID, so the first
    // check fails and the message names bottomNavigationView.
    missingId: {
      id = R.id.bottomNavigationView;
      @Nullable BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.container;
      @Nullable FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fabButton;
      @Nullable FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // Casting to RelativeLayout makes bind throw ClassCastException for a root of another layout
      // type, even if all three children were found.
      return new ActivityHomeMainBinding((RelativeLayout) rootView, bottomNavigationView, container, fabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
