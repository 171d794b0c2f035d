/*
 * Binds the item_beneficiary_list layout, whose MaterialCardView root holds four text views for
 * account, bank name, IFSC and name. Callers inflate through one of the two inflate overloads or
 * pass an existing root to bind; both paths resolve all four children once and keep them as final
 * fields. Any absent child aborts binding with an exception naming that ID.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.dizinextpay.R;

public final class ItemBeneficiaryListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvName;

  private ItemBeneficiaryListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvAccount, @NonNull TextView tvBankName, @NonNull TextView tvIfsc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvBankName = tvBankName;
    this.tvIfsc = tvIfsc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards gives the same result as letting the
    // inflater attach, but parent is then required to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_beneficiary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiaryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvAccount, tvBankName, tvIfsc, tvName; if, for example, tvBankName
    // and tvName were both missing, id would still hold tvBankName when the block is left, so only
    // that one is reported.
    missingId: {
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a MaterialCardView; a different root type throws
      // ClassCastException here.
      return new ItemBeneficiaryListBinding((MaterialCardView) rootView, tvAccount, tvBankName,
          tvIfsc, tvName);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
