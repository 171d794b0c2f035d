/*
 * Holds typed references to the views of the activity_ben_list layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.activity_ben_list and hand its root to bind. bind finds all fifteen child views by ID
 * and only then calls the private constructor. Instances therefore come only through inflate or
 * bind, and each public field is non-null once construction succeeds.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_ben_list.xml (LinearLayout root).
 */
public final class ActivityBenListBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etIfscCode;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivBackPD;

  @NonNull
  public final RecyclerView rvBenList;

  @NonNull
  public final LinearLayout secBankInfo;

  @NonNull
  public final LinearLayout secBenList;

  @NonNull
  public final LinearLayout secVerification;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRefLbl;

  /**
   * Private, so instances come only from bind, which passes every view after confirming none is
   * null; the constructor itself stores the references without checks.
   */
  private ActivityBenListBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue, @NonNull Button btnVerify, @NonNull EditText etAccountNumber, @NonNull EditText etFName, @NonNull EditText etIfscCode, @NonNull EditText etLName, @NonNull EditText etMobile, @NonNull ImageView ivBackPD, @NonNull RecyclerView rvBenList, @NonNull LinearLayout secBankInfo, @NonNull LinearLayout secBenList, @NonNull LinearLayout secVerification, @NonNull TextView tvBankName, @NonNull TextView tvRealName, @NonNull TextView tvRefLbl) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnVerify = btnVerify;
    this.etAccountNumber = etAccountNumber;
    this.etFName = etFName;
    this.etIfscCode = etIfscCode;
    this.etLName = etLName;
    this.etMobile = etMobile;
    this.ivBackPD = ivBackPD;
    this.rvBenList = rvBenList;
    this.secBankInfo = secBankInfo;
    this.secBenList = secBenList;
    this.secVerification = secVerification;
    this.tvBankName = tvBankName;
    this.tvRealName = tvRealName;
    this.tvRefLbl = tvRefLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so layout_ attributes
    // on the XML root element are not applied and the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching instead;
    // parent is still passed so the root gets layout params suited to that parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ben_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Every failed check breaks out of this labeled block and skips the return, so id still holds
    // the ID that was not found. With several views absent, only the first in this order is
    // reported: if etFName and tvRealName are both missing, the message names etFName.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this ID or when rootView is not a ViewGroup; a view of another class under
      // this ID makes the assignment throw ClassCastException instead.
      @Nullable Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      @Nullable Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      @Nullable EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etFName;
      @Nullable EditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      @Nullable EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etLName;
      @Nullable EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      @Nullable EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ivBackPD;
      @Nullable ImageView ivBackPD = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPD == null) {
        break missingId;
      }

      id = R.id.rvBenList;
      @Nullable RecyclerView rvBenList = ViewBindings.findChildViewById(rootView, id);
      if (rvBenList == null) {
        break missingId;
      }

      id = R.id.secBankInfo;
      @Nullable LinearLayout secBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (secBankInfo == null) {
        break missingId;
      }

      id = R.id.secBenList;
      @Nullable LinearLayout secBenList = ViewBindings.findChildViewById(rootView, id);
      if (secBenList == null) {
        break missingId;
      }

      id = R.id.secVerification;
      @Nullable LinearLayout secVerification = ViewBindings.findChildViewById(rootView, id);
      if (secVerification == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      @Nullable TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      @Nullable TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvRefLbl;
      @Nullable TextView tvRefLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvRefLbl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityBenListBinding((LinearLayout) rootView, btnContinue, btnVerify, etAccountNumber, etFName, etIfscCode, etLName, etMobile, ivBackPD, rvBenList, secBankInfo, secBenList, secVerification, tvBankName, tvRealName, tvRefLbl);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing btnVerify
    // yields a message ending in :id/btnVerify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
