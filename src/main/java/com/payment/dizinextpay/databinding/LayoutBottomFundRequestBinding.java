/*
 * Gives typed access to the LinearLayout root of the layout_bottom_fund_request layout and to
 * fifteen required children. They are buttons, text fields, two spinners, two images, three
 * container layouts and text views. The inflate methods build the view tree and pass its root to
 * bind, and bind can also be called on a view the caller already has. bind looks up all fifteen
 * children in a fixed order. It returns a binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutBottomFundRequestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout.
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
   * etBank and etMode are spinners despite their et prefix, so values are read from the selected
   * item, not from typed text.
   */
  @NonNull
  public final AppCompatSpinner etBank;

  @NonNull
  public final AppCompatSpinner etMode;

  @NonNull
  public final EditText etPayDate;

  @NonNull
  public final EditText etRefNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final LinearLayout secAmount;

  /**
   * Each lookup is cast to its declared type. If the view with this id is not a RelativeLayout,
   * bind fails with ClassCastException rather than the missing-view exception, and the same holds
   * for every other field.
   */
  @NonNull
  public final RelativeLayout secBankDetails;

  @NonNull
  public final LinearLayout senderLinear;

  @NonNull
  public final TextView tvAccountDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only ever come from bind, which supplies all fifteen views already
   * resolved.
   */
  private LayoutBottomFundRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText etAmount, @NonNull AppCompatSpinner etBank,
      @NonNull AppCompatSpinner etMode, @NonNull EditText etPayDate, @NonNull EditText etRefNo,
      @NonNull EditText etRemark, @NonNull ImageView imgCopy, @NonNull ImageView imgQR,
      @NonNull LinearLayout secAmount, @NonNull RelativeLayout secBankDetails,
      @NonNull LinearLayout senderLinear, @NonNull TextView tvAccountDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etMode = etMode;
    this.etPayDate = etPayDate;
    this.etRefNo = etRefNo;
    this.etRemark = etRemark;
    this.imgCopy = imgCopy;
    this.imgQR = imgQR;
    this.secAmount = secAmount;
    this.secBankDetails = secBankDetails;
    this.senderLinear = senderLinear;
    this.tvAccountDetails = tvAccountDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutBottomFundRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomFundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can resolve layout parameters. false keeps the
    // returned view the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_bottom_fund_request, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomFundRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one missing view is ever reported: the first null lookup ends the block, and later ids
    // are never checked even if several are absent.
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

      id = R.id.etBank;
      AppCompatSpinner etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etMode;
      AppCompatSpinner etMode = ViewBindings.findChildViewById(rootView, id);
      if (etMode == null) {
        break missingId;
      }

      id = R.id.etPayDate;
      EditText etPayDate = ViewBindings.findChildViewById(rootView, id);
      if (etPayDate == null) {
        break missingId;
      }

      id = R.id.etRefNo;
      EditText etRefNo = ViewBindings.findChildViewById(rootView, id);
      if (etRefNo == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.secAmount;
      LinearLayout secAmount = ViewBindings.findChildViewById(rootView, id);
      if (secAmount == null) {
        break missingId;
      }

      id = R.id.secBankDetails;
      RelativeLayout secBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (secBankDetails == null) {
        break missingId;
      }

      id = R.id.senderLinear;
      LinearLayout senderLinear = ViewBindings.findChildViewById(rootView, id);
      if (senderLinear == null) {
        break missingId;
      }

      id = R.id.tvAccountDetails;
      TextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root itself must be a
      // LinearLayout or this cast throws.
      return new LayoutBottomFundRequestBinding((LinearLayout) rootView, btnCancel, btnContinue,
          etAmount, etBank, etMode, etPayDate, etRefNo, etRemark, imgCopy, imgQR, secAmount,
          secBankDetails, senderLinear, tvAccountDetails, tvTitle);
    }
    // id names the failed lookup. For example, if btnCancel and btnContinue are found but etAmount
    // is not, id is R.id.etAmount and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
