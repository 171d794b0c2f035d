/*
 * Binds the views of the activity_load_wallet_qr layout to typed fields. inflate creates the view
 * tree and passes its root to bind, which finds eleven required descendants by ID and hands them
 * with the root to the private constructor. A binding is only produced when every lookup succeeds,
 * so every public field is non-null afterward. The first ID that cannot be found is named in a
 * NullPointerException instead.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

/**
 * ViewBinding layout for activity_load_wallet_qr.xml (RelativeLayout root).
 */
public final class ActivityLoadWalletQrBinding implements ViewBinding {

  /**
   * The inflated or supplied root, cast to RelativeLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final RelativeLayout secInvoice;

  @NonNull
  public final RelativeLayout secShopDetails;

  @NonNull
  public final LinearLayout secTop;

  @NonNull
  public final TextView tvAccountDetails;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMerchantNumber;

  @NonNull
  public final TextView tvShop;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private ActivityLoadWalletQrBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnShare, @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull ImageView imgQRCode, @NonNull RelativeLayout secInvoice,
      @NonNull RelativeLayout secShopDetails, @NonNull LinearLayout secTop,
      @NonNull TextView tvAccountDetails, @NonNull TextView tvAddress,
      @NonNull TextView tvMerchantNumber, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.imgQRCode = imgQRCode;
    this.secInvoice = secInvoice;
    this.secShopDetails = secShopDetails;
    this.secTop = secTop;
    this.tvAccountDetails = tvAccountDetails;
    this.tvAddress = tvAddress;
    this.tvMerchantNumber = tvMerchantNumber;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadWalletQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadWalletQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // LayoutParams, and the inflater returns the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_load_wallet_qr, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a true attachToParent needs a non-null parent for this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadWalletQrBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break out of this block skips the return and falls to the throw below, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = R.id.btnShare;
      @Nullable TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgBack;
      @Nullable ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      @Nullable ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      @Nullable ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.secInvoice;
      @Nullable RelativeLayout secInvoice = ViewBindings.findChildViewById(rootView, id);
      if (secInvoice == null) {
        break missingId;
      }

      id = R.id.secShopDetails;
      @Nullable RelativeLayout secShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (secShopDetails == null) {
        break missingId;
      }

      id = R.id.secTop;
      @Nullable LinearLayout secTop = ViewBindings.findChildViewById(rootView, id);
      if (secTop == null) {
        break missingId;
      }

      id = R.id.tvAccountDetails;
      @Nullable TextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      @Nullable TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantNumber;
      @Nullable TextView tvMerchantNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantNumber == null) {
        break missingId;
      }

      id = R.id.tvShop;
      @Nullable TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLoadWalletQrBinding((RelativeLayout) rootView, btnShare, imgBack, imgIcon,
          imgQRCode, secInvoice, secShopDetails, secTop, tvAccountDetails, tvAddress,
          tvMerchantNumber, tvShop);
    }
    // For example, if btnShare and imgBack are found but imgIcon is not, id is R.id.imgIcon here
    // and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
