/*
 * Gives typed access to the views of the item_affiliate_product layout, whose root is a
 * MaterialCardView. The inflate overloads build that tree and pass its root to bind. Bind finds
 * fourteen children by id in declaration order and hands them to the private constructor; any
 * absent child stops the process with an exception naming it. The fields are final and set once,
 * so each instance stays tied to the single tree it was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.payment.dizinextpay.R;
import com.payment.dizinextpay.util.NonClickableRecyclerView;

public final class ItemAffiliateProductBinding implements ViewBinding {
  /**
   * Top-level card returned by getRoot. cardFees is a separate lookup by id among the views
   * beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cardFees;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as the project's NonClickableRecyclerView, so the layout must declare that class at this
   * id. Any other view type there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NonClickableRecyclerView rvDes;

  @NonNull
  public final LinearLayout secAR;

  @NonNull
  public final TextView tvAFee;

  @NonNull
  public final TextView tvAFeeLbl;

  @NonNull
  public final TextView tvAR;

  @NonNull
  public final TextView tvARLbl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvJFee;

  @NonNull
  public final TextView tvJFeeLbl;

  @NonNull
  public final TextView tvTitle;

  private ItemAffiliateProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCardView cardFees,
      @NonNull ImageView imgIcon, @NonNull NonClickableRecyclerView rvDes,
      @NonNull LinearLayout secAR, @NonNull TextView tvAFee, @NonNull TextView tvAFeeLbl,
      @NonNull TextView tvAR, @NonNull TextView tvARLbl, @NonNull TextView tvAmount,
      @NonNull TextView tvAmount2, @NonNull TextView tvJFee, @NonNull TextView tvJFeeLbl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardFees = cardFees;
    this.imgIcon = imgIcon;
    this.rvDes = rvDes;
    this.secAR = secAR;
    this.tvAFee = tvAFee;
    this.tvAFeeLbl = tvAFeeLbl;
    this.tvAR = tvAR;
    this.tvARLbl = tvARLbl;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvJFee = tvJFee;
    this.tvJFeeLbl = tvJFeeLbl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so the
    // returned binding always wraps this card rather than the parent.
    View root = inflater.inflate(R.layout.item_affiliate_product, parent, false);
    // Passing attachToParent as true with a null parent fails at addView, so callers passing true
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for btnContinue first and tvTitle last, and the first lookup that returns null ends
   * the search. Example: a tree with every view except tvJFee passes eleven lookups and leaves id
   * as R.id.tvJFee. In that case tvJFeeLbl and tvTitle are never looked up.
   */
  @NonNull
  public static ItemAffiliateProductBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardFees;
      MaterialCardView cardFees = ViewBindings.findChildViewById(rootView, id);
      if (cardFees == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rvDes;
      NonClickableRecyclerView rvDes = ViewBindings.findChildViewById(rootView, id);
      if (rvDes == null) {
        break missingId;
      }

      id = R.id.secAR;
      LinearLayout secAR = ViewBindings.findChildViewById(rootView, id);
      if (secAR == null) {
        break missingId;
      }

      id = R.id.tvAFee;
      TextView tvAFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAFee == null) {
        break missingId;
      }

      id = R.id.tvAFeeLbl;
      TextView tvAFeeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAFeeLbl == null) {
        break missingId;
      }

      id = R.id.tvAR;
      TextView tvAR = ViewBindings.findChildViewById(rootView, id);
      if (tvAR == null) {
        break missingId;
      }

      id = R.id.tvARLbl;
      TextView tvARLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvARLbl == null) {
        break missingId;
      }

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

      id = R.id.tvJFee;
      TextView tvJFee = ViewBindings.findChildViewById(rootView, id);
      if (tvJFee == null) {
        break missingId;
      }

      id = R.id.tvJFeeLbl;
      TextView tvJFeeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvJFeeLbl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen children were found at this point. The root cast succeeds only if the passed
      // view is itself a MaterialCardView.
      return new ItemAffiliateProductBinding((MaterialCardView) rootView, btnContinue, cardFees,
          imgIcon, rvDes, secAR, tvAFee, tvAFeeLbl, tvAR, tvARLbl, tvAmount, tvAmount2, tvJFee,
          tvJFeeLbl, tvTitle);
    }
    // Turns the leftover id into its resource entry name for the message. The exception type is
    // NullPointerException even though the cause is a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
