/*
 * Binds the item_plan_list_item layout, whose MaterialCardView root contains a secValid row and
 * four AppCompatTextViews for plan amount, description, validity and validity label. Both inflate
 * overloads lead to bind, which resolves all five children by ID in a fixed order and builds the
 * instance only once every lookup succeeds. The first absent child aborts binding with an
 * exception that names it.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.dizinextpay.R;

public final class ItemPlanListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout secValid;

  @NonNull
  public final AppCompatTextView tvPlanAmount;

  @NonNull
  public final AppCompatTextView tvPlanDesc;

  @NonNull
  public final AppCompatTextView tvValidity;

  @NonNull
  public final AppCompatTextView tvValidityLabel;

  private ItemPlanListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout secValid, @NonNull AppCompatTextView tvPlanAmount,
      @NonNull AppCompatTextView tvPlanDesc, @NonNull AppCompatTextView tvValidity,
      @NonNull AppCompatTextView tvValidityLabel) {
    this.rootView = rootView;
    this.secValid = secValid;
    this.tvPlanAmount = tvPlanAmount;
    this.tvPlanDesc = tvPlanDesc;
    this.tvValidity = tvValidity;
    this.tvValidityLabel = tvValidityLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the view is added
    // below, so a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_plan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanListItemBinding bind(@NonNull View rootView) {
    int id;
    // Search order is secValid, tvPlanAmount, tvPlanDesc, tvValidity, tvValidityLabel; for example
    // with only tvValidity missing, the first three succeed, id ends as R.id.tvValidity, and
    // tvValidityLabel is never searched.
    missingId: {
      id = R.id.secValid;
      LinearLayout secValid = ViewBindings.findChildViewById(rootView, id);
      if (secValid == null) {
        break missingId;
      }

      id = R.id.tvPlanAmount;
      // The lookup uses AppCompatTextView as its result type, so each of these IDs must belong to
      // a view of that type (or a subclass) in the layout.
      AppCompatTextView tvPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tvPlanDesc;
      AppCompatTextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      AppCompatTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvValidityLabel;
      AppCompatTextView tvValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView, otherwise a ClassCastException is
      // thrown.
      return new ItemPlanListItemBinding((MaterialCardView) rootView, secValid, tvPlanAmount,
          tvPlanDesc, tvValidity, tvValidityLabel);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
