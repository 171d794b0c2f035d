/*
 * Gives typed access to the LinearLayout root of the layout_bottom_sheet_fing_matm layout and to
 * eight required children. They are two buttons, an amount field, two radio buttons, two container
 * layouts and a title text view. Callers get an instance either by inflating the layout or by
 * passing an existing root to bind, and both routes build the binding only in bind. bind looks up
 * each child in declaration order. It stops at the first missing one and throws a
 * NullPointerException naming that resource, so no partly filled binding is ever returned.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutBottomSheetFingMatmBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etAmount;

  /**
   * radioBE and radioCW are held as two independent fields; the binding itself keeps no record of
   * which one is checked.
   */
  @NonNull
  public final RadioButton radioBE;

  @NonNull
  public final RadioButton radioCW;

  @NonNull
  public final LinearLayout secAmount;

  @NonNull
  public final LinearLayout senderLinear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and only once all eight views are
   * found.
   */
  private LayoutBottomSheetFingMatmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etAmount, @NonNull RadioButton radioBE,
      @NonNull RadioButton radioCW, @NonNull LinearLayout secAmount,
      @NonNull LinearLayout senderLinear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.radioBE = radioBE;
    this.radioCW = radioCW;
    this.secAmount = secAmount;
    this.senderLinear = senderLinear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static LayoutBottomSheetFingMatmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFingMatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind requires; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_fing_matm, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetFingMatmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in order. A null result breaks out at once, so the views after the missing
    // one are never looked up.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.radioBE;
      RadioButton radioBE = ViewBindings.findChildViewById(rootView, id);
      if (radioBE == null) {
        break missingId;
      }

      id = R.id.radioCW;
      RadioButton radioCW = ViewBindings.findChildViewById(rootView, id);
      if (radioCW == null) {
        break missingId;
      }

      id = R.id.secAmount;
      LinearLayout secAmount = ViewBindings.findChildViewById(rootView, id);
      if (secAmount == null) {
        break missingId;
      }

      id = R.id.senderLinear;
      LinearLayout senderLinear = ViewBindings.findChildViewById(rootView, id);
      if (senderLinear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutBottomSheetFingMatmBinding((LinearLayout) rootView, btnCancel, btnContinue,
          etAmount, radioBE, radioCW, secAmount, senderLinear, tvTitle);
    }
    // For example, if btnCancel, btnContinue and etAmount are found but radioBE is not, id is
    // R.id.radioBE and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
