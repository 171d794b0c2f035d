/*
 * Gives typed access to the views of the item_affiliate_customer layout, so callers read each view
 * from a final field instead of searching the tree repeatedly. Either inflate overload builds the
 * view tree from that layout and hands its root to bind. Bind looks up every required child by id,
 * in field order, and passes them to the private constructor. Bind can also be called directly on
 * a tree inflated elsewhere. The fields are final, so an instance stays tied to the one tree it
 * was bound from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.payment.dizinextpay.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * non-null because bind throws before construction if any lookup fails.
 */
public final class ItemAffiliateCustomerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divLine;

  @NonNull
  public final ImageView imgSms;

  @NonNull
  public final ImageView imgwhatsApp;

  @NonNull
  public final MaterialCardView mcvFooter;

  @NonNull
  public final LinearLayout secEarn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final AppCompatImageView tvCircleDot;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLastUpdateDate;

  @NonNull
  public final AppCompatTextView tvLastUpdateDateLabel;

  @NonNull
  public final AppCompatTextView tvNextUpdateDate;

  @NonNull
  public final AppCompatTextView tvNextUpdateDateLabel;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusMsg;

  /**
   * Only stores references. All presence checks have already run in bind, so every argument here
   * is a view that was found.
   */
  private ItemAffiliateCustomerBinding(@NonNull LinearLayout rootView, @NonNull View divLine,
      @NonNull ImageView imgSms, @NonNull ImageView imgwhatsApp,
      @NonNull MaterialCardView mcvFooter, @NonNull LinearLayout secEarn,
      @NonNull TextView tvAmount, @NonNull TextView tvAmount2,
      @NonNull AppCompatImageView tvCircleDot, @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvLastUpdateDate,
      @NonNull AppCompatTextView tvLastUpdateDateLabel,
      @NonNull AppCompatTextView tvNextUpdateDate,
      @NonNull AppCompatTextView tvNextUpdateDateLabel, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvStatusMsg) {
    this.rootView = rootView;
    this.divLine = divLine;
    this.imgSms = imgSms;
    this.imgwhatsApp = imgwhatsApp;
    this.mcvFooter = mcvFooter;
    this.secEarn = secEarn;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvCircleDot = tvCircleDot;
    this.tvCustomerName = tvCustomerName;
    this.tvDateTime = tvDateTime;
    this.tvLastUpdateDate = tvLastUpdateDate;
    this.tvLastUpdateDateLabel = tvLastUpdateDateLabel;
    this.tvNextUpdateDate = tvNextUpdateDate;
    this.tvNextUpdateDateLabel = tvNextUpdateDateLabel;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
    this.tvStatusMsg = tvStatusMsg;
  }

  /**
   * Returns the root. The caller must add it to a parent itself unless inflate was asked to attach
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to produce layout
   * parameters, and the caller must attach the view.
   */
  @NonNull
  public static ItemAffiliateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ItemAffiliateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of its type. Attaching
    // stays false so the call returns the layout's own root rather than the parent; the add, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.item_affiliate_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, from divLine to tvStatusMsg, and stops at the
   * first one not found. Example: if divLine and imgSms exist but imgwhatsApp does not, id ends as
   * R.id.imgwhatsApp and the labelled block is left. The exception then names that id, and the
   * later views are never searched.
   */
  @NonNull
  public static ItemAffiliateCustomerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.divLine;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id; that null is what triggers each break.
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.imgSms;
      ImageView imgSms = ViewBindings.findChildViewById(rootView, id);
      if (imgSms == null) {
        break missingId;
      }

      id = R.id.imgwhatsApp;
      ImageView imgwhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imgwhatsApp == null) {
        break missingId;
      }

      id = R.id.mcvFooter;
      MaterialCardView mcvFooter = ViewBindings.findChildViewById(rootView, id);
      if (mcvFooter == null) {
        break missingId;
      }

      id = R.id.secEarn;
      LinearLayout secEarn = ViewBindings.findChildViewById(rootView, id);
      if (secEarn == null) {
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

      id = R.id.tvCircleDot;
      AppCompatImageView tvCircleDot = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDot == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDate;
      AppCompatTextView tvLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDateLabel;
      AppCompatTextView tvLastUpdateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDateLabel == null) {
        break missingId;
      }

      id = R.id.tvNextUpdateDate;
      AppCompatTextView tvNextUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvNextUpdateDateLabel;
      AppCompatTextView tvNextUpdateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUpdateDateLabel == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      AppCompatTextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast still requires the root itself
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemAffiliateCustomerBinding((LinearLayout) rootView, divLine, imgSms, imgwhatsApp,
          mcvFooter, secEarn, tvAmount, tvAmount2, tvCircleDot, tvCustomerName, tvDateTime,
          tvLastUpdateDate, tvLastUpdateDateLabel, tvNextUpdateDate, tvNextUpdateDateLabel,
          tvProductName, tvStatus, tvStatusMsg);
    }
    // Converts the id left by the failed lookup back into its resource name, in package:type/entry
    // form such as one ending in id/tvStatus, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
