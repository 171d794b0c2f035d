/*
 * Wraps the inflated layout_home_shimmer_header view in a binding that holds only its
 * RelativeLayout root, because bind looks up no child views. Both inflate overloads inflate
 * without attaching, optionally add the view to the given parent, and pass it to bind.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.payment.dizinextpay.R;

public final class LayoutHomeShimmerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutHomeShimmerHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the new view, not the parent. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_home_shimmer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeShimmerHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is not a RelativeLayout.
    return new LayoutHomeShimmerHeaderBinding((RelativeLayout) rootView);
  }
}
