/*
 * Binds the item_bottom_sheet_report layout, exposing a back image, a report RecyclerView, a
 * toolbar row and a title text over a LinearLayout root. Binding goes through bind, which looks up
 * four children by ID in turn and stops at the first one missing. secBankContainer is not searched
 * for: it is the root view itself, so that field and getRoot return the same object.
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

public final class ItemBottomSheetReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final LinearLayout secBankContainer;

  @NonNull
  public final LinearLayout secToolbar;

  @NonNull
  public final TextView tvTitle;

  private ItemBottomSheetReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rvReportList, @NonNull LinearLayout secBankContainer,
      @NonNull LinearLayout secToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvReportList = rvReportList;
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
  public static ItemBottomSheetReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when asked, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_bottom_sheet_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetReportBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is imgBack, rvReportList, secToolbar, tvTitle; id holds whichever was
    // tried last when a break occurs, so the message names the first missing one.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvReportList;
      RecyclerView rvReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      // secBankContainer takes the root by cast rather than a search, so it cannot be missing; the
      // cast does need the root to be a LinearLayout.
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

      // rootView and secBankContainer are the same object, so changes made through either field
      // show up on the other.
      return new ItemBottomSheetReportBinding((LinearLayout) rootView, imgBack, rvReportList,
          secBankContainer, secToolbar, tvTitle);
    }
    // Only the four searched IDs can reach this point; a missing secBankContainer can't be
    // reported because it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
