/*
 * Binds the activity_select_bank layout. inflate builds the tree and bind looks up five required
 * descendants by ID before constructing the binding: a RecyclerView, a search field and toolbar
 * views. The LinearLayout root is also exposed as secBankContainer with no lookup. The first
 * missing ID aborts bind with a NullPointerException and no binding is returned.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

/**
 * Binding for activity_select_bank.xml.
 */
public final class ActivitySelectBankBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankRecycler;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatEditText searchBank;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout secBankContainer;

  @NonNull
  public final LinearLayout secToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private ActivitySelectBankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankRecycler, @NonNull ImageView imgBack,
      @NonNull AppCompatEditText searchBank, @NonNull LinearLayout secBankContainer,
      @NonNull LinearLayout secToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bankRecycler = bankRecycler;
    this.imgBack = imgBack;
    this.searchBank = searchBank;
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
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when a parent is given, which
    // bind requires; the parent then only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order and stop at the first null; with searchBank and tvTitle both
    // absent, only searchBank is named.
    missingId: {
      id = R.id.bankRecycler;
      @Nullable RecyclerView bankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankRecycler == null) {
        break missingId;
      }

      id = R.id.imgBack;
      @Nullable ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.searchBank;
      @Nullable AppCompatEditText searchBank = ViewBindings.findChildViewById(rootView, id);
      if (searchBank == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot fail the missing-view check; a non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout secBankContainer = (LinearLayout) rootView;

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

      return new ActivitySelectBankBinding((LinearLayout) rootView, bankRecycler, imgBack, searchBank,
          secBankContainer, secToolbar, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
