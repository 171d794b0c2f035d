/*
 * Binds the fragment_customer layout: a SwipeRefreshLayout root containing two RecyclerViews, a
 * LinearLayout and three TextViews. inflate builds the view tree and passes it to bind. bind finds
 * each required child by id in field order. It either returns a holder of final references or
 * throws an exception naming the first id it could not find. The root itself also fills the
 * secSwipe field.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCustomerType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout secEarn;

  /**
   * Same object as rootView; bind assigns it by casting the root instead of searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout secSwipe;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvNoData;

  private FragmentCustomerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvCustomerType, @NonNull RecyclerView rvList,
      @NonNull LinearLayout secEarn, @NonNull SwipeRefreshLayout secSwipe,
      @NonNull TextView tvAmount, @NonNull TextView tvAmount2, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvCustomerType = rvCustomerType;
    this.rvList = rvList;
    this.secEarn = secEarn;
    this.secSwipe = secSwipe;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply; the view is attached by addView
    // afterwards, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names the missing view for the message after the block.
    missingId: {
      id = R.id.rvCustomerType;
      RecyclerView rvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerType == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.secEarn;
      LinearLayout secEarn = ViewBindings.findChildViewById(rootView, id);
      if (secEarn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a SwipeRefreshLayout; nothing
      // checks this first.
      SwipeRefreshLayout secSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentCustomerBinding((SwipeRefreshLayout) rootView, rvCustomerType, rvList,
          secEarn, secSwipe, tvAmount, tvAmount2, tvNoData);
    }
    // For example, if tvAmount is absent, the lookups for rvCustomerType, rvList and secEarn
    // succeed, id is left at R.id.tvAmount, and the message ends with its resource name of the
    // form package:id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
