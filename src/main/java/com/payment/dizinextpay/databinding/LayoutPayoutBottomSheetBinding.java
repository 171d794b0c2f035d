/*
 * Binds the layout_payout_bottom_sheet view tree: a LinearLayout root plus two buttons, two edit
 * texts, a nested LinearLayout and four text views, kept as public fields. inflate builds the
 * tree, optionally attaches it to the parent, and hands the root to bind. bind looks up every
 * child by ID and builds the binding only when all of them are found. The constructor is private,
 * so each binding comes from bind with every field set.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutPayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatEditText etPin;

  @NonNull
  public final AppCompatButton sendNow;

  @NonNull
  public final LinearLayout senderLinear;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvWalletBalance;

  private LayoutPayoutBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatEditText etPin, @NonNull AppCompatButton sendNow,
      @NonNull LinearLayout senderLinear, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvBeneName,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etAmount = etAmount;
    this.etPin = etPin;
    this.sendNow = sendNow;
    this.senderLinear = senderLinear;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root. Attaching is done by
    // hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayoutBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. The lookups run in
    // field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPin;
      AppCompatEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      // The layout ID send_now is stored in the sendNow field.
      id = R.id.send_now;
      AppCompatButton sendNow = ViewBindings.findChildViewById(rootView, id);
      if (sendNow == null) {
        break missingId;
      }

      id = R.id.senderLinear;
      LinearLayout senderLinear = ViewBindings.findChildViewById(rootView, id);
      if (senderLinear == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      TextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws if the layout root is not
      // a LinearLayout.
      return new LayoutPayoutBottomSheetBinding((LinearLayout) rootView, btnCancel, etAmount, etPin,
          sendNow, senderLinear, tvAccountNumber, tvBankName, tvBeneName, tvWalletBalance);
    }
    // The numeric ID is turned into its resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
