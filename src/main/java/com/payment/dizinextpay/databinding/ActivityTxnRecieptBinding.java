/*
 * Gives typed access to the views of the activity_txn_reciept layout: four buttons, two images, a
 * Lottie animation, a RecyclerView, two LinearLayout sections and six text views, all under a
 * RelativeLayout root. Instances come only from bind, either on an existing view tree or through
 * inflate, which builds the tree first and then calls bind. bind looks the ids up in a fixed order
 * and throws naming the first one absent, so each of the sixteen public fields of a returned
 * binding is non-null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.payment.dizinextpay.R;

public final class ActivityTxnRecieptBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers read the root but cannot replace it; it
   * is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckStatus;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnPdf;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final LinearLayout secBottom;

  @NonNull
  public final LinearLayout secInvoice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMerchantNumber;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTopAmount;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has returned a view.
   */
  private ActivityTxnRecieptBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCheckStatus, @NonNull AppCompatButton btnClose,
      @NonNull AppCompatButton btnPdf, @NonNull AppCompatButton btnShare,
      @NonNull ImageView imgBack, @NonNull ImageView imgLogo, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView rvTransaction, @NonNull LinearLayout secBottom,
      @NonNull LinearLayout secInvoice, @NonNull TextView tvAddress,
      @NonNull TextView tvMerchantNumber, @NonNull TextView tvMsg, @NonNull TextView tvShop,
      @NonNull TextView tvTopAmount, @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.btnCheckStatus = btnCheckStatus;
    this.btnClose = btnClose;
    this.btnPdf = btnPdf;
    this.btnShare = btnShare;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.lottie = lottie;
    this.rvTransaction = rvTransaction;
    this.secBottom = secBottom;
    this.secInvoice = secInvoice;
    this.tvAddress = tvAddress;
    this.tvMerchantNumber = tvMerchantNumber;
    this.tvMsg = tvMsg;
    this.tvShop = tvShop;
    this.tvTopAmount = tvTopAmount;
    this.tvTxnId = tvTxnId;
  }

  /**
   * Declared with RelativeLayout as the return type, a narrower override of ViewBinding.getRoot,
   * so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from any container and is left
   * detached.
   */
  @NonNull
  public static ActivityTxnRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it in the
   * other case.
   */
  @NonNull
  public static ActivityTxnRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent but
    // still return the inflated root; with true, LayoutInflater returns parent instead, which bind
    // could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_txn_reciept, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the view handed to bind, whichever way
      // attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxnRecieptBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right view; for example, if
      // btnCheckStatus and btnClose are found but btnPdf is not, the break leaves id equal to
      // R.id.btnPdf and the later lookups never run.
      id = R.id.btnCheckStatus;
      AppCompatButton btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      AppCompatButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.secBottom;
      LinearLayout secBottom = ViewBindings.findChildViewById(rootView, id);
      if (secBottom == null) {
        break missingId;
      }

      id = R.id.secInvoice;
      LinearLayout secInvoice = ViewBindings.findChildViewById(rootView, id);
      if (secInvoice == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantNumber;
      TextView tvMerchantNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantNumber == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvTopAmount;
      TextView tvTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAmount == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed; if the root is not a
      // RelativeLayout, ClassCastException is thrown here rather than the missing-view error.
      return new ActivityTxnRecieptBinding((RelativeLayout) rootView, btnCheckStatus, btnClose,
          btnPdf, btnShare, imgBack, imgLogo, lottie, rvTransaction, secBottom, secInvoice,
          tvAddress, tvMerchantNumber, tvMsg, tvShop, tvTopAmount, tvTxnId);
    }
    // getResourceName turns the int id into its readable resource name, so the message names the
    // missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
