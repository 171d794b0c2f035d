/*
 * Gives typed access to the LinearLayout root of the layout_bottom_sheet_fetched_bill layout and
 * to nine required children. They are a button, two AppCompatEditText fields, a close image and
 * five text views. Inflation and binding are split: inflate builds the tree and then calls bind,
 * while bind can also run on an existing view. bind resolves the children one by one in
 * declaration order. It either returns a fully populated binding or throws a NullPointerException
 * carrying the resource name of the first child it could not find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutBottomSheetFetchedBillBinding implements ViewBinding {
  /**
   * Returned by getRoot and otherwise not public, unlike the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatEditText etPin;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillNo;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Private, so callers cannot build a binding with missing views; bind is the only caller.
   */
  private LayoutBottomSheetFetchedBillBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatEditText etPin, @NonNull ImageView imgClose, @NonNull TextView tvBillDate,
      @NonNull TextView tvBillNo, @NonNull TextView tvCustomer, @NonNull TextView tvDueDate,
      @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.etPin = etPin;
    this.imgClose = imgClose;
    this.tvBillDate = tvBillDate;
    this.tvBillNo = tvBillNo;
    this.tvCustomer = tvCustomer;
    this.tvDueDate = tvDueDate;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static LayoutBottomSheetFetchedBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFetchedBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root. false keeps the return value the layout
    // root, because attaching here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_fetched_bill, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetFetchedBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each local is cast to its field's type when assigned. A view with the right id but a
    // different class throws ClassCastException instead of breaking out of the block.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvBillDate;
      TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }

      id = R.id.tvBillNo;
      TextView tvBillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNo == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must also be a LinearLayout, or the
      // cast throws.
      return new LayoutBottomSheetFetchedBillBinding((LinearLayout) rootView, btnContinue, etAmount,
          etPin, imgClose, tvBillDate, tvBillNo, tvCustomer, tvDueDate, tvPeriod);
    }
    // Because id is reassigned just before each lookup, it holds the first failed one. For
    // example, if the first five views are found but tvBillNo is not, the message names tvBillNo's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
